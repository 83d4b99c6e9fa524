/*
 * Account-load callback for the person main fragment: it stops the refresh spinner and, when the
 * response carries data, updates the message badge and welfare dots, renders the account and sets
 * dataLoaded.
 */
package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.data.AccountData;

import rx.functions.Action1;

class MainAccountLoadAction implements Action1 {
    private final Person_MainFragment fragment;

    MainAccountLoadAction(Person_MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        handleAccount((AccountData) o);
    }

    public void handleAccount(AccountData data) {
        fragment.mSwipeRefreshLayout.setRefreshing(false);
        if (data.data != null) {
            fragment.updateUnreadCount(data.data.messageCount);
            // Both dots, the one on tab 0 and the home activity icon, follow welfareCount: above 0
            // turns them on, 0 or less turns them off, so a later load can clear them.
            if (data.data.welfareCount > 0) {
                fragment.personTabs.setUnreadVisible(0, true);
                fragment.homeActivity.setUnreadIconVisible(true);
            } else {
                fragment.personTabs.setUnreadVisible(0, false);
                fragment.homeActivity.setUnreadIconVisible(false);
            }
            fragment.showAccount(data.data);
            fragment.dataLoaded = true;
        }
    }
}
