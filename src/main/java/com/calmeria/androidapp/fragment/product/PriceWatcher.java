/*
 * Observes the typed amount. On each change it parses the amount to an int and shows the product's
 * calculated profit for it in the expected-profit row. Completion and errors are ignored.
 */
package com.calmeria.androidapp.fragment.product;

import com.calmeria.androidapp.util.StringUtils;

import rx.Observer;

class PriceWatcher implements Observer<CharSequence> {

    final ProductDetailActivity activity;

    PriceWatcher(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(CharSequence pay) {
        updateProfit(pay);
    }

    public void updateProfit(CharSequence pay) {
        int money = StringUtils.toInt(pay.toString());
        activity.expectProfitOne.setUnitTitle(activity.product.calculateProfit(money));
    }
}
