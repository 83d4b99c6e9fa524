/*
 * Error callback for the borrow submission: it hides the activity's progress dialog and prints the
 * stack trace.
 */
package com.calmeria.androidapp.fragment.person;

import rx.functions.Action1;

class BorrowSubmitErrorAction implements Action1 {

    private final Person_BorrowingActivity activity;

    BorrowSubmitErrorAction(Person_BorrowingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        // Rx hands the error as a raw Object, so anything other than a Throwable fails here with
        // ClassCastException.
        handleError((Throwable) o);
    }

    public void handleError(Throwable e) {
        activity.hideProgressDialog();
        e.printStackTrace();
    }
}
