/*
 * Debounced click listener, so rapid repeat taps are dropped, that the view binder attaches to the
 * rules text; each accepted click calls onRecommendRulerClick, which opens the rules screen.
 */
package com.calmeria.androidapp.fragment.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecommendRulerClickListener extends DebouncingOnClickListener {
  final Recommend_MainFragment$$ViewBinder binder;
  final Recommend_MainFragment fragment;

  RecommendRulerClickListener(Recommend_MainFragment$$ViewBinder binder, Recommend_MainFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onRecommendRulerClick();
  }
}
