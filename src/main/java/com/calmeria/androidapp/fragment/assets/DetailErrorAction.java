/*
 * Failure of the first bill page: closes the progress dialog, stops the refresh spinner and prints
 * the stack trace. The bill list keeps its previous rows.
 */
package com.calmeria.androidapp.fragment.assets;

import rx.functions.Action1;

class DetailErrorAction implements Action1<Throwable> {
    final Assets_DetailActivity activity;

    DetailErrorAction(Assets_DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        onError(throwable);
    }

    public void onError(Throwable e) {
        activity.hideProgressDialog();
        activity.mSwipeRefreshLayout.setRefreshing(false);
        e.printStackTrace();
    }
}
