/*
 * Debounced click listener that calls the activity's btnProductClick; the base class drops rapid
 * repeated clicks.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductClickListener extends DebouncingOnClickListener {
  final HomePageFragmentActivity$$ViewBinder viewBinder;
  final HomePageFragmentActivity activity;

  ProductClickListener(HomePageFragmentActivity$$ViewBinder viewBinder,
      HomePageFragmentActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.btnProductClick();
  }
}
