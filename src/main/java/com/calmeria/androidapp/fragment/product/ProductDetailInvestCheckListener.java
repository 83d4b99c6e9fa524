/*
 * Ties the invest button's enabled state to a checkbox, so the button can be pressed only while
 * the box is checked.
 */
package com.calmeria.androidapp.fragment.product;

import android.widget.CompoundButton;

class ProductDetailInvestCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ProductDetailActivity activity;

    ProductDetailInvestCheckListener(final ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        // Unchecking disables the button again on every change.
        activity.investBtn.setEnabled(isChecked);
    }
}
