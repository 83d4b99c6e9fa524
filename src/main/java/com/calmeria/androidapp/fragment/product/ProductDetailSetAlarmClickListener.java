/*
 * Butter Knife debounced click listener for the set-alarm button. Rapid repeat clicks are dropped,
 * then the click goes to the activity's onSetAlarmClick.
 */
package com.calmeria.androidapp.fragment.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductDetailSetAlarmClickListener extends DebouncingOnClickListener {
    final ProductDetailActivity$$ViewBinder binder;
    final ProductDetailActivity activity;

    ProductDetailSetAlarmClickListener(final ProductDetailActivity$$ViewBinder binder, final ProductDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onSetAlarmClick();
    }
}
