/*
 * Error callback for a RegisterVerifyActivity request: it hides the progress dialog and prints the
 * stack trace, without showing the user any message.
 */
package com.calmeria.androidapp.fragment.comm;

import rx.functions.Action1;

class RegisterVerifyErrorAction implements Action1<Throwable> {
    final RegisterVerifyActivity activity;

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    RegisterVerifyErrorAction(RegisterVerifyActivity act) {
        activity = act;
    }

    public void handleError(Throwable throwable) {
        activity.hideProgressDialog();
        throwable.printStackTrace();
    }
}
