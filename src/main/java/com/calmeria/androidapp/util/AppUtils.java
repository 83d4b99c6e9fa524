/*
 * Forwards the installed-package check to ActivityUtils.isAppInstalled.
 */
package com.calmeria.androidapp.util;

import android.content.Context;

public class AppUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        return ActivityUtils.isAppInstalled(context, packageName);
    }
}
