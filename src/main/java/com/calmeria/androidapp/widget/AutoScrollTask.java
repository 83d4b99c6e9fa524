/*
 * Advances an AutoTextView to its next text and reposts itself on the view's handler, so the texts
 * rotate every 3000 ms.
 */
package com.calmeria.androidapp.widget;

class AutoScrollTask implements Runnable {

    final AutoTextView textView;

    AutoScrollTask(AutoTextView view) {
        this.textView = view;
    }

    @Override
    public void run() {
        // 移到下一条，序号在 1 到 size 之间循环
        textView.currentIndex = textView.currentIndex % textView.textList.size() + 1;
        textView.showText(textView.currentIndex, true);
        // Reposts the view's own scrollTask, so each run schedules the next one.
        textView.handler.postDelayed(textView.scrollTask, 3000);

    }
}
