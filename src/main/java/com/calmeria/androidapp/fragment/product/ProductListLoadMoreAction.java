/*
 * RxJava callback for a product-list load-more result. It stops the swipe layout's load-more
 * indicator, then appends the page through appendProducts.
 */
package com.calmeria.androidapp.fragment.product;

import com.calmeria.androidapp.data.ProductListData;

import rx.functions.Action1;

class ProductListLoadMoreAction implements Action1<ProductListData> {
    final ProductListFragment fragment;

    ProductListLoadMoreAction(final ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final ProductListData data) {
        handleData(data);
    }

    public void handleData(final ProductListData data) {
        fragment.mSwipeRefreshLayout.setLoadingMore(false);
        // totalPage goes along with the list, presumably so the fragment can tell whether more
        // pages exist.
        fragment.appendProducts(data.data.list, data.data.totalPage);
    }
}
