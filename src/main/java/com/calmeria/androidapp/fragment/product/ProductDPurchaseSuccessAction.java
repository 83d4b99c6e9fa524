/*
 * RxJava success callback for the first purchase page. It sets loaded, stops the refresh
 * indicator, then gives the purchase list and totalPage to handleFirstPage.
 */
package com.calmeria.androidapp.fragment.product;

import com.calmeria.androidapp.data.DInvestData;

import rx.functions.Action1;

class ProductDPurchaseSuccessAction implements Action1<DInvestData> {
    final ProductDPurchaseFragment fragment;

    ProductDPurchaseSuccessAction(final ProductDPurchaseFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void call(final DInvestData data) {
        handleData(data);
    }

    public void handleData(final DInvestData data) {
        fragment.loaded = true;
        fragment.detailActivity.stopRefreshing();
        // If data.data is null, dereferencing it here throws before any rows change.
        fragment.handleFirstPage(data.data.purchaseList, data.data.totalPage);
    }
}
