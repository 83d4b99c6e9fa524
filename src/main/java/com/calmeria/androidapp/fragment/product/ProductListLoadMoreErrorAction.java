package com.calmeria.androidapp.fragment.product;

import rx.functions.Action1;

/**
 * On load-more failure stops the indicator and rolls the page back; the list keeps what it already shows.
 */
class ProductListLoadMoreErrorAction implements Action1<Throwable> {
    final ProductListFragment fragment;

    ProductListLoadMoreErrorAction(final ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final Throwable error) {
        handleError(error);
    }

    public void handleError(final Throwable error) {
        fragment.mSwipeRefreshLayout.setLoadingMore(false);
        fragment.page--;
        error.printStackTrace();
    }
}
