/*
 * Error callback for a FeedbackActivity request: it hides the activity's progress dialog and
 * prints the stack trace, without showing the user any message.
 */
package com.calmeria.androidapp.fragment.comm;

import rx.functions.Action1;

class FeedbackErrorAction implements Action1<Throwable> {
    final FeedbackActivity activity;

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    FeedbackErrorAction(FeedbackActivity act) {
        this.activity = act;
    }

    public void handleError(Throwable throwable) {
        activity.hideProgressDialog();
        throwable.printStackTrace();
    }
}
