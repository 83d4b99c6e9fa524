/*
 * RxJava success callback for the first repayment page. It stops refreshing, marks loaded, then
 * hands planList and totalPageCount to handleFirstPage.
 */
package com.calmeria.androidapp.fragment.product;

import com.calmeria.androidapp.data.DRepaymentData;

import rx.functions.Action1;

class ProductDRepaySuccessAction implements Action1<DRepaymentData> {
    final ProductDRepayFragment fragment;

    ProductDRepaySuccessAction(final ProductDRepayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final DRepaymentData data) {
        handleData(data);
    }

    public void handleData(final DRepaymentData data) {
        fragment.detailActivity.stopRefreshing();
        fragment.loaded = true;
        // loaded is set before the rows are handed over, so it is already true while
        // handleFirstPage runs.
        fragment.handleFirstPage(data.data.planList, data.data.totalPageCount);
    }
}
