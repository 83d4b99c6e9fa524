/*
 * Final step of the earnings chain: given the deposit page URL, it saves the user info, clears the
 * request cookie, opens the URL in a CommonWebView with a fixed title and hides the progress
 * dialog.
 */
package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.app.CookieInterceptor;
import com.calmeria.androidapp.fragment.activitys.CommonWebView;

import rx.functions.Action1;

class EarningsUrlCallback implements Action1<String> {

    final Person_ProfileActivity activity;

    EarningsUrlCallback(Person_ProfileActivity target) {
        activity = target;
    }

    @Override
    public void call(String url) {
        openEarningsPage(url);
    }

    public void openEarningsPage(String url) {
        activity.saveUserInfo();
        // The cookie is cleared before the page opens, so later requests through CookieInterceptor
        // do not carry the token cookie.
        CookieInterceptor.clearCookie();
        CommonWebView.start(activity.self, "易宝", url);
        activity.hideProgressDialog();
    }
}
