/*
 * Error callback for the first Tiyanjin page: it stops the refresh spinner, calls showTiyanjinList
 * with null and 0 as a response without data does, and prints the stack trace.
 */
package com.calmeria.androidapp.fragment.person;

import rx.functions.Action1;

class TiyanjinLoadErrorAction implements Action1 {

    private final TiyanjinListFragment fragment;

    TiyanjinLoadErrorAction(TiyanjinListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        handleError((Throwable) o);
    }

    public void handleError(Throwable e) {
        fragment.mSwipeRefreshLayout.setRefreshing(false);
        fragment.showTiyanjinList(null, 0);
        e.printStackTrace();
    }
}
