/*
 * Stacks a full-size ViewPager and a bottom-centred row of dots in a FrameLayout.
 * setViewPagerViews builds one dot per view and installs the adapter along with page and touch
 * listener objects that receive this view. It then colours the dots for the current page.
 * onPageChanged recolours the dots for a given position.
 */
package com.calmeria.androidapp.widget.imageviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A ViewPager of full-size views with a row of dots at the bottom that follows the current page.
 */
public class ImageViewPager extends FrameLayout {
    ViewPager viewPager;
    ViewPager.OnPageChangeListener pageChangeListener;
    View.OnTouchListener touchListener;
    boolean autoScroll = false;
    boolean scrolled = false;
    private LinearLayout dotsLayout;

    public ImageViewPager(Context context) {
        this(context, null);
    }

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the pager, so the FrameLayout draws the dots above the pages, 24dp from the
        // bottom edge.
        dotsLayout = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dpToPx(24);
        addView(dotsLayout, params);
    }

    private int dpToPx(float dp) {
        // Truncates toward zero. For example, at density 1.5, 8dp gives 12px and 24dp gives 36px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setOnPagerChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setViewPagerViews(List<View> views) {
        // Old dots are removed first so the dot count matches views.size().
        dotsLayout.removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(8), dpToPx(8));
            params.leftMargin = dpToPx(4);
            params.rightMargin = dpToPx(4);
            // Each dot is a plain 8dp square View whose only look is its background colour.
            dotsLayout.addView(new View(getContext()), params);
        }
        viewPager.setAdapter(new ImageViewPagerAdapter(views, false));
        viewPager.addOnPageChangeListener(new ImageViewPagerPageListener(this));
        viewPager.setOnTouchListener(new ImageViewPagerTouchListener(this));
        // Colours the dots once for the starting page.
        onPageChanged(viewPager.getCurrentItem());
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    void onPageChanged(int position) {
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            // The current dot is opaque and the others are half-transparent white. A position with
            // no matching dot leaves all of them dim.
            dotsLayout.getChildAt(i).setBackgroundColor(i == position ? 0xFFFF8C00 : 0x80FFFFFF);
        }
    }
}
