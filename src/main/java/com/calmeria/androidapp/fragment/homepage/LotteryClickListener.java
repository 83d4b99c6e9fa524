/*
 * Forwards a debounced click on the lottery button to the calendar activity's onLotteryClick,
 * which marks the lottery as pending and opens the points web page.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LotteryClickListener extends DebouncingOnClickListener {
  final HomePageSignCalendarActivity$$ViewBinder binder;
  final HomePageSignCalendarActivity activity;

  LotteryClickListener(
      HomePageSignCalendarActivity$$ViewBinder binder,
      HomePageSignCalendarActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onLotteryClick();
  }
}
