package com.calmeria.androidapp.fragment.person;

import rx.functions.Action1;

/**
 * A failed load-more rolls the page back, stops the load-more spinner and hides the empty layout.
 */
class LoanListLoadMoreErrorAction implements Action1 {

    private final Person_LoansListActivity activity;

    LoanListLoadMoreErrorAction(Person_LoansListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        handleError((Throwable) o);
    }

    public void handleError(Throwable e) {
        activity.pageIndex--;
        activity.mSwipeRefreshLayout.setLoadingMore(false);
        activity.hideEmptyLayout();
        e.printStackTrace();
    }
}
