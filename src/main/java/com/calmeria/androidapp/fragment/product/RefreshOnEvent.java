package com.calmeria.androidapp.fragment.product;

import rx.functions.Action1;

/**
 * Any refresh event reloads only when the list shows an open product and was already loaded.
 */
class RefreshOnEvent implements Action1<String> {
    final ProductListFragment fragment;

    RefreshOnEvent(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(String s) {
        onRefreshEvent(s);
    }

    public void onRefreshEvent(String event) {
        fragment.refreshIfHasOpenProduct();
    }
}
