/*
 * Debounced click listener that calls the fragment's onPlusMenuClick; the base class drops rapid
 * repeated clicks.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlusMenuClickListener extends DebouncingOnClickListener {
  final HomePageMainFragment$$ViewBinder viewBinder;
  final HomePageMainFragment fragment;

  PlusMenuClickListener(HomePageMainFragment$$ViewBinder viewBinder,
      HomePageMainFragment fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onPlusMenuClick();
  }
}
