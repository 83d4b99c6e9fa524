/*
 * Receives JPush broadcasts and acts on two of them. A new registration id is uploaded only when
 * none is stored locally, and RegistrationIdSaver saves it after success. An opened notification
 * launches the message screen when a private code is stored, and otherwise an app screen chosen by
 * whether the app is backgrounded. Custom messages, received notifications and the delete action
 * are only logged. "Backgrounded" here requires both that the top running task belongs to another
 * package and that ActivityStack is empty.
 */
package com.calmeria.androidapp.receive;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.app.ActivityStack;
import com.calmeria.androidapp.app.ApiProvider;
import com.calmeria.androidapp.util.AccountInfo;
import com.calmeria.androidapp.util.NotificationHelper;
import com.calmeria.androidapp.util.UserPrefs;
import com.calmeria.androidapp.fragment.activitys.WelcomeActivity;
import com.calmeria.androidapp.fragment.homepage.HomePageFragmentActivity;
import com.calmeria.androidapp.fragment.person.Person_MessageActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 自定义接收器
 */
public class JPushReceiver extends BroadcastReceiver {
    /**
     * Tag shared by every log line in this receiver.
     */
    private static final String LOG_TAG = "JPush";

    /**
     * 广播接收器action
     */
    public static final String MESSAGE_RECEIVED_ACTION = "mobi.app.anjd.jpush.MESSAGE_RECEIVED_ACTION";

    /**
     * Compared against a parsed payload's title in clearNotification.
     */
    public static final String USER_MESSAGE_KEY = "userMessage";

    public static final String NOTIFICATION_DELETE_ACTION = "mobi.app.anjd.jpush.NOTIFICATION_DELETE_ACTION";

    public static final int PUSH_CODE_FIRST = 10002;

    public static final int PUSH_CODE_SECOND = 10003;

    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Every extra is logged through bundleToString, which tolerates a null bundle, before
        // dispatch.
        Log.i(LOG_TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

        // Each branch calls equals on the constant, so a null action matches no branch and the
        // intent is ignored.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String registrationId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.e(LOG_TAG, "[MyReceiver] 接收Registration Id : " + registrationId);

            // An empty id is ignored. The upload runs only while AccountInfo holds no id, so once
            // one is saved, later different ids are never sent.
            if (!TextUtils.isEmpty(registrationId)) {
                String registeredID = AccountInfo.getRegistrationId(context);

                if (TextUtils.isEmpty(registeredID)) {
                    // The result is observed on the main thread. Success stores the id through
                    // RegistrationIdSaver; failure goes to RegistrationErrorHandler and stores
                    // nothing, so the next registration broadcast tries again.
                    ApiProvider
                            .getApiService()
                            .updatePushId(registrationId)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new RegistrationIdSaver(this,context,registrationId), new RegistrationErrorHandler(this));
                }
            }

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.e(LOG_TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.toString());
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            // getInt yields 0 when the extra is absent.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.i(LOG_TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.i(LOG_TAG, "[MyReceiver] 用户点击打开了通知");
            Log.e(LOG_TAG, bundleToString(bundle));

