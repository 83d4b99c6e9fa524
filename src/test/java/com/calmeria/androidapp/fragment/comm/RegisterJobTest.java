/*
 * Drives registration and password reset end to end under Robolectric against the StubServer from
 * Screens.server(), typing and tapping through LoginJobTest's type, tap and tapAndWait and
 * following each started screen with Screens.next. Step 1 (mobile, captcha, invite code) must pass
 * before the SMS screen opens, and waitForCode then holds the test until the server has recorded a
 * code and the screen names the mobile. The resend countdown is driven by seconds, which advances
 * the main looper's clock. Offline cases clear the shadow ConnectivityManager's active network and
 * restore it in a finally block, so a failed assertion cannot leave later tests offline.
 */
package com.calmeria.androidapp.fragment.comm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.Screens;
import com.calmeria.androidapp.fragment.homepage.HomePageFragmentActivity;
import com.calmeria.androidapp.fragment.person.Person_ProfileActivity;
import com.calmeria.androidapp.util.AccountInfo;
import com.calmeria.androidapp.util.CaptchaHelper;
import com.calmeria.androidapp.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;

import static com.calmeria.androidapp.fragment.comm.LoginJobTest.tap;
import static com.calmeria.androidapp.fragment.comm.LoginJobTest.tapAndWait;
import static com.calmeria.androidapp.fragment.comm.LoginJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {
    /**
     * Set by setUp before each test; the tests seed it with addUser and read back what it saw
     * through lastCode, lastQuery and pushId.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Screens.server();
    }

    /**
     * Moves the looper's clock on a second at a time, one countdown step each: a frame drawn after a step moves the
     * clock on too, so one long idle would end before the last step.
     */
    static void seconds(int n) {
        // In the first test, seconds(30) then seconds(31) take the 60-second countdown to 30 and
        // then past zero, 61 ticks in all, one looper idle per tick.
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException if the view with this id is not a TextView; the text is copied
        // into a String so assertions can compare it with equals.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The login screen as the my-account tab opens it for a guest. */
    static Activity loginScreen() {
        // For a guest, tapping the person tab on the home screen starts the login screen, and
        // Screens.next returns that started activity.
        Activity home = Screens.open(new Intent(RuntimeEnvironment.getApplication(), HomePageFragmentActivity.class));
        tap(home, R.id.main_btn_person);
        return Screens.next(home);
    }

    /** Step 1: mobile, captcha (as the image shows it) and invite code. */
    static void fillVerify(Activity verify, String mobile, String invite) {
        type(verify, R.id.register_mobile_cet, mobile);
        // The code is read from the CaptchaHelper singleton, so it matches the image last
        // generated; after a tap on the image makes a new one, the field has to be typed again.
        type(verify, R.id.pic_code_cet, CaptchaHelper.getInstance().getCode());
        // Passing an empty string clears the field, which is how the tests go on without an
        // invitation.
        type(verify, R.id.invite_code_cet, invite);
    }

    /** Step 2 opened: waits until the SMS code is sent. */
    void waitForCode(final Activity register, final String mobile) {
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions are needed: a recorded code shows the send request reached the
                // server, and the mobile in the label shows the screen has handled the reply.
                return server.lastCode(mobile) != null && text(register, R.id.verify_mobile_text).contains(mobile);
            }
        });
    }

    @Test
    public void registerFromTheLoginScreenLogsTheNewUserIn() {
        Activity login = loginScreen();
        tap(login, R.id.register_text);
        Activity verify = Screens.next(login);
        // Opened from the login screen's register link the invite row is visible; the
        // forgot-password path in the third test expects it GONE on the same verify activity.
        assertEquals(View.VISIBLE, verify.findViewById(R.id.invite_code_layout).getVisibility());
        fillVerify(verify, "13500000010", "");
        tap(verify, R.id.register_next_btn);
        Activity register = Screens.next(verify);
        waitForCode(register, "13500000010");
        assertEquals("验证码已发送至手机13500000010", text(register, R.id.verify_mobile_text));
        // The countdown starts at 60 with the resend button disabled until it runs out.
        assertEquals("60s后重发", text(register, R.id.resend_button));
        assertFalse(register.findViewById(R.id.resend_button).isEnabled());
        seconds(30);
        assertEquals("30s后重发", text(register, R.id.resend_button));
        // After 30 more ticks plus one the countdown has passed zero: the button is enabled again
        // with its resend label and the customer service phone appears.
        seconds(31);
        assertEquals("重新发送", text(register, R.id.resend_button));
        assertTrue(register.findViewById(R.id.resend_button).isEnabled());
        assertEquals(View.VISIBLE, register.findViewById(R.id.service_phone_text).getVisibility());
        assertEquals(register.getString(R.string.customer_service_phone), text(register, R.id.service_phone_text));
        tap(register, R.id.resend_button);
        // Resending restarts the countdown at 60; waitFor is needed because the label only resets
        // once the resend has been handled.
        Screens.waitFor(() -> text(register, R.id.resend_button).equals("60s后重发"));
        assertFalse(register.findViewById(R.id.resend_button).isEnabled());
        // the agreement box enables the button
        CheckBox agree = (CheckBox) register.findViewById(R.id.check_protocol);
        // The box starts checked, so the button is enabled before anything is typed.
        assertTrue(register.findViewById(R.id.register_btn).isEnabled());
        agree.setChecked(false);
        assertFalse(register.findViewById(R.id.register_btn).isEnabled());
        agree.setChecked(true);
        type(register, R.id.register_pwd_pet, "pwd123");
        // The SMS code typed is the last one the server recorded, that is the code from the
        // resend, not the first one.
        type(register, R.id.pic_code_cet, server.lastCode("13500000010"));
        tap(register, R.id.register_btn);
        Activity success = Screens.next(register);
        assertEquals(RegisterSuccessActivity.class, success.getClass());
        UserPrefs prefs = new UserPrefs(success);
        assertEquals("13500000010", prefs.getMobile());
        // The register query as the server saw it must not contain the text password, and a stored
        // private code shows the new user was logged in.
        assertFalse(server.lastQuery("/register.app").contains("password"));
        assertFalse(prefs.getPrivateCode().isEmpty());
        // The push registration id is both sent to the server for this mobile and kept locally in
        // AccountInfo.
        assertEquals(JPushInterface.getRegistrationID(success), server.pushId("13500000010"));
        assertEquals(JPushInterface.getRegistrationID(success), AccountInfo.getRegistrationId(success));
        assertEquals("1万元体验金已充值成功", text(success, R.id.tiyanjin_charge_success));
        // The later link goes to the home screen and finishes the success screen, which is then
        // reopened to try its other button.
        tap(success, R.id.open_later_text);
        assertEquals(HomePageFragmentActivity.class, Screens.next(success).getClass());
        assertTrue(success.isFinishing());

        success = Screens.open(new Intent(success, RegisterSuccessActivity.class));
        tap(success, R.id.open_account_btn);
        Activity profile = Screens.next(success);
        assertEquals(Person_ProfileActivity.class, profile.getClass());
        // The profile screen gets the isBackToHomePageActivity extra set to true.
        assertTrue(profile.getIntent().getBooleanExtra("isBackToHomePageActivity", false));
    }

    @Test
    public void registerStepsRefuseBadInputAndServerErrors() {
        // An existing user, so that mobile hits the already-registered check further down.
        server.addUser("13500000011", "abc123");
        Activity verify = Screens.open(new Intent(RuntimeEnvironment.getApplication(), RegisterVerifyActivity.class).putExtra("type", 0));
        // These four checks come back from plain tap, while the server's answers further down need
        // tapAndWait; here the ten-digit mobile is refused as malformed.
        assertEquals("请输入手机号", tap(verify, R.id.register_next_btn));
        type(verify, R.id.register_mobile_cet, "1350000001");
        assertEquals("请输入正确的手机号", tap(verify, R.id.register_next_btn));
        type(verify, R.id.register_mobile_cet, "13500000012");
        assertEquals("请输入图形验证码", tap(verify, R.id.register_next_btn));
        type(verify, R.id.pic_code_cet, "!!!!");
        assertEquals("图形验证码不正确", tap(verify, R.id.register_next_btn));
        fillVerify(verify, "13500000011", "");
        assertEquals("该手机号已注册", tapAndWait(verify, R.id.register_next_btn));
        fillVerify(verify, "13500000012", "nobody");
        assertEquals("邀请码不存在", tapAndWait(verify, R.id.register_next_btn));
        // a tap on the image makes a new captcha, and the one shown before no longer passes
        String old = CaptchaHelper.getInstance().getCode();
        tap(verify, R.id.code_img);
        type(verify, R.id.invite_code_cet, "");
        // The new captcha may by chance equal the old one ignoring case; then the stale-code check
        // is skipped instead of failing.
        if (!old.equalsIgnoreCase(CaptchaHelper.getInstance().getCode())) {
            type(verify, R.id.pic_code_cet, old);
            assertEquals("图形验证码不正确", tap(verify, R.id.register_next_btn));
        }
        // Typed in lower case, so the step passes only if the captcha comparison ignores case.
        type(verify, R.id.pic_code_cet, CaptchaHelper.getInstance().getCode().toLowerCase());
        tap(verify, R.id.register_next_btn);
        Activity register = Screens.next(verify);
        waitForCode(register, "13500000012");
        assertEquals("请输入密码", tap(register, R.id.register_btn));
        type(register, R.id.register_pwd_pet, "abc");
        // Three characters fall short of the 6 to 16 letters or digits the message asks for.
        assertEquals("密码为6-16位字母或数字", tap(register, R.id.register_btn));
        type(register, R.id.register_pwd_pet, "abc123");
        assertEquals("请输入短信验证码", tap(register, R.id.register_btn));
        type(register, R.id.pic_code_cet, "000000");
        // A wrong SMS code is refused by the server, and the button is enabled again for another
        // try.
        assertEquals("验证码错误或已过期", tapAndWait(register, R.id.register_btn));
        assertTrue(register.findViewById(R.id.register_btn).isEnabled());
        // offline the register fails: no success screen, the button works again
        ConnectivityManager cm = (ConnectivityManager) register.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network info the app treats the device as offline; the value saved just
        // before is put back in finally.
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            type(register, R.id.pic_code_cet, server.lastCode("13500000012"));
            assertEquals("网络连接失败", tapAndWait(register, R.id.register_btn));
        } finally {
            shadowOf(cm).setActiveNetworkInfo(online);
        }
        // No started activity, an enabled button and an empty private code together show the
        // offline attempt neither moved on nor logged in.
        assertNull(shadowOf(register).getNextStartedActivity());
        assertTrue(register.findViewById(R.id.register_btn).isEnabled());
        assertTrue(new UserPrefs(register).getPrivateCode().isEmpty());
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithTheNewOne() {
        // The account to reset; 13500000014 stays unregistered to hit the not-registered check.
        server.addUser("13500000013", "abc123");
        Activity login = loginScreen();
        tap(login, R.id.forget_pwd_text);
        Activity verify = Screens.next(login);
        assertEquals(View.GONE, verify.findViewById(R.id.invite_code_layout).getVisibility());
        fillVerify(verify, "13500000014", "");
        assertEquals("手机号未被注册", tapAndWait(verify, R.id.register_next_btn));
        fillVerify(verify, "13500000013", "");
        tap(verify, R.id.register_next_btn);
        Activity reset = Screens.next(verify);
        waitForCode(reset, "13500000013");
        // On the reset path the same screen relabels its button and hides the agreement row, so
        // the button is enabled with no box to check.
        assertEquals("重置密码", text(reset, R.id.register_btn));
        assertEquals(View.GONE, reset.findViewById(R.id.protocol_layout).getVisibility());
        assertTrue(reset.findViewById(R.id.register_btn).isEnabled());
        type(reset, R.id.register_pwd_pet, "new456");
        type(reset, R.id.pic_code_cet, "000000");
        assertEquals("验证码错误或已过期", tapAndWait(reset, R.id.register_btn));
        // a failed reset can be tried again
        assertTrue(reset.findViewById(R.id.register_btn).isEnabled());
        type(reset, R.id.pic_code_cet, server.lastCode("13500000013"));
        tap(reset, R.id.register_btn);
        Activity again = Screens.next(reset);
        assertEquals(LoginActivity.class, again.getClass());
        // A successful reset starts a login screen and finishes the reset screen.
        assertTrue(reset.isFinishing());
        // The reset query as the server saw it must not contain the text pwd.
        assertFalse(server.lastQuery("/resetPwd.app").contains("pwd"));
        // The login screen comes up with the mobile already filled in.
        assertEquals("13500000013", text(again, R.id.login_mobile_cet));
        type(again, R.id.login_pwd_pet, "abc123");
        assertEquals("密码错误，还可以尝试4次", tapAndWait(again, R.id.login_btn));
        // Reopened from its own intent, so the mobile is prefilled again and only the new password
        // is typed.
        again = Screens.open(again.getIntent());
        type(again, R.id.login_pwd_pet, "new456");
        tap(again, R.id.login_btn);
        assertEquals(HomePageFragmentActivity.class, Screens.next(again).getClass());
        // Logging in with the new password lands on the home screen and stores the mobile in
        // UserPrefs.
        assertEquals("13500000013", new UserPrefs(again).getMobile());
    }
}
