/*
 * Error handler for a message action request on the message screen. It hides the progress dialog
 * and prints the trace, and it leaves the list unchanged.
 */
package com.calmeria.androidapp.fragment.person;

import rx.functions.Action1;

class MessageActionErrorCallback implements Action1<Throwable> {

    final Person_MessageActivity activity;

    MessageActionErrorCallback(Person_MessageActivity target) {
        activity = target;
    }

    @Override
    public void call(Throwable throwable) {
        handleActionError(throwable);
    }

    public void handleActionError(Throwable throwable) {
        activity.hideProgressDialog();
        throwable.printStackTrace();
    }
}
