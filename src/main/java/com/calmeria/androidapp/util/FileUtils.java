/*
 * Image cache keyed by URL: getImagePath and saveImage map a URL to the same file under the app's
 * files/images directory. saveImage writes the bitmap there as PNG and then posts imageSaved to
 * the given Handler so the caller knows the file is ready.
 */
package com.calmeria.androidapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.calmeria.androidapp.app.AnjdApplication;
import com.calmeria.androidapp.app.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 按图片地址缓存图片到应用目录
 */
public class FileUtils {
    private static FileUtils instance;

    public static synchronized FileUtils getInstance() {
        if (instance == null) {
            instance = new FileUtils();
        }
        return instance;
    }

    private FileUtils() {
    }

    private static File imageDir(Context context) {
        File dir = new File(context.getApplicationContext().getFilesDir(), "images");
        // mkdirs runs on every lookup so the directory exists before a write, and it does nothing
        // when the directory is already there.
        dir.mkdirs();
        return dir;
    }

    private static String fileName(String url) {
        // The name depends only on url.hashCode(); a negative hash prints as eight hex digits, so
        // -1 gives ffffffff.png.
        return Integer.toHexString(url.hashCode()) + ".png";
    }

    /**
     * 该地址的图片缓存路径
     */
    public String getImagePath(String url) {
        return new File(imageDir(AnjdApplication.context), fileName(url)).getAbsolutePath();
    }

    /**
     * 保存图片，成功后发送 imageSaved 消息
     *
     * @param name 图片用途，仅用于日志
     */
    public void saveImage(String url, Bitmap bitmap, Context context, Handler handler, String name) {
        File file = new File(imageDir(context), fileName(url));
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            // Sent only after the file is written and closed; on IOException the handler gets no
            // message and the failure is only logged.
            handler.sendEmptyMessage(AppConstants.ActivityRequestCode.imageSaved);
        } catch (IOException e) {
            android.util.Log.e("FileUtils", "save " + name + " failed", e);
        }
    }
}
