/*
 * Checks how JPushReceiver handles push broadcasts under Robolectric: uploading the registration
 * id, where an opened notification leads depending on login state and on which task is on top, and
 * stopping and resuming push from the settings switch. Broadcasts are limited to the app's own
 * package, and the main looper is idled so the receiver runs before the next started activity is
 * read from the shadow application. The running task is set through the shadow ActivityManager,
 * and ActivityStack is emptied to model an app with no open screens.
 */
package com.calmeria.androidapp.receive;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.Screens;
import com.calmeria.androidapp.app.ActivityStack;
import com.calmeria.androidapp.fragment.activitys.AboutusActivity;
import com.calmeria.androidapp.fragment.activitys.WelcomeActivity;
import com.calmeria.androidapp.fragment.person.Person_MessageActivity;
import com.calmeria.androidapp.fragment.setting.SettingPushMessageActivity;
import com.calmeria.androidapp.util.AccountInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push receipt through JPushReceiver and the JPush stand-in: registration id, opened notifications, stop/resume. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set before each test from Screens.server().
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Screens.server();
    }

    private Intent started() {
        // Idling first lets the receiver's posted work run; the call returns null if nothing was
        // started.
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The app's own task, or another app's, is on top of the device. */
    private void topTask(String packageName) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Only the top activity's package matters here, so a made-up class name inside that
        // package is enough.
        task.topActivity = new ComponentName(packageName, packageName + ".Main");
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    private Intent openNotification() {
        // setPackage limits delivery to this app's own receivers.
        context.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(context.getPackageName()));
        return started();
    }

    private static void clearStack() {
        // finishAll runs only when the stack holds screens.
        if (!ActivityStack.getInstance().isEmpty()) {
            ActivityStack.getInstance().finishAll();
        }
    }

    @Test
    public void theRegistrationIdAnnouncedAtStartIsSentOnceAndStored() throws Exception {
        final String id = JPushInterface.getRegistrationID(context);
        // The id JPush hands out at start is uploaded and stored, so the test waits until
        // AccountInfo holds it.
        Screens.waitFor(() -> id.equals(AccountInfo.getRegistrationId(context)));
        assertEquals(id, server.pushId(null));

        // A second, different id is broadcast. The test idles, sleeps half a second and idles
        // again to give any upload time, then checks that both the server and the stored id still
        // hold the first one.
        context.sendBroadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID).setPackage(context.getPackageName())
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "another" + id));
        ShadowLooper.idleMainLooper();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(id, server.pushId(null));
        assertEquals(id, AccountInfo.getRegistrationId(context));
    }

    @Test
    public void anOpenedNotificationOpensTheMessagesWhenLoggedInElseTheApp() {
        // No screens and the launcher on top: the notification starts the welcome screen in a new
        // task with CLEAR_TOP.
        clearStack();
        topTask("com.android.launcher");
        Intent welcome = openNotification();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, welcome.getFlags());

        // With the app on top and a screen open, the current screen is brought forward with
        // SINGLE_TOP instead of starting anything new.
        Screens.open(new Intent(context, AboutusActivity.class));
        topTask(context.getPackageName());
        Intent current = openNotification();
        assertEquals(AboutusActivity.class.getName(), current.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP, current.getFlags());

        Screens.login("13300000003", 0);
        // Clears the intents queued during login, so the next one read is the notification's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Intent messages = openNotification();
        assertEquals(Person_MessageActivity.class.getName(), messages.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, messages.getFlags());
        assertFalse(messages.hasExtra("isBackToHomePageActivity"));

        // Logged in, but with no screens and the launcher on top: the messages screen gets the
        // flag that sends back to the home page when leaving it.
        clearStack();
        topTask("com.android.launcher");
        messages = openNotification();
        assertEquals(Person_MessageActivity.class.getName(), messages.getComponent().getClassName());
        assertTrue(messages.getBooleanExtra("isBackToHomePageActivity", false));

        // the system lists no task at all (it shows only the app's own, and there is none)
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.<ActivityManager.RunningTaskInfo>emptyList());
        assertTrue(openNotification().getBooleanExtra("isBackToHomePageActivity", false));
    }

    /** Opens the push settings, taps the master switch and leaves the screen. */
    private void toggleMasterSwitch() {
        // A fresh settings screen is built each time. The first ListView inside the settings
        // container holds the master switch at item 0, and the screen is destroyed afterwards.
        ActivityController<SettingPushMessageActivity> settings = Robolectric.buildActivity(SettingPushMessageActivity.class).setup();
        ShadowLooper.idleMainLooper();
        Activity screen = settings.get();
        ListView list = Screens.find(screen.findViewById(R.id.settings_container), ListView.class).get(0);
        list.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        settings.pause().stop().destroy();
    }

    @Test
    public void thePushServiceStopsAndResumesWithTheSettingsSwitch() {
        assertFalse(JPushInterface.isPushStopped(context));
        toggleMasterSwitch();
        Screens.waitFor(() -> JPushInterface.isPushStopped(context));
        toggleMasterSwitch();
        Screens.waitFor(() -> !JPushInterface.isPushStopped(context));
    }
}
