package com.calmeria.androidapp.fragment.person;

import rx.functions.Action1;

/**
 * A failed load-more rolls the page back and stops the indicator, so rows already shown stay in place.
 */
class TiyanjinLoadMoreErrorAction implements Action1 {

    private final TiyanjinListFragment fragment;

    TiyanjinLoadMoreErrorAction(TiyanjinListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        handleError((Throwable) o);
    }

    public void handleError(Throwable e) {
        fragment.page--;
        fragment.mSwipeRefreshLayout.setLoadingMore(false);
        e.printStackTrace();
    }
}
