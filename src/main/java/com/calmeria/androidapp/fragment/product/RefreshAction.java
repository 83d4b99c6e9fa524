package com.calmeria.androidapp.fragment.product;

import rx.functions.Action1;

/**
 * Whatever the event carries is ignored; each event calls redirectAfterLogin.
 */
class RefreshAction implements Action1<Void> {
    final ProductDetailActivity activity;

    RefreshAction(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void t) {
        onRefreshRequested(t);
    }

    public void onRefreshRequested(Void aVoid) {
        activity.redirectAfterLogin();
    }
}
