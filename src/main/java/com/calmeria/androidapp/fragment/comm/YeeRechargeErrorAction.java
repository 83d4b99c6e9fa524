/*
 * Error callback for the recharge-and-pay chain: it hides the progress dialog, clears the cookie
 * that YeeRechargePayFunc may have set on CookieInterceptor, and prints the stack trace.
 */
package com.calmeria.androidapp.fragment.comm;

import com.calmeria.androidapp.app.CookieInterceptor;

import rx.functions.Action1;

class YeeRechargeErrorAction implements Action1<Throwable> {
    final YeeRechargeActivity activity;

    @Override
    public void call(Throwable throwable) {
        onRechargeError(throwable);
    }

    YeeRechargeErrorAction(YeeRechargeActivity me) {
        this.activity = me;
    }

    public void onRechargeError(Throwable throwable) {
        activity.hideProgressDialog();
        CookieInterceptor.clearCookie();
        throwable.printStackTrace();
    }
}
