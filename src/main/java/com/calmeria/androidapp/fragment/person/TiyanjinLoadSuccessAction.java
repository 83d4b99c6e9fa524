/*
 * Success callback for the first Tiyanjin page: it stops the refresh spinner and calls
 * showTiyanjinList with the list and total page count, or with null and 0 when the response has no
 * data object.
 */
package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.data.TiyanjinData;

import rx.functions.Action1;

class TiyanjinLoadSuccessAction implements Action1 {

    private final TiyanjinListFragment fragment;

    TiyanjinLoadSuccessAction(TiyanjinListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        handleData((TiyanjinData) o);
    }

    public void handleData(TiyanjinData data) {
        fragment.mSwipeRefreshLayout.setRefreshing(false);
        if (data.data == null) {
            fragment.showTiyanjinList(null, 0);
        } else {
            fragment.showTiyanjinList(data.data.list, data.data.totalPage);
        }
    }
}
