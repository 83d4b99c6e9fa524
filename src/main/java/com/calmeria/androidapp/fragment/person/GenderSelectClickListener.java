/*
 * Forwards a click on the gender selector to onGenderSelectClick of the borrowing activity; the
 * debouncing base class drops further taps until its posted re-enable runs, so a double tap opens
 * one picker.
 */
package com.calmeria.androidapp.fragment.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GenderSelectClickListener extends DebouncingOnClickListener {
    final Person_BorrowingActivity$$ViewBinder binder;
    final Person_BorrowingActivity activity;

    GenderSelectClickListener(Person_BorrowingActivity$$ViewBinder binder,
                                     Person_BorrowingActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onGenderSelectClick();
    }
}
