/*
 * Connects YeeCashActivity to its layout. bind finds four required views by id, casts each one
 * into the matching activity field, and then attaches a YeeCashClickListener to the cash button.
 * unbind sets those four fields back to null. The description passed with each lookup lets
 * ButterKnife name the field or method when a view is missing.
 */
package com.calmeria.androidapp.fragment.comm;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class YeeCashActivity$$ViewBinder<T extends YeeCashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cash_bank_text, "field 'cashBankText'");
    target.cashBankText = finder.castView(view, R.id.cash_bank_text, "field 'cashBankText'");
    view = finder.findRequiredView(source, R.id.amount_usable_text, "field 'amountUsableText'");
    target.amountUsableText = finder.castView(view, R.id.amount_usable_text, "field 'amountUsableText'");
    view = finder.findRequiredView(source, R.id.amount_money_edit, "field 'amountEditText'");
    target.amountEditText = finder.castView(view, R.id.amount_money_edit, "field 'amountEditText'");
    view = finder.findRequiredView(source, R.id.yeepay_remind_text, "field 'remindTextView'");
    target.remindTextView = finder.castView(view, R.id.yeepay_remind_text, "field 'remindTextView'");
    // The cash button is looked up only to attach its click listener and is never stored in a
    // field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.cash_btn, "method 'onCashClick'");
    view.setOnClickListener(new YeeCashClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.cashBankText = null;
    target.amountUsableText = null;
    target.amountEditText = null;
    target.remindTextView = null;
  }
}
