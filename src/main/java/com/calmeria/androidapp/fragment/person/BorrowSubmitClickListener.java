/*
 * Forwards a click on the borrow submit button to onBorrowSubmitClick of the borrowing activity;
 * the debouncing base class drops further taps until its posted re-enable runs, so a double tap
 * calls it once.
 */
package com.calmeria.androidapp.fragment.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BorrowSubmitClickListener extends DebouncingOnClickListener {
    final Person_BorrowingActivity$$ViewBinder binder;
    final Person_BorrowingActivity activity;

    BorrowSubmitClickListener(Person_BorrowingActivity$$ViewBinder binder,
                                     Person_BorrowingActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBorrowSubmitClick();
    }
}
