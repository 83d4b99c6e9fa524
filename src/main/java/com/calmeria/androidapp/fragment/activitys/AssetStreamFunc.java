/*
 * RxJava mapping step that ignores the form of its input and returns an input stream opened
 * through StringUtils from the path stored when the function was built.
 */
package com.calmeria.androidapp.fragment.activitys;

import com.calmeria.androidapp.util.StringUtils;

import java.io.InputStream;

import rx.functions.Func1;

class AssetStreamFunc implements Func1 {
    final String path;

    final CommonWebView webView;

    AssetStreamFunc(CommonWebView webView, String path) {
        this.webView = webView;
        this.path = path;
    }

    @Override
    public Object call(Object value) {
        return openAsset((String) value);
    }

    /**
     * Opens the path captured in the constructor, not a path derived from the argument.
     */
    public InputStream openAsset(String assetPath) {
        return StringUtils.openStream(path);
    }
}
