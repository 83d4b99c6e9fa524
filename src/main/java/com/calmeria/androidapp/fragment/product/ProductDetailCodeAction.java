/*
 * Callback for an emitted String. It ignores the value and reloads the product using the
 * activity's current product number.
 */
package com.calmeria.androidapp.fragment.product;

import rx.functions.Action1;

class ProductDetailCodeAction implements Action1<String> {
    final ProductDetailActivity activity;

    ProductDetailCodeAction(final ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final String code) {
        handleCode(code);
    }

    public void handleCode(final String code) {
        // activity.product must already be set when this fires, or reading productNo throws.
        activity.loadProduct(activity.product.productNo);
    }
}
