/*
 * A ViewPager that takes its height from one tracked child view instead of ViewPager's default
 * measuring. Until setTrackedView is called it measures like a plain ViewPager. After that, each
 * pass takes the tracked view's height (through GridStyler for a ListView, an unbounded measure
 * otherwise), raises it to at least 429 dp and hands it to ViewPager as an exact height.
 * setTrackedView requests a layout so the new height takes effect.
 */
package com.calmeria.androidapp.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.calmeria.androidapp.util.GridStyler;
import com.broil.support.utils.DisplayUtils;

/**
 * 重写了onMeasure
 * 使外部View能够自适应ViewPager
 */
public class WrapContentHeightViewPager extends ViewPager {
    /*
    Basic view for the pager        ==pagerView==
    |__Inner view for the pager     ==*==
        |________ListView
        |________ImageView
        |________other view
     */
    private View trackedView; // 头部为*的其中一个View
    private Context context;

    public WrapContentHeightViewPager(Context context) {
        super(context);
        this.context = context;
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


        /*当第一个View还没有创建时，
         此时没有要测绘的子View。
         调用直接的超级测量并返回。*/
        if (trackedView == null) { // 初次创建Pager时
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int measureHeight = 0;
        if (trackedView instanceof ListView)
            measureHeight = GridStyler.getListViewHeight((ListView) trackedView, context); // 是ListView时调用该方法
        else {

                // Uses the pager's width spec and an UNSPECIFIED height, so the child reports its
                // full natural height.
                trackedView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                measureHeight = trackedView.getMeasuredHeight();
                if (measureHeight <= 0)
                    measureHeight = 0;
            }

            // The height floor: e.g. a 200 px child on a density 2.0 screen is raised to 858 px.
            int convertToPx = DisplayUtils.dpToPx(429.0F, context);
            if (measureHeight < convertToPx)
                measureHeight = convertToPx;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(measureHeight, MeasureSpec.EXACTLY);
            //为ViewPager界面调用超级测量。
            super.onMeasure(widthMeasureSpec, heightMeasureSpec); // 测量子View

        }

        public void setTrackedView(View view) {
            trackedView = view;
            // Requests layout so onMeasure runs again with the new view.
            requestLayout();
        }

        public int measureViewHeight(View view) {
            if (view != null) {
                // A 0 spec means UNSPECIFIED with size 0 for both axes, so this returns the view's
                // natural height; a null view gives 0.
                view.measure(0, 0);
                return view.getMeasuredHeight();
            }
            return 0;
        }
}
