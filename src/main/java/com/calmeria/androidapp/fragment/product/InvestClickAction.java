/*
 * On each click event, asks the owning detail activity to invest. The Void value that comes with
 * the event is passed along but never read.
 */
package com.calmeria.androidapp.fragment.product;

import rx.functions.Action1;

class InvestClickAction implements Action1<Void> {
    final ProductDetailActivity activity;

    InvestClickAction(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void t) {
        onInvestClick(t);
    }

    public void onInvestClick(Void aVoid) {
        activity.invest();
    }
}
