/*
 * Handles a failed request for the main fragment. It prints the stack trace and stops the
 * swipe-refresh spinner so the list can be pulled again.
 */
package com.calmeria.androidapp.fragment.person;

import rx.functions.Action1;

class MainFragmentErrorAction implements Action1<Throwable> {
    final Person_MainFragment fragment;

    MainFragmentErrorAction(Person_MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable throwable) {
        throwable.printStackTrace();
        fragment.mSwipeRefreshLayout.setRefreshing(false);
    }
}
