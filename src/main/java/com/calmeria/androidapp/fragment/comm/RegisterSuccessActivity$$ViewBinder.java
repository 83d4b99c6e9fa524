/*
 * Binds the two text views of a RegisterSuccessActivity and puts click listeners on the open-later
 * text and on the open-account button. unbind clears only those two fields.
 */
package com.calmeria.androidapp.fragment.comm;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class RegisterSuccessActivity$$ViewBinder<T extends RegisterSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.open_later_text, "field 'wanderTextView' and method 'onWanderClick'");
    target.wanderTextView = finder.castView(view, R.id.open_later_text, "field 'wanderTextView'");
    view.setOnClickListener(new RegisterSuccessWanderClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tiyanjin_charge_success, "field 'chargeTextView'");
    target.chargeTextView = finder.castView(view, R.id.tiyanjin_charge_success, "field 'chargeTextView'");
    // The open-account button is looked up only to get a listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.open_account_btn, "method 'onOpenClick'");
    view.setOnClickListener(new RegisterSuccessOpenClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.wanderTextView = null;
    target.chargeTextView = null;
  }
}
