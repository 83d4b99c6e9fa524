/*
 * Debounced click listener that calls the activity's btnPersonClick; the base class drops rapid
 * repeated clicks.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonClickListener extends DebouncingOnClickListener {
  final HomePageFragmentActivity$$ViewBinder viewBinder;
  final HomePageFragmentActivity activity;

  PersonClickListener(HomePageFragmentActivity$$ViewBinder viewBinder,
      HomePageFragmentActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.btnPersonClick();
  }
}
