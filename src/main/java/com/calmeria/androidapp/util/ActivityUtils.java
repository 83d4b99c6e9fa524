/*
 * Activity and package helpers: checking whether an app is installed, hiding the soft keyboard,
 * reading this app's version with fallbacks, and freeing bitmaps held by image views and
 * backgrounds. When the package lookup fails, the version readers fall back to
 * AppConstants.ServerConfig.versionName or to 0, and getVersion builds on getVersionName.
 */
package com.calmeria.androidapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.calmeria.androidapp.app.AppConstants;

public class ActivityUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that is turned into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 隐藏当前焦点的软键盘
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to hide from, so nothing happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return AppConstants.ServerConfig.versionName;
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 请求参数中的版本号；无 Context 或未取到版本名时用 AppConstants 中的版本
     */
    public static String getVersion(Context context) {
        String version = context == null ? null : getVersionName(context);
        // An empty version name falls back too, not only a null context.
        return StringUtils.isEmpty(version) ? AppConstants.ServerConfig.versionName : version;
    }

    /**
     * 回收 ImageView 中的位图
     */
    public static void recycle(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        // The view drops the drawable before its bitmap is recycled, so it will not try to draw a
        // recycled bitmap.
        imageView.setImageDrawable(null);
        recycle(drawable);
    }

    /**
     * 释放 View 的背景位图
     */
    public static void releaseBackground(View view) {
        Drawable drawable = view.getBackground();
        view.setBackgroundDrawable(null);
        recycle(drawable);
    }

    private static void recycle(Drawable drawable) {
        // Only a BitmapDrawable holds a bitmap to free; other drawables and null are ignored, and
        // a bitmap already recycled is not recycled again.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled())
                bitmap.recycle();
        }
    }
}
