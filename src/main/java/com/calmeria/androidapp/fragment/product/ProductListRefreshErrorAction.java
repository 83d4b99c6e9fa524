/*
 * RxJava error callback for the product list's first-page load. It stops the refresh spinner, sets
 * dataLoaded and calls showContentLayout.
 */
package com.calmeria.androidapp.fragment.product;

import rx.functions.Action1;

class ProductListRefreshErrorAction implements Action1<Throwable> {
    final ProductListFragment fragment;

    ProductListRefreshErrorAction(final ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final Throwable error) {
        handleError(error);
    }

    public void handleError(final Throwable error) {
        fragment.mSwipeRefreshLayout.setRefreshing(false);
        fragment.dataLoaded = true;
        // The product list and hasOpenProduct are not touched here, so rows from an earlier load
        // stay visible.
        fragment.showContentLayout();
    }
}
