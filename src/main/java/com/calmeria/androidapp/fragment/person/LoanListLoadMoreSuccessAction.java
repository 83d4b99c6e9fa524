package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.data.LoanData;

import rx.functions.Action1;

/**
 * Appends a further loan page; a null payload ends load more, like an empty page.
 */
class LoanListLoadMoreSuccessAction implements Action1 {

    private final Person_LoansListActivity activity;

    LoanListLoadMoreSuccessAction(Person_LoansListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        handleLoadMore((LoanData) o);
    }

    public void handleLoadMore(LoanData data) {
        activity.mSwipeRefreshLayout.setLoadingMore(false);
        if (data.data == null) {
            activity.appendLoans(null, 0);
        } else {
            activity.appendLoans(data.data.list, data.data.totalPage);
        }
    }
}
