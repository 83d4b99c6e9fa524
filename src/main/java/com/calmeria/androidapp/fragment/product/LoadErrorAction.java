/*
 * Handles a failed product load by closing the activity's progress dialog and printing the stack
 * trace. Nothing is retried, and no message reaches the user.
 */
package com.calmeria.androidapp.fragment.product;

import rx.functions.Action1;

class LoadErrorAction implements Action1<Throwable> {
    final ProductDetailActivity activity;

    LoadErrorAction(ProductDetailActivity activity) {
        this.activity = activity;
    }

    public void call(Throwable data) {
        handleError(data);
    }

    public void handleError(Throwable error) {
        activity.hideProgressDialog();
        error.printStackTrace();
    }
}
