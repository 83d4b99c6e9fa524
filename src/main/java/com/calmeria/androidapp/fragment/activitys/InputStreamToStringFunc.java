package com.calmeria.androidapp.fragment.activitys;

import java.io.ByteArrayOutputStream;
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
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = is.read(chunk)) != -1; ) out.write(chunk, 0, n);
            buffer = out.toByteArray();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new String(buffer);
    }
}
