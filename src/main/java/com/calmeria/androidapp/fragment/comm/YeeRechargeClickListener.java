/*
 * Debounced click listener that forwards each accepted click to
 * YeeRechargeActivity.onRechargeClick; the binder reference it stores is never read here.
 */
package com.calmeria.androidapp.fragment.comm;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YeeRechargeClickListener extends DebouncingOnClickListener {
  final YeeRechargeActivity target;
  final YeeRechargeActivity$$ViewBinder binder;

  YeeRechargeClickListener(YeeRechargeActivity$$ViewBinder binder, YeeRechargeActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onRechargeClick();
  }
}
