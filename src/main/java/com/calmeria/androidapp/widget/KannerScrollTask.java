/*
 * Auto-advances a Kanner's ViewPager every 3000 ms while autoPlay is on, and keeps polling at the
 * same interval while it is off.
 */
package com.calmeria.androidapp.widget;

class KannerScrollTask implements Runnable {

    final Kanner kanner;

    KannerScrollTask(Kanner kanner) {
        this.kanner = kanner;
    }

    @Override
    public void run() {
        if (kanner.autoPlay) {
            // Cycles over 1..size+1: with 3 items the index goes 1→2→3→4→1. Only the wrap back to
            // 1 is set without animation.
            kanner.currentItem = kanner.currentItem % (kanner.items.size() + 1) + 1;
            if (kanner.currentItem == 1) {
                kanner.viewPager.setCurrentItem(kanner.currentItem, false);

                kanner.handler.postDelayed(kanner.scrollTask, 3000);//发送下一个delaytime结束返回到第一页
            } else {
                kanner.viewPager.setCurrentItem(kanner.currentItem);
                kanner.handler.postDelayed(kanner.scrollTask, 3000);//发送下一个delaytime
            }
        } else {
            kanner.handler.postDelayed(kanner.scrollTask, 3000);//发送下一个delaytime
        }
    }
}