            openNotification(context, bundle);
        } else if (NOTIFICATION_DELETE_ACTION.equals(intent.getAction())) {
            Log.e(LOG_TAG, "[MyReceiver] delete ");
        }
    }

    /**
     * The bundle is not consulted; routing depends only on stored preferences and app state.
     */
    private void openNotification(Context context, Bundle bundle) {
        openMessageOrHome(context);
    }

    private void clearNotification(Context context, Bundle bundle, int notificationId) {
        // Clears only when the bundle carries EXTRA_EXTRA. The notification is cleared when the
        // payload fails to parse or has a non-empty title, and left alone when the parsed title is
        // empty.
        if (bundle != null && bundle.containsKey(JPushInterface.EXTRA_EXTRA)) {
            PushPayload payload = parsePushExtra(bundle.getString(JPushInterface.EXTRA_EXTRA));
            if (payload != null) {
                if (!TextUtils.isEmpty(payload.getTitle())) {
                    if (payload.getTitle().equals(JPushReceiver.USER_MESSAGE_KEY)) {
                        JPushInterface.clearNotificationById(context, notificationId);

                    } else {
                        // Whether or not the title equals USER_MESSAGE_KEY, the same clear call is
                        // made.
                        JPushInterface.clearNotificationById(context, notificationId);
                    }
                }
            } else {
                Log.e(LOG_TAG, "--NotificationReturn can is null");
                JPushInterface.clearNotificationById(context, notificationId);
            }

        }
    }

    private PushPayload parsePushExtra(String extra) {
        Gson gson = null;
        GsonBuilder gb = new GsonBuilder();
        // With this setting only @Expose fields of PushPayload are read from the JSON.
        gb.excludeFieldsWithoutExposeAnnotation();
        gson = gb.create();
        PushPayload pushPayload = null;
        try {
            pushPayload = gson.fromJson(
                extra, PushPayload.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return pushPayload;
    }

    private void openMessageOrHome(Context context) {
        String priCode = new UserPrefs(context).getPrivateCode();

        // With a non-empty private code the message screen opens; otherwise openAppActivity picks
        // the target.
        if (!TextUtils.isEmpty(priCode)) {
            Intent intent = new Intent(context, Person_MessageActivity.class);

            // The isBackToHomePageActivity extra is added only when isAppBackgrounded reports
            // true.
            if (isAppBackgrounded(context)) {
                intent.putExtra("isBackToHomePageActivity", true);
            }
            // NEW_TASK is required to start an activity from a receiver's non-Activity context.
            // CLEAR_TOP reuses an existing instance by finishing the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            openAppActivity(context);
        }
    }

    private void openAppActivity(Context context) {
        // In the foreground, the class of ActivityStack's current activity is reopened, falling
        // back to HomePageFragmentActivity. SINGLE_TOP keeps a second copy from stacking on top of
        // it.
        if (!isAppBackgrounded(context)) {
            Activity activity = ActivityStack.getInstance().getCurrentActivity();
            Class<? extends Activity> clazz = null;
            if (activity != null) {
                clazz = activity.getClass();
            }

            if (clazz == null) {
                clazz = HomePageFragmentActivity.class;
            }

            Intent intent = new Intent(context, clazz);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } else {
            // Backgrounded: restart from WelcomeActivity.
            Intent intent = new Intent(context, WelcomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    private boolean isAppBackgrounded(Context context) {
        boolean isBackground;

        // Both conditions must hold. For example, if another app is in front but ActivityStack
        // still holds activities, the result is false.
        if (!isTopActivityOwnApp(context) &&  ActivityStack.getInstance().isEmpty()) {
            isBackground = true;
            Log.v(LOG_TAG, "true");
        } else {
            isBackground = false;
            Log.v(LOG_TAG, "false");
        }

        return isBackground;
    }

    // 打印所有的 intent extra 数据
    private static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "bundle is null";
        }

        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // Known int and boolean keys use typed getters. Every other key goes through
            // getString, which returns null for non-string values, so those values print as
            // "null".
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }

        return sb.toString();
    }

    private String orDefaultTitle (String title) {
        // Null or empty titles fall back to the fixed label, for example "" gives "示例应用".
        return TextUtils.isEmpty(title) ? "示例应用" : title;
    }

    private void showNotification(Context context, String tickerText, String title, Bundle bundle, int notificationId) {
        // tickerText and title are passed as the two strings, and a tap on the notification opens
        // HomePageFragmentActivity.
        NotificationHelper.showNotification(context, HomePageFragmentActivity.class, tickerText, title, R.mipmap.anjd_app_icon, R.mipmap.anjd_app_icon, notificationId);

    }

    private boolean isTopActivityOwnApp(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the topmost task is requested; with no task listed the app is not on top.
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = manager.getRunningTasks(1);
        if (runningTaskInfo.isEmpty()) return false;
        ComponentName cn = runningTaskInfo.get(0).topActivity;

        // The package of the top task's top activity; an empty one counts as not ours.
        String currentPackage = cn.getPackageName();
        Log.e(LOG_TAG, "package=" + currentPackage);

        return !TextUtils.isEmpty(currentPackage) && currentPackage.equals(context.getPackageName());
    }

    private class PushPayload {
        @Expose
        private String title;
        @Expose
        private String message;
        @Expose
        private String category;
        @Expose
        private String imageUrl;
        @Expose
        private String linkUrl;
        @Expose
        private String msgType;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }
    }
}
