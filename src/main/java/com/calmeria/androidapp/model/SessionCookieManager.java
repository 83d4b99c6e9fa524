/*
 * Stores cookies as a normal CookieManager does, and also hands every Set-Cookie header value that
 * contains "JSESSIONID" to AccountInfo as the session cookie.
 */
package com.calmeria.androidapp.model;

import com.calmeria.androidapp.util.AccountInfo;

import java.io.IOException;
import java.net.CookieManager;
import java.net.URI;
import java.util.List;
import java.util.Map;

public class SessionCookieManager extends CookieManager {

    @Override
    public void put(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
        // The superclass runs first, so the standard cookie store is updated even when the headers
        // carry no session cookie.
        super.put(uri, responseHeaders);
        if (responseHeaders != null && responseHeaders.get("Set-Cookie") != null) {
            for (String cookie : responseHeaders.get("Set-Cookie")) {
                if (cookie.contains("JSESSIONID")) {
                    AccountInfo.getInstance().setSessionCookie(cookie);
                }
            }
        }
    }

}
