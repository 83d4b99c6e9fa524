/*
 * Handles a further page of bills. It stops the load-more spinner, then passes the page's rows and
 * total page count to the detail activity to append.
 */
package com.calmeria.androidapp.fragment.assets;

import com.calmeria.androidapp.data.BillData;

import rx.functions.Action1;

class DetailMoreBillAction implements Action1<BillData> {
    final Assets_DetailActivity activity;

    DetailMoreBillAction(Assets_DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(BillData billData) {
        onMoreBillLoaded(billData);
    }

    public void onMoreBillLoaded(BillData data) {
        // 停止加载动画
        activity.mSwipeRefreshLayout.setLoadingMore(false);
        activity.appendBills(data.data.list, data.data.totalPageCount);
    }
}
