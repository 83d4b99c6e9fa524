/*
 * Debounced click listener, so rapid repeat taps are dropped, that the view binder attaches to the
 * submit button; each accepted click calls onSubtmitClick, which checks the recommender entry
 * before sending it.
 */
package com.calmeria.androidapp.fragment.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitRecommenderClickListener extends DebouncingOnClickListener {
  final Recommend_MainFragment$$ViewBinder binder;
  final Recommend_MainFragment fragment;

  SubmitRecommenderClickListener(Recommend_MainFragment$$ViewBinder binder, Recommend_MainFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onSubtmitClick();
  }
}
