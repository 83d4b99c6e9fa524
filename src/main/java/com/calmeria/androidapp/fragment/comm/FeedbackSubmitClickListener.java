/*
 * Debounced click listener that forwards each accepted click to FeedbackActivity.onSubmitClick;
 * the binder reference it stores is never read here.
 */
package com.calmeria.androidapp.fragment.comm;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackSubmitClickListener extends DebouncingOnClickListener {
  final FeedbackActivity target;
  final FeedbackActivity$$ViewBinder binder;

  FeedbackSubmitClickListener(FeedbackActivity$$ViewBinder binder, FeedbackActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onSubmitClick();
  }
}
