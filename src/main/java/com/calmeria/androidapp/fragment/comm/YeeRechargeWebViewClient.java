/*
 * Keeps navigation inside the recharge WebView: each requested URL is loaded into the same view,
 * and returning true marks the load as handled.
 */
package com.calmeria.androidapp.fragment.comm;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class YeeRechargeWebViewClient extends WebViewClient {
    final YeeRechargeActivity activity;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    YeeRechargeWebViewClient(YeeRechargeActivity me) {
        this.activity = me;
    }
}
