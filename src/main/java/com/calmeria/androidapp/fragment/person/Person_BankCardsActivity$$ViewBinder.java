/*
 * Binds the bank card screen's six views from source into the target's fields by id, and clears
 * those fields again on unbind. Each lookup is required, so a layout missing any of these ids
 * fails at bind time. castView casts to the field's declared type, and the quoted string only
 * names the field in the error message.
 */
package com.calmeria.androidapp.fragment.person;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class Person_BankCardsActivity$$ViewBinder<T extends Person_BankCardsActivity> implements
    ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_icon, "field 'cardIcon'");
    target.cardIcon = finder.castView(view, R.id.card_icon, "field 'cardIcon'");
    view = finder.findRequiredView(source, R.id.card_name_text, "field 'cardNameText'");
    target.cardNameText = finder.castView(view, R.id.card_name_text, "field 'cardNameText'");
    view = finder.findRequiredView(source, R.id.card_number_text, "field 'cardNumberText'");
    target.cardNumberText = finder.castView(view, R.id.card_number_text, "field 'cardNumberText'");
    view = finder.findRequiredView(source, R.id.bind_status_text, "field 'bindStatusText'");
    target.bindStatusText = finder.castView(view, R.id.bind_status_text, "field 'bindStatusText'");
    view = finder.findRequiredView(source, R.id.service_phone_text, "field 'servicePhoneText'");
    target.servicePhoneText = finder.castView(view, R.id.service_phone_text, "field 'servicePhoneText'");
    view = finder.findRequiredView(source, R.id.card_status_layout, "field 'cardInfoLayout'");
    // The cardInfoLayout field is bound to the card_status_layout id, the same id its @Bind
    // annotation uses.
    target.cardInfoLayout = finder.castView(view, R.id.card_status_layout, "field 'cardInfoLayout'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any code that touches these views, such as showBankCard, would dereference
    // null.
    target.cardIcon = null;
    target.cardNameText = null;
    target.cardNumberText = null;
    target.bindStatusText = null;
    target.servicePhoneText = null;
    target.cardInfoLayout = null;
  }
}
