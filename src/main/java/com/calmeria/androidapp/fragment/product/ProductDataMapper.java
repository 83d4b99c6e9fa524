/*
 * One step in the product-data Rx chain. It closes the progress dialog and binds the data to the
 * activity's views, then passes the same object on unchanged so the following steps still receive
 * it.
 */
package com.calmeria.androidapp.fragment.product;

import com.calmeria.androidapp.data.DProductData;

import rx.functions.Func1;

class ProductDataMapper implements Func1<DProductData, DProductData> {
    final ProductDetailActivity activity;

    ProductDataMapper(ProductDetailActivity activity) {
        this.activity = activity;
    }

    public DProductData call(DProductData data) {
        return processProductData(data);
    }

    public DProductData processProductData(DProductData productData) {
        activity.hideProgressDialog();
        activity.bindProductData(productData);
        return productData;
    }
}
