/*
 * Debounced click listener that forwards each accepted click to LoginActivity.onLoginClick; the
 * binder reference it stores is never read here.
 */
package com.calmeria.androidapp.fragment.comm;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
  final LoginActivity target;
  final LoginActivity$$ViewBinder binder;

  LoginClickListener(LoginActivity$$ViewBinder binder, LoginActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onLoginClick();
  }
}
