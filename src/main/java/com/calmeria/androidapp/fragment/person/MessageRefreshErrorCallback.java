/*
 * Error handler for a pull-to-refresh of messages. It stops the refresh spinner so the list can be
 * pulled again, prints the trace and keeps the current rows.
 */
package com.calmeria.androidapp.fragment.person;

import rx.functions.Action1;

class MessageRefreshErrorCallback implements Action1<Throwable> {

    final Person_MessageActivity activity;

    MessageRefreshErrorCallback(Person_MessageActivity target) {
        activity = target;
    }

    @Override
    public void call(Throwable throwable) {
        handleRefreshError(throwable);
    }

    public void handleRefreshError(Throwable throwable) {
        activity.mSwipeRefreshLayout.setRefreshing(false);
        throwable.printStackTrace();
    }
}
