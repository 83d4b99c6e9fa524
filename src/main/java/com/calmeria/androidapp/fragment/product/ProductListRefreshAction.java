package com.calmeria.androidapp.fragment.product;

import com.calmeria.androidapp.data.ProductListData;

import rx.functions.Action1;

/**
 * Handles the first-page result: stops the refresh spinner, marks data loaded and resets hasOpenProduct
 * before rows rebind.
 */
class ProductListRefreshAction implements Action1<ProductListData> {
    final ProductListFragment fragment;

    ProductListRefreshAction(final ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final ProductListData data) {
        handleData(data);
    }

    public void handleData(final ProductListData data) {
        fragment.mSwipeRefreshLayout.setRefreshing(false);
        fragment.dataLoaded = true;
        // Cleared before showProducts so the adapter can set it again if any new row has status 0.
        fragment.hasOpenProduct = false;
        fragment.showProducts(data.data.list, data.data.totalPage);
    }
}
