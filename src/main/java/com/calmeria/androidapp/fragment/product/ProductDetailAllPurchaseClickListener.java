/*
 * Butter Knife debounced click listener. DebouncingOnClickListener ignores clicks that follow too
 * closely, then doClick forwards to the activity's onAllPurchaseClick.
 */
package com.calmeria.androidapp.fragment.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductDetailAllPurchaseClickListener extends DebouncingOnClickListener {
    final ProductDetailActivity$$ViewBinder binder;
    final ProductDetailActivity activity;

    ProductDetailAllPurchaseClickListener(final ProductDetailActivity$$ViewBinder binder, final ProductDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onAllPurchaseClick();
    }
}
