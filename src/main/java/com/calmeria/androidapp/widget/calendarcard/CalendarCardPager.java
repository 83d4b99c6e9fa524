/*
 * A ViewPager whose pages come from a CalendarPagerAdapter that every constructor creates. It
 * hands a cell click listener both to that adapter and to any CalendarCard pages already attached
 * as children.
 */
package com.calmeria.androidapp.widget.calendarcard;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Calendar viewPager
 */
public class CalendarCardPager extends ViewPager {
    private CalendarPagerAdapter cardPagerAdapter;

    private CellClickListener onCellItemClick;

    public CalendarCardPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        initAdapter(context);
    }

    public CalendarCardPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAdapter(context);
    }

    public CalendarCardPager(Context context) {
        super(context);
        initAdapter(context);
    }

    /**
     * Every constructor calls this, so getCardPagerAdapter never returns null once construction
     * has finished.
     */
    private void initAdapter(Context context) {
        cardPagerAdapter = new CalendarPagerAdapter(context);
        setAdapter(cardPagerAdapter);
    }

    public CalendarPagerAdapter getCardPagerAdapter() {
        return cardPagerAdapter;
    }

    public CellClickListener getOnCellItemClick() {
        return onCellItemClick;
    }

    /**
     * Click event
     */
    public void setOnCellItemClick(CellClickListener onCellItemClick) {
        this.onCellItemClick = onCellItemClick;
        // The adapter receives the listener for pages it builds later, while the loop below passes
        // it to CalendarCard pages that already exist as children.
        cardPagerAdapter.setListener(this.onCellItemClick);

        if (getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); ++i) {
                View view = getChildAt(i);
                if (view instanceof CalendarCard) {
                    ((CalendarCard) view).setOnCellItemClick(this.onCellItemClick);
                }
            }
        }
    }
}
