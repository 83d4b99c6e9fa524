// Stand-in for the broil support library's StickyScrollView (a ScrollView whose child views tagged "sticky"
// stay pinned at the top once scrolled past).
package com.broil.support.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class StickyScrollView extends ScrollView {

    public static final String STICKY_TAG = "sticky";

    public StickyScrollView(Context context) {
        this(context, null);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildCount() == 0) {
            return;
        }
        View sticky = findSticky(getChildAt(0), 0);
        if (sticky != null) {
            canvas.save();
            canvas.translate(getPaddingLeft(), getScrollY());
            sticky.draw(canvas);
            canvas.restore();
        }
    }

    /** The last sticky view whose top has scrolled above the visible area. */
    private View findSticky(View view, int top) {
        View found = null;
        if (STICKY_TAG.equals(view.getTag()) && top + view.getTop() < getScrollY()) {
            found = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = findSticky(group.getChildAt(i), top + view.getTop());
                if (child != null) {
                    found = child;
                }
            }
        }
        return found;
    }
}
