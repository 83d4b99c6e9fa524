/*
 * RxJava consumer that loads a received HTML string into the held screen's WebView.
 */
package com.calmeria.androidapp.fragment.activitys;

import rx.functions.Action1;

class WebDataAction implements Action1 {
    final CommonWebView webView;

    WebDataAction(CommonWebView webView) {
        this.webView = webView;
    }

    @Override
    public void call(Object value) {
        loadHtml((String) value);
    }

    public void loadHtml(String html) {
        // The fixed base URL gives relative links in the HTML something to resolve against; the
        // null last argument sets no history URL.
        webView.mWebView.loadDataWithBaseURL("x-data://base", html, "text/html", "UTF-8", null);
    }
}
