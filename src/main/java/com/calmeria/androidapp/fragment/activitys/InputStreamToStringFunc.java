package com.calmeria.androidapp.fragment.activitys;

import java.io.IOException;
import java.io.InputStream;

import rx.functions.Func1;

/**
 * Reads an entire input stream into a string using the platform default charset.
 */
class InputStreamToStringFunc implements Func1 {
    final CommonWebView webView;

    InputStreamToStringFunc(CommonWebView webView) {
        this.webView = webView;
    }


    @Override
    public Object call(Object value) {
        return readStream((InputStream) value);
    }

    public String readStream(InputStream is) {
        // Stays empty if the read fails, so an IOException yields an empty string.
        byte[] buffer = new byte[0];
        try {
            // The size comes from available(), so one read call must return the whole content.
            buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new String(buffer);
    }
}
