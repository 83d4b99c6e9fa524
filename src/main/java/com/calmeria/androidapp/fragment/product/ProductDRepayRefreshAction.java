/*
 * RxJava callback for a repayment load-more result. It stops the load-more indicator and passes
 * planList with totalPageCount to the fragment's handleNextPage.
 */
package com.calmeria.androidapp.fragment.product;

import com.calmeria.androidapp.data.DRepaymentData;

import rx.functions.Action1;

class ProductDRepayRefreshAction implements Action1<DRepaymentData> {
    final ProductDRepayFragment fragment;

    ProductDRepayRefreshAction(final ProductDRepayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final DRepaymentData data) {
        handleData(data);
    }

    public void handleData(final DRepaymentData data) {
        fragment.detailActivity.stopLoadingMore();
        // This type names its page count totalPageCount, unlike totalPage in the purchase data
        // types.
        fragment.handleNextPage(data.data.planList, data.data.totalPageCount);
    }
}
