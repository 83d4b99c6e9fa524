/*
 * Posts a notification whose tap opens the given activity, with title, text, icons and the default
 * sound, vibration and lights. On Android 8.0 and later it first registers a channel and rebuilds
 * the notification to carry that channel's id. It then posts the notification under
 * notificationId.
 */
package com.calmeria.androidapp.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

public class NotificationHelper {
    /**
     * Every notification goes into this single channel.
     */
    private static final String CHANNEL_ID = "anjd_notice";

    /**
     * 显示通知，点击后打开 target
     */
    public static void showNotification(Context context, Class<? extends Activity> target, String title,
                                        String content, int smallIcon, int largeIcon, int notificationId) {
        Intent intent = new Intent(context, target);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // notificationId doubles as the request code, so each id gets its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes that intent's extras when the id is reused.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL);
        Notification notification = builder.build();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android 8.0 起通知必须属于某个通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel's visible name comes from the title of the notification being shown.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
            notification = Notification.Builder.recoverBuilder(context, notification).setChannelId(CHANNEL_ID).build();
        }
        manager.notify(notificationId, notification);
    }
}
