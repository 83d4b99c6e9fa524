/*
 * Error handler for the earnings request chain on the profile screen. It clears the shared
 * CookieInterceptor cookie, which EarningsRequestFunc may have set from the token, then prints the
 * trace and hides the progress dialog.
 */
package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.app.CookieInterceptor;

import rx.functions.Action1;

class EarningsErrorCallback implements Action1<Throwable> {

    final Person_ProfileActivity activity;

    EarningsErrorCallback(Person_ProfileActivity target) {
        activity = target;
    }

    @Override
    public void call(Throwable throwable) {
        handleEarningsError(throwable);
    }

    public void handleEarningsError(Throwable throwable) {
        CookieInterceptor.clearCookie();
        throwable.printStackTrace();
        activity.hideProgressDialog();
    }
}
