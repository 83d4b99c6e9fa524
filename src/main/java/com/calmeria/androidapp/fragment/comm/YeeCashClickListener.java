/*
 * Debounced click listener that forwards each accepted click to YeeCashActivity.onCashClick; the
 * binder reference it stores is never read here.
 */
package com.calmeria.androidapp.fragment.comm;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YeeCashClickListener extends DebouncingOnClickListener {
  final YeeCashActivity target;
  final YeeCashActivity$$ViewBinder binder;

  YeeCashClickListener(YeeCashActivity$$ViewBinder binder, YeeCashActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onCashClick();
  }
}
