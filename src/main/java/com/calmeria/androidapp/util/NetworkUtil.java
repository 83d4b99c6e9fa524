/*
 * Reports whether the active network is connected, asking the system ConnectivityManager.
 */
package com.calmeria.androidapp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * 有可用的网络连接（无 Context 时不做判断）
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null)
            return true;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Having no active network at all counts as disconnected.
        return info != null && info.isConnected();
    }
}
