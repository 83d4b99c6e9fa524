/*
 * Success callback for the first loan page: it stops the refresh spinner, then shows the empty
 * layout or passes the list and total page count to showLoans.
 */
package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.data.LoanData;

import rx.functions.Action1;

class LoanListLoadSuccessAction implements Action1 {

    private final Person_LoansListActivity activity;

    LoanListLoadSuccessAction(Person_LoansListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        handleData((LoanData) o);
    }

    public void handleData(LoanData data) {
        activity.mSwipeRefreshLayout.setRefreshing(false);
        // Only a null data object leads to the empty layout; a data object holding an empty list
        // still goes to showLoans.
        if (data.data == null) {
            activity.showEmptyLayoutWithIcon(R.mipmap.default_bg_annbaby_money,
                    R.string.person_loan_empty_hint);
        } else {
            activity.showLoans(data.data.list, data.data.totalPage);
        }
    }
}
