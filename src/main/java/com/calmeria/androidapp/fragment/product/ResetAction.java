package com.calmeria.androidapp.fragment.product;

import rx.functions.Action1;

/**
 * Whatever the event carries is ignored; each event starts invest.
 */
class ResetAction implements Action1<Void> {
    final ProductDetailActivity activity;

    ResetAction(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void t) {
        onResetRequested(t);
    }

    public void onResetRequested(Void aVoid) {
        activity.invest();
    }
}
