/*
 * Recounts the checked calendar dates after each cell click, then shows or hides the hint giving
 * the number of make-up days and their points cost.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.text.Html;
import android.view.View;

import com.calmeria.androidapp.widget.calendarcard.CalendarDayItem;
import com.calmeria.androidapp.widget.calendarcard.CellClickListener;

class CalendarDateCheckListener implements CellClickListener {
  final HomePageSignCalendarActivity activity;

  CalendarDateCheckListener(HomePageSignCalendarActivity activity) {
    this.activity = activity;
  }

  @Override public void onCellClick(View view, CalendarDayItem dayItem) {
    // The count is stored on the activity so that SupplyResultSubscriber can reuse it in its
    // result message.
    activity.supplyCount = activity.signCalendar.getCheckedDates().size();
    if (activity.supplyCount > 0) {
      // Each day costs 50 points, so 3 checked dates give a hint of 3 days and 150 points.
      String hintStr = "将要补签<font color='#FF8C00'>"+ activity.supplyCount +"</font>天，消耗<font color='#FF8C00'>" + activity.supplyCount *50+ "积分";
      activity.supplyHintText.setText(Html.fromHtml(hintStr));

      activity.supplyHintText.setVisibility(View.VISIBLE);
    } else {
      activity.supplyHintText.setVisibility(View.GONE);
    }
  }
}
