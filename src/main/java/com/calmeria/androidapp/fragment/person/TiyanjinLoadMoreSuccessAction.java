/*
 * Load-more callback for the Tiyanjin list: it stops the load-more spinner, then passes the page's
 * items and total page count to appendTiyanjinList.
 */
package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.data.TiyanjinData;

import rx.functions.Action1;

/**
 * Appends a further page; a null payload ends load more, like an empty page.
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
        // The spinner is stopped before the response is read, so it is already off if a later step
        // throws.
        fragment.mSwipeRefreshLayout.setLoadingMore(false);
        if (data.data == null) {
            fragment.appendTiyanjinList(null, 0);
        } else {
            fragment.appendTiyanjinList(data.data.list, data.data.totalPage);
        }
    }
}
