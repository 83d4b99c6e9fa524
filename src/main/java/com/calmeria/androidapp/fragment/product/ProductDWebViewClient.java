package com.calmeria.androidapp.fragment.product;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * After each page load, asks the page script to report its body height back through App.onHeightChanged
 * (not once the fragment's views are unbound).
 */
class ProductDWebViewClient extends WebViewClient {
    final ProductDWebViewFragment fragment;

    ProductDWebViewClient(final ProductDWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        if (fragment.mWebView != null)
            fragment.mWebView.loadUrl("javascript:App.onHeightChanged(document.body.getBoundingClientRect().height)");
        fragment.hideLoadingView();
        super.onPageFinished(view, url);
    }
}
