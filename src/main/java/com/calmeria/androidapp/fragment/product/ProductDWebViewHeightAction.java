/*
 * Receives a height as a Float and resizes the fragment's WebView to the full screen width and
 * that height converted to pixels.
 */
package com.calmeria.androidapp.fragment.product;

import android.widget.LinearLayout;

import rx.functions.Action1;

class ProductDWebViewHeightAction implements Action1<Float> {
    final ProductDWebViewFragment fragment;

    ProductDWebViewHeightAction(final ProductDWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final Float height) {
        handleHeight(height);
    }

    public void handleHeight(final Float height) {
        // The height is multiplied by the display density and truncated to int. At density 2.0,
        // 500.5 becomes 1001 pixels. A null height throws when it is unboxed.
        fragment.mWebView.setLayoutParams(
                new LinearLayout.LayoutParams(
                        fragment.getResources().getDisplayMetrics().widthPixels,
                        (int) (height * fragment.getResources().getDisplayMetrics().density)));
    }
}
