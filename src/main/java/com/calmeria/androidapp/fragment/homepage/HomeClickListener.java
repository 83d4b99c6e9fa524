/*
 * Forwards a debounced click on the home tab button to the activity's btnHomeClick; the view
 * binder creates one and passes in itself and the target activity.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeClickListener extends DebouncingOnClickListener {
  final HomePageFragmentActivity$$ViewBinder binder;
  final HomePageFragmentActivity activity;

  HomeClickListener(
      HomePageFragmentActivity$$ViewBinder binder,
      HomePageFragmentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.btnHomeClick();
  }
}
