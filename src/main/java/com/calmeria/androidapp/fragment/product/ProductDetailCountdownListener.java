/*
 * Handles the product page's countdown clock. When the countdown finishes, it reloads the current
 * product. When the clock is hidden, it removes the set-alarm button.
 */
package com.calmeria.androidapp.fragment.product;

import android.view.View;

import com.calmeria.androidapp.widget.CountdownClock;

class ProductDetailCountdownListener implements CountdownClock.OnCountdownListener {
    final ProductDetailActivity activity;

    ProductDetailCountdownListener(final ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountdownFinished(final Object clock) {
        activity.loadProduct(activity.product.productNo);
    }

    @Override
    public void onCountdownHidden(final Object clock) {
        // GONE takes the button out of the layout rather than only hiding it.
        activity.setAlarmBtn.setVisibility(View.GONE);
    }
}
