/*
 * Debounced click listener that forwards each accepted click to
 * RegisterVerifyActivity.onCodeImgClick; the binder reference it stores is never read by this
 * class.
 */
package com.calmeria.androidapp.fragment.comm;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterVerifyCodeImgClickListener extends DebouncingOnClickListener {
  final RegisterVerifyActivity target;
  final RegisterVerifyActivity$$ViewBinder binder;

  RegisterVerifyCodeImgClickListener(RegisterVerifyActivity$$ViewBinder binder, RegisterVerifyActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onCodeImgClick();
  }
}
