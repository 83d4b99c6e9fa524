/*
 * Forwards a click on the amount selector to onAmountSelectClick of the borrowing activity; the
 * debouncing base class drops further taps until its posted re-enable runs, so a double tap runs
 * the handler once.
 */
package com.calmeria.androidapp.fragment.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AmountSelectClickListener extends DebouncingOnClickListener {
    final Person_BorrowingActivity$$ViewBinder binder;
    final Person_BorrowingActivity activity;

    AmountSelectClickListener(Person_BorrowingActivity$$ViewBinder binder,
                                     Person_BorrowingActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onAmountSelectClick();
    }
}
