/*
 * Error handler for the rename request. It prints the trace and hides the progress dialog, and the
 * name and its changed flag stay as they were.
 */
package com.calmeria.androidapp.fragment.person;

import rx.functions.Action1;

class NameChangeErrorCallback implements Action1<Throwable> {
    
    final Person_ProfileEditActivity activity;

    NameChangeErrorCallback(Person_ProfileEditActivity target) {
        activity = target;
    }

    @Override
    public void call(Throwable throwable) {
        handleNameChangeError(throwable);
    }

    public void handleNameChangeError(Throwable throwable) {
        throwable.printStackTrace();
        activity.hideProgressDialog();
    }
}
