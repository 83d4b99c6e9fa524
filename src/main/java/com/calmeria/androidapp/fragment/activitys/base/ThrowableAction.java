/*
 * Rx error callback: each error closes the host activity's progress dialog and prints the stack
 * trace. Nothing is reported to the user.
 */
package com.calmeria.androidapp.fragment.activitys.base;

import rx.functions.Action1;

class ThrowableAction implements Action1<Throwable> {
    final BaseActivity activity;
    ThrowableAction(BaseActivity activity){
      this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable throwable) {
        activity.hideProgressDialog();
        throwable.printStackTrace();
    }
}
