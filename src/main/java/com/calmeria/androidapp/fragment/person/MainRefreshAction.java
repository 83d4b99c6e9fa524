package com.calmeria.androidapp.fragment.person;

import rx.functions.Action1;

/**
 * Reacts to a refresh event by calling loadAccount on the fragment; the message text is ignored.
 */
class MainRefreshAction implements Action1 {
    private final Person_MainFragment fragment;

    MainRefreshAction(Person_MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        handleRefresh((String) o);
    }

    public void handleRefresh(String message) {
        fragment.loadAccount();
    }
}
