/*
 * Robolectric tests of account jobs: changing the password from the settings screen, logging out,
 * being sent back to login when the same mobile logs in elsewhere, and sending feedback. Taps,
 * typing and toast reading are shared with LoginJobTest and RegisterJobTest. call() asks the
 * server directly over HTTP, acting as another client, and checks the errorCode the app would get.
 * tapText finds a clickable row by its label, and waitFinishing polls until a screen closes.
 */
package com.calmeria.androidapp.fragment.comm;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.Screens;
import com.calmeria.androidapp.data.entities.Alarm;
import com.calmeria.androidapp.fragment.activitys.ServiceActivity;
import com.calmeria.androidapp.fragment.person.Person_ProfileSettingActivity;
import com.calmeria.androidapp.util.CaptchaHelper;
import com.calmeria.androidapp.util.DbHelper;
import com.calmeria.androidapp.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static com.calmeria.androidapp.fragment.comm.LoginJobTest.tap;
import static com.calmeria.androidapp.fragment.comm.LoginJobTest.tapAndWait;
import static com.calmeria.androidapp.fragment.comm.LoginJobTest.type;
import static com.calmeria.androidapp.fragment.comm.RegisterJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = Screens.server();
    }

    /** A call to the stand-in from outside the app (another device); returns the answer's errorCode. */
    int call(String pathAndQuery) throws Exception {
        // The whole body is read in one token, because the \A delimiter matches only at the start
        // of the input.
        try (InputStream in = new URL(server.url() + pathAndQuery).openStream()) {
            String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // The regex, with (?s) so that . also crosses newlines, keeps only the number after
            // "errorCode":. If that key is missing, the whole body remains and parseInt throws
            // NumberFormatException.
            return Integer.parseInt(body.replaceAll("(?s).*\"errorCode\":(-?\\d+).*", "$1"));
        }
    }

    /** Taps the table row (or dialog button) that shows this text. */
    static void tapText(View root, String label) {
        for (TextView view : Screens.find(root, TextView.class)) {
            if (view.getText().toString().equals(label)) {
                View row = view;
                // Labels sit inside rows, so the loop climbs from the text to the nearest view
                // that has a click listener (possibly the text itself) and clicks that view.
                while (!row.hasOnClickListeners()) {
                    row = (View) row.getParent();
                }
                row.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // The AssertionError names the label that no TextView showed.
        throw new AssertionError("no " + label);
    }

    static void waitFinishing(final Activity a) {
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        });
    }

    @Test
    public void modifyThePasswordFromSettings() throws Exception {
        Screens.login("13500000020", 0);
        Activity settings = Screens.open(new Intent(app, Person_ProfileSettingActivity.class));
        tapText(settings.getWindow().getDecorView(), "登录密码");
        Activity modify = Screens.next(settings);
        assertEquals(ModifyPwdActivity.class, modify.getClass());
        // The checks run in a fixed order, one message per tap: old password, new password,
        // password format (a space fails it), then a missing captcha and a wrong captcha.
        assertEquals("请输入原密码", tap(modify, R.id.confirm_btn));
        type(modify, R.id.modify_old_pwd, "wrong1");
        assertEquals("请输入密码", tap(modify, R.id.confirm_btn));
        type(modify, R.id.modify_new_pwd, "new 78");
        assertEquals("密码为6-16位字母或数字", tap(modify, R.id.confirm_btn));
        type(modify, R.id.modify_new_pwd, "new789");
        assertEquals("请输入图形验证码", tap(modify, R.id.confirm_btn));
        type(modify, R.id.pic_code_cet, "!!!!");
        assertEquals("图形验证码不正确", tap(modify, R.id.confirm_btn));
        // The captcha is typed in lower case and still passes, so the check ignores case.
        type(modify, R.id.pic_code_cet, CaptchaHelper.getInstance().getCode().toLowerCase());
        // The screen must stay open after the server rejects the old password.
        assertEquals("原密码错误", tapAndWait(modify, R.id.confirm_btn));
        assertFalse(modify.isFinishing());
        type(modify, R.id.modify_old_pwd, "abc123");
        assertEquals("修改密码成功", tapAndWait(modify, R.id.confirm_btn));
        assertTrue(modify.isFinishing());
        // No parameter whose name contains Pwd may appear in the request's query.
        assertFalse(server.lastQuery("/modifyPwd.app").contains("Pwd"));
        // The old password now gives errorCode 1 and the new one gives 0.
        assertEquals(1, call("/login.app?mobile=13500000020&password=abc123"));
        assertEquals(0, call("/login.app?mobile=13500000020&password=new789"));
    }

    @Test
    public void logoutDropsTheSessionAndTheLocalUser() throws Exception {
        Screens.login("13500000021", 0);
        String token = new UserPrefs(app).getPrivateCode();
        Alarm alarm = new Alarm();
        alarm.productNo = "P1";
        // The alarm is set an hour ahead (3,600,000 ms), so it is still pending when the logout
        // clears it.
        alarm.alarmtime = System.currentTimeMillis() + 3600000L;
        DbHelper.save(alarm);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.notify(7, new Notification.Builder(app, "default").setSmallIcon(R.mipmap.ic_launcher).build());
        Activity settings = Screens.open(new Intent(app, Person_ProfileSettingActivity.class));
        // The settings screen masks the middle four digits of the mobile number.
        assertEquals("绑定手机：135****0021", text(settings, R.id.person_mobile_text));
        tap(settings, R.id.loginout_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("确认要退出账户吗？"));
        tapText(dialog.getWindow().getDecorView(), "确定");
        Activity login = Screens.next(settings);
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals(LoginActivity.INDEX_HOME, login.getIntent().getIntExtra("index", 0));
        assertTrue(settings.isFinishing());
        assertFalse(dialog.isShowing());
        assertTrue(new UserPrefs(app).getPrivateCode().isEmpty());
        assertTrue(DbHelper.query(Alarm.class, null, null).isEmpty());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        // The server must have dropped the session: the old token now gets errorCode 904.
        assertEquals(904, call("/getUnReadMsgCount.app?privateToken=" + token));
    }

    @Test
    public void aLoginElsewhereSendsTheUserBackToLogin() throws Exception {
        Screens.login("13500000022", 0);
        // A second login from outside the app succeeds and replaces the app's token on the server.
        assertEquals(0, call("/login.app?mobile=13500000022&password=abc123"));
        // the next screen's request carries the replaced token
        final Activity feedback = Screens.open(new Intent(app, FeedbackActivity.class));
        Activity login = Screens.next(feedback);
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals(LoginActivity.INDEX_HOME, login.getIntent().getIntExtra("index", 0));
        assertEquals("13500000022已在其他设备上登录，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(new UserPrefs(app).getPrivateCode().isEmpty());
        assertEquals(null, ((FeedbackActivity) feedback).getCurrentUser());
    }

    @Test
    public void sendFeedbackFromTheServiceScreen() {
        Screens.login("13500000023", 0);
        Activity service = Screens.open(new Intent(app, ServiceActivity.class));
        tapText(service.getWindow().getDecorView(), "意见反馈");
        final Activity feedback = Screens.next(service);
        assertEquals(FeedbackActivity.class, feedback.getClass());
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // With an empty box, the counter shows 200 characters left.
                return text(feedback, R.id.content_count_text).equals("200字");
            }
        });
        assertFalse(feedback.findViewById(R.id.submit_btn).isEnabled());
        // performClick runs the listener even on a disabled button, so the test expects the prompt
        // to appear.
        assertEquals("请输入反馈内容", tap(feedback, R.id.submit_btn));
        type(feedback, R.id.content_edit, "希望增加更多产品");
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The 8 characters typed leave 200 − 8 = 192.
                return text(feedback, R.id.content_count_text).equals("192字");
            }
        });
        assertTrue(feedback.findViewById(R.id.submit_btn).isEnabled());
        tap(feedback, R.id.submit_btn);
        waitFinishing(feedback);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The newest feedback stored by the server carries the user's mobile and the text sent.
        assertEquals("13500000023", server.feedback().get(server.feedback().size() - 1).get("mobile"));
        assertEquals("希望增加更多产品", server.feedback().get(server.feedback().size() - 1).get("content"));
    }
}
