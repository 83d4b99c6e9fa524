/*
 * Error callback for the card request: it hides the progress dialog and prints the stack trace,
 * without showing the user any message.
 */
package com.calmeria.androidapp.fragment.comm;

import rx.functions.Action1;

class YeeCashBankErrorAction implements Action1<Throwable> {
    final YeeCashActivity activity;

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    YeeCashBankErrorAction(YeeCashActivity me) {
        this.activity = me;
    }

    public void handleError(Throwable throwable) {
        activity.hideProgressDialog();
        throwable.printStackTrace();
    }
}
