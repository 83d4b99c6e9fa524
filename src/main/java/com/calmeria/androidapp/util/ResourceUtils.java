/*
 * Looks up string resources through the given Context, with or without format arguments.
 */
package com.calmeria.androidapp.util;

import android.content.Context;

public class ResourceUtils {

    public static String getString(Context context, int resId, Object... args) {
        // args fill the resource's format placeholders.
        return context.getString(resId, args);
    }

    /**
     * 资源 id 对应的文字
     */
    public static String getStringId(Context context, int resId) {
        return context.getString(resId);
    }
}
