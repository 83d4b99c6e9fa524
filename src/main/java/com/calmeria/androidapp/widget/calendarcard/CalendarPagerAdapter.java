/*
 * Supplies month cards to a ViewPager. Each page builds a fresh CalendarCard showing the current
 * month plus the page's position, and a destroyed page is simply removed from the container.
 */
package com.calmeria.androidapp.widget.calendarcard;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

/**
 * One CalendarCard per page: page 0 is the current month, page n the month n months later.
 */
public class CalendarPagerAdapter extends PagerAdapter {
    private final Context context;
    private CellClickListener listener;

    public CalendarPagerAdapter(Context context) {
        this.context = context;
    }

    public void setListener(CellClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Practically unbounded. Since positions start at 0, only the current month and later
        // months can be reached.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the card view itself as the page key, so identity is enough
        // here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CalendarCard card = new CalendarCard(context);
        // The listener is read only when a page is built, so a later setListener affects new pages
        // only.
        card.setOnCellItemClick(listener);
        Calendar month = Calendar.getInstance();
        // Position 2 shows the month after next. The day of month does not matter, since the card
        // lays out from the 1st.
        month.add(Calendar.MONTH, position);
        card.setDateDisplay(month);
        container.addView(card);
        return card;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
