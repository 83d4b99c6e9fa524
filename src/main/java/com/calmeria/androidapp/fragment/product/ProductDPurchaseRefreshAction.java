/*
 * RxJava callback for a purchase load-more result. It stops the activity's load-more indicator and
 * appends the page through the fragment's handleNextPage.
 */
package com.calmeria.androidapp.fragment.product;

import com.calmeria.androidapp.data.DInvestData;

import rx.functions.Action1;

class ProductDPurchaseRefreshAction implements Action1<DInvestData> {
    final ProductDPurchaseFragment fragment;

    ProductDPurchaseRefreshAction(final ProductDPurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final DInvestData data) {
        handleData(data);
    }

    public void handleData(final DInvestData data) {
        fragment.detailActivity.stopLoadingMore();
        // totalPage travels with the list, presumably so handleNextPage can tell whether more
        // pages remain.
        fragment.handleNextPage(data.data.purchaseList, data.data.totalPage);
    }
}
