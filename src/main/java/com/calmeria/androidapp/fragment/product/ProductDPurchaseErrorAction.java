/*
 * RxJava error callback for the first purchase-list load. It stops the activity's refresh
 * indicator and sets loaded to true, so the fragment counts the load as finished even though no
 * rows arrived.
 */
package com.calmeria.androidapp.fragment.product;

import rx.functions.Action1;

class ProductDPurchaseErrorAction implements Action1<Throwable> {
    final ProductDPurchaseFragment fragment;

    ProductDPurchaseErrorAction(final ProductDPurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final Throwable error) {
        handleError(error);
    }

    public void handleError(final Throwable error) {
        fragment.detailActivity.stopRefreshing();
        fragment.loaded = true;
    }
}
