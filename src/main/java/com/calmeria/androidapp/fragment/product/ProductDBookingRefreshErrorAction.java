package com.calmeria.androidapp.fragment.product;

import rx.functions.Action1;

/**
 * Load-more failure: stops the indicator, rolls the page back and prints the trace; the list is unchanged.
 */
class ProductDBookingRefreshErrorAction implements Action1<Throwable> {
    final ProductDBookingFragment fragment;

    ProductDBookingRefreshErrorAction(final ProductDBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final Throwable error) {
        handleError(error);
    }

    public void handleError(final Throwable error) {
        fragment.detailActivity.stopLoadingMore();
        fragment.page--;
        error.printStackTrace();
    }
}
