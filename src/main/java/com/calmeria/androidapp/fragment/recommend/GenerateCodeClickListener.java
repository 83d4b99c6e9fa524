/*
 * Debounced click listener, so rapid repeat taps are dropped, that the view binder attaches to the
 * generate button; each accepted click calls onGenerateCodeClick, which checks the typed code
 * before any request is sent.
 */
package com.calmeria.androidapp.fragment.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GenerateCodeClickListener extends DebouncingOnClickListener {
  final Recommend_MainFragment$$ViewBinder binder;
  final Recommend_MainFragment fragment;

  GenerateCodeClickListener(Recommend_MainFragment$$ViewBinder binder, Recommend_MainFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onGenerateCodeClick();
  }
}
