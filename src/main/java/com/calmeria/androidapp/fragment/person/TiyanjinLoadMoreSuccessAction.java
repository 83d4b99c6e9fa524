package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.data.TiyanjinData;

import rx.functions.Action1;

/**
 * Appends a further page; data.data is dereferenced without a null check, unlike the first-page
 * handler.
 */
class TiyanjinLoadMoreSuccessAction implements Action1 {

    private final TiyanjinListFragment fragment;

    TiyanjinLoadMoreSuccessAction(TiyanjinListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        handleData((TiyanjinData) o);
    }

    public void handleData(TiyanjinData data) {
        // Stops the load-more indicator before the rows are appended.
        fragment.mSwipeRefreshLayout.setLoadingMore(false);
        fragment.appendTiyanjinList(data.data.list, data.data.totalPage);
    }
}
