/*
 * Watches the splash pager: it shows and animates the start button only on the last page, and
 * passes scroll progress to the activity only while the last page is current.
 */
package com.calmeria.androidapp.fragment.activitys;

import android.support.v4.view.ViewPager;
import android.view.View;

class SplashPageChangeListener implements ViewPager.OnPageChangeListener {

    final SplashActivity activity;

    SplashPageChangeListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A zero offset means the pages are settled, so only partial swipes are handled.
        if (positionOffset != 0) {
            int next;
            int current;
            // The pager reports the left one of the two visible pages. If that is the current
            // item, the drag goes toward current+1; otherwise it comes back from current-1.
            // Example: pageCount 3, current item 2, dragging back gives position 1, so current=1
            // and next=2.
            if (position == activity.pager.getCurrentItem()) {
                current = activity.pager.getCurrentItem();
                next = activity.pager.getCurrentItem() + 1;
            } else {
                current = activity.pager.getCurrentItem() - 1;
                next = activity.pager.getCurrentItem();
            }

            if (activity.pager.getCurrentItem() == activity.pageCount - 1) {
                activity.onPageScrolled(current, next, positionOffset);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (position == activity.pageCount - 1) {
            activity.imgStart.setVisibility(View.VISIBLE);
            activity.animateButton(activity.imgStart);
        } else {
            activity.imgStart.setVisibility(View.GONE);
        }
    }
}
