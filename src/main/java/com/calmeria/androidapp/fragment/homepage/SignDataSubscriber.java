/*
 * Applies loaded sign data to the calendar screen. It stores the data on the activity, fills in
 * the score, signed dates and streak days, and refreshes the calendar. It enables the lottery
 * button only when lottery times remain and shows the streak toast at most once per stored day.
 */
package com.calmeria.androidapp.fragment.homepage;

import com.calmeria.androidapp.data.SignData;
import com.calmeria.androidapp.util.AccountInfo;
import com.calmeria.androidapp.util.StringUtils;
import com.broil.support.utils.DateUtils;

import rx.functions.Action1;

class SignDataSubscriber implements Action1 {
  final HomePageSignCalendarActivity activity;

  SignDataSubscriber(HomePageSignCalendarActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Object o) {
    handleSignData((SignData)o);
  }
  public void handleSignData(SignData signData) {
    activity.hideProgressDialog();
    activity.signData = signData;

    activity.signCalendar.setScoreText(String.valueOf(signData.data.score));
    // A null list leaves the previously set signed dates in place.
    if (signData.data.list != null)
      activity.signCalendar.setSignedDates(signData.data.list);
    activity.signCalendar.setSeriesDayText(signData.data.seriesSignDays);
    // Refresh runs after every setter so that the calendar redraws with all the new values
    // together.
    activity.signCalendar.refresh();

    if (signData.data.lotteryTimes > 0) {
      activity.goLotteryButton.setEnabled(true);
    } else {
      activity.goLotteryButton.setEnabled(false);
    }

    String preDate = AccountInfo.getSignDate(activity.self);
    // The saved date is compared with today's yyyy-MM-dd; once today is saved, later loads on the
    // same day skip the toast.
    if (StringUtils.isEmpty(preDate) || !preDate.equals(DateUtils.formatToday("yyyy-MM-dd"))) {
      activity.showToast(activity.signCalendar.getSeriesDayText());
      AccountInfo.setSignDate(activity.self, DateUtils.formatToday("yyyy-MM-dd"));
    }
  }
}
