/*
 * RxJava callback for a booking load-more result. It clears the fragment's loading view and the
 * activity's load-more indicator, then passes the new page to the fragment.
 */
package com.calmeria.androidapp.fragment.product;

import com.calmeria.androidapp.data.DInvestData;

import rx.functions.Action1;

class ProductDBookingRefreshAction implements Action1<DInvestData> {
    final ProductDBookingFragment fragment;

    ProductDBookingRefreshAction(final ProductDBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final DInvestData data) {
        handleData(data);
    }

    public void handleData(final DInvestData data) {
        fragment.hideLoading();
        fragment.detailActivity.stopLoadingMore();
        // The purchase list goes to handleNextPage along with totalPage. If data.data is null, a
        // NullPointerException is thrown here, inside the subscriber.
        fragment.handleNextPage(data.data.purchaseList, data.data.totalPage);
    }
}
