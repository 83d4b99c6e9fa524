/*
 * Error handler for loading a further page of messages.
 */
package com.calmeria.androidapp.fragment.person;

import rx.functions.Action1;

class MessageListErrorCallback implements Action1<Throwable> {

    final Person_MessageActivity activity;

    MessageListErrorCallback(Person_MessageActivity target) {
        activity = target;
    }

    @Override
    public void call(Throwable throwable) {
        handleLoadError(throwable);
    }

    public void handleLoadError(Throwable throwable) {
        // Steps pageIndex back by one so the failed page number can be requested again, then stops
        // the load-more spinner.
        activity.pageIndex--;
        activity.mSwipeRefreshLayout.setLoadingMore(false);
        throwable.printStackTrace();
    }
}
