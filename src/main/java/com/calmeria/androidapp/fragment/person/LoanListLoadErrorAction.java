/*
 * Error callback for the first loan page: it stops the pull-to-refresh spinner, prints the stack
 * trace and shows the same empty icon and hint used when a response has no data, so a failure
 * looks like no loans.
 */
package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.R;

import rx.functions.Action1;

class LoanListLoadErrorAction implements Action1 {

    private final Person_LoansListActivity activity;

    LoanListLoadErrorAction(Person_LoansListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        handleError((Throwable) o);
    }

    public void handleError(Throwable e) {
        activity.mSwipeRefreshLayout.setRefreshing(false);
        e.printStackTrace();
        activity.showEmptyLayoutWithIcon(R.mipmap.default_bg_annbaby_money,
                R.string.person_loan_empty_hint);
    }
}
