/*
 * RxJava mapping step that reads a whole input stream into one string through StringUtils.
 */
package com.calmeria.androidapp.fragment.activitys;

import com.calmeria.androidapp.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;

import rx.functions.Func1;

/**
 * Reads an entire input stream into a string, as UTF-8.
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

    /**
     * When reading throws IOException the trace is printed and an empty string is returned, so the
     * chain still gets a value instead of an error.
     */
    public String readStream(InputStream is) {
        String text = "";
        try {
            text = StringUtils.readStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text;
    }
}
