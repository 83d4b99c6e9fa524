// Stand-in for the Umeng update SDK's UmengUpdateAgent (update server not reachable here): every check answers
// "no update" (status 1, the installed version) to the listener, posted on the main thread like a server reply.
package com.umeng.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    private static final int STATUS_NO_UPDATE = 1;

    private static UmengUpdateListener updateListener;

    public static void update(Context context) {
        final UpdateResponse response = new UpdateResponse();
        try {
            response.version = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            response.version = "";
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (updateListener != null) {
                    updateListener.onUpdateReturned(STATUS_NO_UPDATE, response);
                }
            }
        });
    }

    public static void forceUpdate(Context context) {
        update(context);
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    /**
     * Ignored here and below; in Umeng these choose patch downloads and Wi-Fi-only checks.
     */
    public static void setDeltaUpdate(boolean deltaUpdate) {
    }

    public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
    }

    /** There is never an update to offer, so there is no dialog to show. */
    public static void showUpdateDialog(Context context, UpdateResponse updateResponse) {
    }
}
