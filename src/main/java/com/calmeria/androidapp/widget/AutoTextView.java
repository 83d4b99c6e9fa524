/*
 * Rotating single-line notice display built on TextSwitcher. setNotices shows the first title
 * without animation and schedules scrollTask, which is built around this view, 3 seconds later.
 * Scheduling is cancelled on detach and restarted on attach, and every start first removes any
 * pending run, so only one is ever queued. Taps are passed to the listener with the position of
 * the shown notice.
 */
package com.calmeria.androidapp.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.data.entities.Message;
import com.calmeria.androidapp.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Notice ticker: shows the notice titles one after another, scrolling up every 3 seconds. The
 * current index runs from 1 to size; a click reports the 0-based position of the shown notice.
 */
public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory, View.OnClickListener {
    /**
     * Stays 0 until notices are first set; onClick relies on that to ignore taps before then.
     */
    int currentIndex;
    List<Message> textList = new ArrayList<>();
    Handler handler = new Handler();
    Runnable scrollTask = new AutoScrollTask(this);
    private ItemClickListener textClickListener;

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        setInAnimation(context, R.anim.notice_slide_in_bottom);
        setOutAnimation(context, R.anim.notice_slide_out_top);
        setOnClickListener(this);
    }

    @Override
    public View makeView() {
        // TextSwitcher calls this for each of its two child views when the factory is set.
        TextView textView = new TextView(getContext());
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(13);
        textView.setTextColor(0xFF424242);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    public void setOnTextClickListener(ItemClickListener listener) {
        this.textClickListener = listener;
    }

    public void setNotices(List<Message> notices) {
        // Removing first means a repeated setNotices call never leaves two runs queued.
        handler.removeCallbacks(scrollTask);
        textList = notices;
        // An empty list stops the scrolling but leaves currentIndex and the shown title as they
        // were.
        if (textList.size() > 0) {
            currentIndex = 1;
            showText(currentIndex, false);
            handler.postDelayed(scrollTask, 3000);
        }
    }

    public int getCurrentItem() {
        // Index 1 maps to position 0.
        return currentIndex - 1;
    }

    void showText(int index, boolean animate) {
        String title = textList.get(index - 1).title;
        // setText plays the in and out animations, while setCurrentText swaps the text silently,
        // which suits the first title.
        if (animate) {
            setText(title);
        } else {
            setCurrentText(title);
        }
    }

    @Override
    public void onClick(View v) {
        if (textClickListener != null && currentIndex > 0) {
            textClickListener.onItemClick(v, getCurrentItem());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(scrollTask);
        if (textList.size() > 0) {
            handler.postDelayed(scrollTask, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(scrollTask);
    }
}
