/*
 * Debounced click listener, so rapid repeat taps are dropped, that the view binder attaches to the
 * info button; each accepted click calls onRecommendInfoClick, which shows or hides the detail
 * panel and swaps its arrow.
 */
package com.calmeria.androidapp.fragment.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecommendInfoClickListener extends DebouncingOnClickListener {
  final Recommend_MainFragment$$ViewBinder binder;
  final Recommend_MainFragment fragment;

  RecommendInfoClickListener(Recommend_MainFragment$$ViewBinder binder, Recommend_MainFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onRecommendInfoClick();
  }
}
