/*
 * Turns a tap on a calendar cell into a day income request. The cell's date is formatted as
 * yyyy-MM-dd and handed to the calendar fragment's loadDayProfit, with true as the second
 * argument.
 */
package com.calmeria.androidapp.fragment.assets;

import android.view.View;

import com.calmeria.androidapp.widget.calendarcard.CalendarDayItem;
import com.calmeria.androidapp.widget.calendarcard.CellClickListener;
import com.broil.support.utils.DateUtils;

class CalendarDateClickListener implements CellClickListener{
  final Assets_ProfitCalendarFragment fragment;

  CalendarDateClickListener(Assets_ProfitCalendarFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onCellClick(View v, CalendarDayItem item) {
    String day = DateUtils.formatMillis(item.getDate().getTimeInMillis(), "yyyy-MM-dd");
    fragment.loadDayProfit(day, true);
  }
}
