/*
 * Wires the loans list screen's submit button: after the base list bindings run, the required view
 * person_submit_btn is cast into personLoanBtn and given a click listener holding this binder and
 * the target, and unbind clears the base bindings first and then that one field.
 */
package com.calmeria.androidapp.fragment.person;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class Person_LoansListActivity$$ViewBinder<T extends com.calmeria.androidapp.fragment.person.Person_LoansListActivity> extends com.calmeria.androidapp.fragment.activitys.base.SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.person_submit_btn, "field 'personLoanBtn' and method 'onSubmitClick'");
    target.personLoanBtn = finder.castView(view, R.id.person_submit_btn, "field 'personLoanBtn'");
    view.setOnClickListener(
      new LoansSubmitClickListener(
        this,
        target
      )
    );
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.personLoanBtn = null;
  }
}
