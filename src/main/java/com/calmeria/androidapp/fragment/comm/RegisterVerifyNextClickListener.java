/*
 * Debounced click listener that forwards each accepted click to
 * RegisterVerifyActivity.onNextClick; the binder reference it stores is never read by this class.
 */
package com.calmeria.androidapp.fragment.comm;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterVerifyNextClickListener extends DebouncingOnClickListener {
  final RegisterVerifyActivity target;
  final RegisterVerifyActivity$$ViewBinder binder;

  RegisterVerifyNextClickListener(RegisterVerifyActivity$$ViewBinder binder, RegisterVerifyActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onNextClick();
  }
}
