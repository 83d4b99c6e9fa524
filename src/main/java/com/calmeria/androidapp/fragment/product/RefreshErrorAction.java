/*
 * On a failed refresh, stops the activity's swipe-refresh spinner so it does not keep spinning,
 * and prints the stack trace. No message is shown to the user.
 */
package com.calmeria.androidapp.fragment.product;

import rx.functions.Action1;

class RefreshErrorAction implements Action1<Throwable> {
    final ProductDetailActivity activity;

    RefreshErrorAction(ProductDetailActivity activity) {
        this.activity = activity;
    }

    public void call(Throwable data) {
        handleError(data);
    }

    public void handleError(Throwable error) {
        activity.mSwipeRefreshLayout.setRefreshing(false);
        error.printStackTrace();
    }
}
