/*
 * Adds a stored session cookie as a Cookie header to each Retrofit request. The value lives in a
 * static field, so setCookie and clearCookie affect every instance. While the value is null,
 * intercept adds nothing, and clearCookie also clears the copy kept in AccountInfo.
 */
package com.calmeria.androidapp.app;

import com.calmeria.androidapp.util.AccountInfo;

import retrofit.RequestInterceptor;

public class CookieInterceptor implements RequestInterceptor {

    private static String cookie;

    public static void setCookie(String jsessionId) {
        CookieInterceptor.cookie = jsessionId;
    }

    public static void clearCookie() {
        AccountInfo.getInstance().setCookie(null);
        cookie = null;
    }

    @Override
    public void intercept(RequestFacade request) {
        if (cookie != null)
            request.addHeader("Cookie", cookie);
    }
}
