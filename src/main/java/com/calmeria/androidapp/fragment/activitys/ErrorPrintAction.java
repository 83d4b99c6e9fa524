/*
 * RxJava error callback that casts the received value to Throwable and prints its stack trace.
 */
package com.calmeria.androidapp.fragment.activitys;

import rx.functions.Action1;

class ErrorPrintAction implements Action1 {
    final CommonWebView webView;

    ErrorPrintAction(CommonWebView webView) {
        this.webView = webView;
    }

    @Override
    public void call(Object value) {
        printError((Throwable) value);
    }

    public void printError(Throwable err) {
        err.printStackTrace();
    }
}
