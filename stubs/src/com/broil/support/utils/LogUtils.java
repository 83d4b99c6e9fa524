// Stand-in for the broil support library's LogUtils (debug logging).
package com.broil.support.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String msg) {
        d(msg);
    }
}
