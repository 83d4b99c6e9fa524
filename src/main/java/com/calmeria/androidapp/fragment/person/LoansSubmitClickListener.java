package com.calmeria.androidapp.fragment.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the loan list's submit view; it forwards to onSubmitClick on the list
 * activity.
 */
class LoansSubmitClickListener extends DebouncingOnClickListener {
    final Person_LoansListActivity$$ViewBinder binder;
    final Person_LoansListActivity activity;

    LoansSubmitClickListener(Person_LoansListActivity$$ViewBinder binder,
                                    Person_LoansListActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onSubmitClick();
    }
}
