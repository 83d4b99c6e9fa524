/*
 * Handles a loans refresh event by hiding the empty layout and reloading the first page; the event
 * text is cast to String but not read.
 */
package com.calmeria.androidapp.fragment.person;

import rx.functions.Action1;

class LoansRefreshAction implements Action1 {

    private final Person_LoansListActivity activity;

    LoansRefreshAction(Person_LoansListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        handleRefresh((String) o);
    }

    public void handleRefresh(String message) {
        activity.hideEmptyLayout();
        activity.loadFirstPage();
    }
}
