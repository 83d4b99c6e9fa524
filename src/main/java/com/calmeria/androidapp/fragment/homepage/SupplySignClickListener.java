/*
 * Debounced click listener that starts the make-up sign action through the activity's
 * onSupplySignClick, dropping rapid repeated clicks.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplySignClickListener extends DebouncingOnClickListener {
  final HomePageSignCalendarActivity$$ViewBinder viewBinder;
  final HomePageSignCalendarActivity activity;

  SupplySignClickListener(HomePageSignCalendarActivity$$ViewBinder viewBinder,
      HomePageSignCalendarActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onSupplySignClick();
  }
}
