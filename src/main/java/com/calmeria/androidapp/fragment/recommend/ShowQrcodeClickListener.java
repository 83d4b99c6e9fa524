/*
 * Debounced click listener, so rapid repeat taps are dropped, that the view binder attaches to the
 * show-code button; each accepted click calls onShowQrcodeClick, which opens a new code popup over
 * the screen.
 */
package com.calmeria.androidapp.fragment.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowQrcodeClickListener extends DebouncingOnClickListener {
  final Recommend_MainFragment$$ViewBinder binder;
  final Recommend_MainFragment fragment;

  ShowQrcodeClickListener(Recommend_MainFragment$$ViewBinder binder, Recommend_MainFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onShowQrcodeClick();
  }
}
