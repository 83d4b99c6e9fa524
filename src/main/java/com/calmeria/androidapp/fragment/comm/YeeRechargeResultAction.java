/*
 * End of the recharge chain on success: it opens the emitted URL in CommonWebView, then clears the
 * cookie set by YeeRechargePayFunc and hides the progress dialog.
 */
package com.calmeria.androidapp.fragment.comm;

import com.calmeria.androidapp.app.CookieInterceptor;
import com.calmeria.androidapp.fragment.activitys.CommonWebView;

import rx.functions.Action1;

/**
 * Opens the payment page for the URL from getDepositYibao.
 */
class YeeRechargeResultAction implements Action1<String> {
    final YeeRechargeActivity activity;

    @Override
    public void call(String s) {
        onRechargeSuccess(s);
    }

    YeeRechargeResultAction(YeeRechargeActivity me) {
        this.activity = me;
    }

    public void onRechargeSuccess(String url) {
        CommonWebView.start(activity.self, "易宝", url);
        // The cookie was copied into CookieInterceptor only for the getDepositYibao request, so it
        // is cleared once the URL has arrived.
        CookieInterceptor.clearCookie();
        activity.hideProgressDialog();
    }


}
