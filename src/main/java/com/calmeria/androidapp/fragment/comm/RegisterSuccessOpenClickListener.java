/*
 * Debounced click listener that forwards each accepted click to
 * RegisterSuccessActivity.onOpenClick; the binder reference it stores is never read by this class.
 */
package com.calmeria.androidapp.fragment.comm;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSuccessOpenClickListener extends DebouncingOnClickListener {
  final RegisterSuccessActivity target;
  final RegisterSuccessActivity$$ViewBinder binder;

  RegisterSuccessOpenClickListener(RegisterSuccessActivity$$ViewBinder binder, RegisterSuccessActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onOpenClick();
  }
}
