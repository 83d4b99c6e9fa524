/*
 * Debounced click listener that calls the fragment's onNoticeIconClick; the base class drops rapid
 * repeated clicks.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoticeIconClickListener extends DebouncingOnClickListener {
  final HomePageMainFragment$$ViewBinder viewBinder;
  final HomePageMainFragment fragment;

  NoticeIconClickListener(HomePageMainFragment$$ViewBinder viewBinder,
      HomePageMainFragment fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  @Override public void doClick(View v) {
    fragment.onNoticeIconClick();
  }
}
