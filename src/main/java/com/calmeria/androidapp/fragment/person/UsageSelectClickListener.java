/*
 * Click listener for the view binder: ButterKnife's DebouncingOnClickListener ignores a click that
 * follows another too quickly, and each accepted click runs doClick.
 */
package com.calmeria.androidapp.fragment.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that opens usage selection by calling onUsageSelectClick on the borrowing
 * activity.
 */
class UsageSelectClickListener extends DebouncingOnClickListener {
    final Person_BorrowingActivity$$ViewBinder binder;
    final Person_BorrowingActivity activity;

    UsageSelectClickListener(Person_BorrowingActivity$$ViewBinder binder,
                                     Person_BorrowingActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // onUsageSelectClick does the actual work; this class only forwards the click to it.
        this.activity.onUsageSelectClick();
    }
}
