/*
 * Error callback for the draw-and-pay chain: it hides the progress dialog, clears the cookie that
 * YeeCashPayFunc may have set on CookieInterceptor, and prints the stack trace.
 */
package com.calmeria.androidapp.fragment.comm;

import com.calmeria.androidapp.app.CookieInterceptor;

import rx.functions.Action1;

class YeeCashPayErrorAction implements Action1<Throwable> {
    final YeeCashActivity activity;

    @Override
    public void call(Throwable throwable) {
        onPayError(throwable);
    }

    YeeCashPayErrorAction(YeeCashActivity me) {
        this.activity = me;
    }

    public void onPayError(Throwable throwable) {
        activity.hideProgressDialog();
        CookieInterceptor.clearCookie();
        throwable.printStackTrace();
    }
}
