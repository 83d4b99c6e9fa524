/*
 * Connects YeeRechargeActivity to its layout. bind finds four required views by id, casts each one
 * into the matching activity field, and then attaches a YeeRechargeClickListener to the recharge
 * button. unbind sets those four fields back to null. The description passed with each lookup lets
 * ButterKnife name the field or method when a view is missing.
 */
package com.calmeria.androidapp.fragment.comm;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class YeeRechargeActivity$$ViewBinder<T extends YeeRechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recharge_name_text, "field 'rechargeNameText'");
    target.rechargeNameText = finder.castView(view, R.id.recharge_name_text, "field 'rechargeNameText'");
    view = finder.findRequiredView(source, R.id.recharge_amount_edit, "field 'amountEditText'");
    target.amountEditText = finder.castView(view, R.id.recharge_amount_edit, "field 'amountEditText'");
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.recharge_remind_text, "field 'remindWarmText'");
    target.remindWarmText = finder.castView(view, R.id.recharge_remind_text, "field 'remindWarmText'");
    // The recharge button is looked up only to attach its click listener and is never stored in a
    // field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.recharge_btn, "method 'onRechargeClick'");
    view.setOnClickListener(new YeeRechargeClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.rechargeNameText = null;
    target.amountEditText = null;
    target.mWebView = null;
    target.remindWarmText = null;
  }
}
