package com.calmeria.androidapp.fragment.comm;

import com.calmeria.androidapp.app.CookieInterceptor;
import com.calmeria.androidapp.fragment.activitys.CommonWebView;

import rx.functions.Action1;

/**
 * Opens the payment page for the URL from getDepositYibao.
 */
class YeeCashPayResultAction implements Action1<String> {
    final YeeCashActivity activity;

    @Override
    public void call(String s) {
        onPaySuccess(s);
    }

    YeeCashPayResultAction(YeeCashActivity me) {
        this.activity = me;
    }

    public void onPaySuccess(String url) {
        CommonWebView.start(activity.self, "易宝", url);
        // Clears the cookie set in YeeCashPayFunc, which is needed only for the getDepositYibao request.
        CookieInterceptor.clearCookie();
        activity.hideProgressDialog();
    }


}
