/*
 * RxJava success callback for the first booking page. It stops refreshing, marks the fragment
 * loaded and hands the purchase list with totalPage to handleFirstPage.
 */
package com.calmeria.androidapp.fragment.product;

import com.calmeria.androidapp.data.DInvestData;

import rx.functions.Action1;

class ProductDBookingSuccessAction implements Action1<DInvestData> {
    final ProductDBookingFragment fragment;

    ProductDBookingSuccessAction(final ProductDBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final DInvestData data) {
        handleData(data);
    }

    public void handleData(final DInvestData data) {
        fragment.detailActivity.stopRefreshing();
        fragment.loaded = true;
        // This path uses handleFirstPage, while the load-more path uses handleNextPage with the
        // same two arguments.
        fragment.handleFirstPage(data.data.purchaseList, data.data.totalPage);
    }
}
