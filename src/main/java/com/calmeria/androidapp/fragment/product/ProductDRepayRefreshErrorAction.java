package com.calmeria.androidapp.fragment.product;

import rx.functions.Action1;

/**
 * Load-more failure stops the indicator and rolls the page back; the error is not logged.
 */
class ProductDRepayRefreshErrorAction implements Action1<Throwable> {
    final ProductDRepayFragment fragment;

    ProductDRepayRefreshErrorAction(final ProductDRepayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final Throwable error) {
        handleError(error);
    }

    public void handleError(final Throwable error) {
        fragment.detailActivity.stopLoadingMore();
        fragment.page--;
    }
}
