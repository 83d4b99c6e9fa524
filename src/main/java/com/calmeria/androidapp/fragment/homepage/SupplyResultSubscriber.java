/*
 * Handles the reply to a make-up sign request. On errorCode 0 it reports the days and points
 * spent, hides the hint, clears the checked dates and reloads the calendar; otherwise it shows the
 * server's message. The progress dialog is hidden in both cases.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.view.View;

import com.calmeria.androidapp.data.ActionData;

import rx.functions.Action1;

class SupplyResultSubscriber implements Action1 {
  final HomePageSignCalendarActivity activity;

  SupplyResultSubscriber(HomePageSignCalendarActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Object o) {
    handleSupplyResult((ActionData)o);
  }
  public void handleSupplyResult(ActionData actionData) {
    if (actionData.errorCode == 0) {
      // Reuses the supplyCount set by CalendarDateCheckListener, so 2 days show 100 points.
      activity.showToast("您已补签"+ activity.supplyCount +"天，共消耗"+ activity.supplyCount *50+"积分");
      activity.supplyHintText.setVisibility(View.GONE);
      // The checked dates are cleared before loadSignCalendar reloads, so the old selection does not
      // carry over.
      activity.signCalendar.getCheckedDates().clear();
      activity.loadSignCalendar();
    } else
      activity.showToast(actionData.errorMsg);

    activity.hideProgressDialog();
  }
}
