/*
 * Wrapper that decodes an image file at full size with BitmapFactory.
 */
package com.calmeria.androidapp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {

    /**
     * 文件不存在或无法解码时返回 null
     */
    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
