/*
 * Binds six form views of the borrow screen from source into the target's fields and attaches
 * click listeners to the submit button and the three picker rows. Each lookup is required, so a
 * layout missing any of these ids fails at bind time.
 */
package com.calmeria.androidapp.fragment.person;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

/**
 * Binds Person_BorrowingActivity's fields and its four click handlers to views from source.
 */
public class Person_BorrowingActivity$$ViewBinder<T extends Person_BorrowingActivity> implements
    ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.borrower_mobile_edit, "field 'mobileEditText'");
    target.mobileEditText = finder.castView(view, R.id.borrower_mobile_edit, "field 'mobileEditText'");
    view = finder.findRequiredView(source, R.id.borrower_name_edit, "field 'nameEditText'");
    target.nameEditText = finder.castView(view, R.id.borrower_name_edit, "field 'nameEditText'");
    view = finder.findRequiredView(source, R.id.borrower_gender_text, "field 'genderTextView'");
    target.genderTextView = finder.castView(view, R.id.borrower_gender_text, "field 'genderTextView'");
    view = finder.findRequiredView(source, R.id.borrower_amount_text, "field 'amountTextView'");
    target.amountTextView = finder.castView(view, R.id.borrower_amount_text, "field 'amountTextView'");
    view = finder.findRequiredView(source, R.id.borrower_usage_text, "field 'usageTextView'");
    target.usageTextView = finder.castView(view, R.id.borrower_usage_text, "field 'usageTextView'");
    view = finder.findRequiredView(source, R.id.borrow_tips_text, "field 'borrowTipsText'");
    target.borrowTipsText = finder.castView(view, R.id.borrow_tips_text, "field 'borrowTipsText'");
    view = finder.findRequiredView(source, R.id.borrow_submit_btn,
        "method 'onBorrowSubmitClick'");
    // The quoted method name is used only in the missing-view error message; the listener itself
    // receives this binder and the target.
    view.setOnClickListener(new BorrowSubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.borrow_gender_main_layout,
            "method 'onGenderSelectClick'");
    view.setOnClickListener(new GenderSelectClickListener(this, target));
    view = finder.findRequiredView(source, R.id.borrow_amount_main_layout,
            "method 'onAmountSelectClick'");
    view.setOnClickListener(new AmountSelectClickListener(this, target));
    view = finder.findRequiredView(source, R.id.borrow_usage_main_layout,
            "method 'onUsageSelectClick'");
    view.setOnClickListener(new UsageSelectClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // unbind nulls only the six fields; the click listeners stay attached to their views.
    target.mobileEditText = null;
    target.nameEditText = null;
    target.genderTextView = null;
    target.amountTextView = null;
    target.usageTextView = null;
    target.borrowTipsText = null;
  }
}
