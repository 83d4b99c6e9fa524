/*
 * Robolectric tests of the login screen against the StubServer: what a successful login saves and
 * sends, the order of the input checks, the captcha and the lock after five wrong passwords, and
 * where the screen goes next according to its index extra. The static helpers type, tap and
 * tapAndWait are shared with the other job tests in this package. They set text directly, click,
 * and return the latest toast, so each step can assert the exact message.
 */
package com.calmeria.androidapp.fragment.comm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.Screens;
import com.calmeria.androidapp.fragment.homepage.HomePageFragmentActivity;
import com.calmeria.androidapp.fragment.homepage.HomePageSignCalendarActivity;
import com.calmeria.androidapp.model.RxBus;
import com.calmeria.androidapp.util.AccountInfo;
import com.calmeria.androidapp.util.CaptchaHelper;
import com.calmeria.androidapp.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.jpush.android.api.JPushInterface;
import rx.functions.Action1;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Screens.server();
    }

    /**
     * This sets the text directly, with no key events, so the field's text watchers still see the
     * change.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps a view and lets the click debouncer (one click per frame, app-wide) open again. */
    static String tap(Activity a, int id) {
        // Resetting first means the result holds only this tap's toast, or null when none was
        // shown.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps and waits for the toast that the answer brings. */
    static String tapAndWait(Activity a, int id) {
        tap(a, id);
        // This waits for the first toast after the tap, meaning the one that the server's answer
        // brings. If the tap already toasted at once, it returns at once.
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }

    static Activity login(int index, String mobile, String pwd) {
        // The index extra decides where a successful login leads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("index", index);
        Activity login = Screens.open(intent);
        type(login, R.id.login_mobile_cet, mobile);
        type(login, R.id.login_pwd_pet, pwd);
        return login;
    }

    @Test
    public void loginFromTheMyAccountTabSavesTheUserAndOpensMyAccount() {
        server.addUser("13500000001", "abc123");
        Activity home = Screens.open(new Intent(RuntimeEnvironment.getApplication(), HomePageFragmentActivity.class));
        tap(home, R.id.main_btn_person);
        Activity login = Screens.next(home);
        assertEquals(LoginActivity.class, login.getClass());
        type(login, R.id.login_mobile_cet, "13500000001");
        type(login, R.id.login_pwd_pet, "abc123");
        tap(login, R.id.login_btn);
        Activity main = Screens.next(login);
        assertEquals(HomePageFragmentActivity.class, main.getClass());
        assertTrue(main.getIntent().getBooleanExtra("toMyAccount", false));
        assertTrue(login.isFinishing());
        UserPrefs prefs = new UserPrefs(login);
        assertEquals("13500000001", prefs.getMobile());
        // No parameter named password may travel in the request.
        assertFalse(server.lastQuery("/login.app").contains("password"));
        assertFalse(prefs.getPrivateCode().isEmpty());
        assertEquals("13500000001", ((HomePageFragmentActivity) main).getCurrentUser().phone);
        // The push registration id must be stored by the app and also sent to the server for this
        // mobile.
        String pushId = JPushInterface.getRegistrationID(login);
        assertEquals(pushId, AccountInfo.getRegistrationId(login));
        assertEquals(pushId, server.pushId("13500000001"));
    }

    @Test
    public void inputIsCheckedInOrderBeforeAnythingIsSent() {
        Activity login = login(0, "", "");
        // Nothing is sent until the checks pass, in this order: empty mobile, wrong format (ten
        // digits starting with 2), empty password, then the password rule (a space fails it).
        assertEquals("请输入手机号", tap(login, R.id.login_btn));
        type(login, R.id.login_mobile_cet, "2350000000");
        assertEquals("请输入正确的手机号", tap(login, R.id.login_btn));
        type(login, R.id.login_mobile_cet, "13500000002");
        assertEquals("请输入登录密码", tap(login, R.id.login_btn));
        type(login, R.id.login_pwd_pet, "ab 12");
        assertEquals("密码为6-16位字母或数字", tap(login, R.id.login_btn));
        assertTrue(login.findViewById(R.id.login_btn).isEnabled());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aWrongPasswordAsksForTheCaptchaAndFiveFailuresLockTheAccount() {
        server.addUser("13500000003", "abc123");
        Activity login = login(0, "13500000003", "wrong1");
        assertEquals(View.GONE, login.findViewById(R.id.login_code_layout).getVisibility());
        assertEquals("密码错误，还可以尝试4次", tapAndWait(login, R.id.login_btn));
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_code_layout).getVisibility());
        assertTrue(login.findViewById(R.id.login_btn).isEnabled());
        assertFalse(login.isFinishing());
        // from now on the captcha is required, compared ignoring case; a tap on the image makes a new one
        assertEquals("请输入图形验证码", tap(login, R.id.login_btn));
        // If the new captcha equals the old one in spite of case, the wrong-code check is skipped,
        // since the first code would still pass.
        String first = CaptchaHelper.getInstance().getCode();
        tap(login, R.id.code_img);
        String code = CaptchaHelper.getInstance().getCode();
        if (!first.equalsIgnoreCase(code)) {
            type(login, R.id.pic_code_cet, first);
            assertEquals("图形验证码不正确", tap(login, R.id.login_btn));
        }
        type(login, R.id.pic_code_cet, code.toLowerCase());
        // The first failure left 4 tries. The loop uses 3 more, down to 1 left, and the next one
        // is the fifth, which locks the account. The same code is typed again in upper case and
        // still passes.
        for (int left = 3; left > 0; left--) {
            assertEquals("密码错误，还可以尝试" + left + "次", tapAndWait(login, R.id.login_btn));
            type(login, R.id.pic_code_cet, code.toUpperCase());
        }
        assertEquals("密码连续输错5次，账户已锁定，请联系客服", tapAndWait(login, R.id.login_btn));
        assertEquals(View.VISIBLE, login.findViewById(R.id.service_phone_text).getVisibility());
        assertEquals(login.getString(R.string.customer_service_phone), RegisterJobTest.text(login, R.id.service_phone_text));
        // A locked account disables the login button and saves no token.
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());
        assertTrue(new UserPrefs(login).getPrivateCode().isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void afterLoginTheScreenGoesWhereItsIndexSays() {
        server.addUser("13500000004", "abc123");
        Activity login = login(LoginActivity.INDEX_SIGN_CALENDAR, "13500000004", "abc123");
        tap(login, R.id.login_btn);
        assertEquals(HomePageSignCalendarActivity.class, Screens.next(login).getClass());

        login = login(LoginActivity.INDEX_RECOMMEND, "13500000004", "abc123");
        tap(login, R.id.login_btn);
        Activity main = Screens.next(login);
        assertTrue(main.getIntent().getBooleanExtra("toRecommend", false));

        login = login(LoginActivity.INDEX_HOME, "13500000004", "abc123");
        tap(login, R.id.login_btn);
        main = Screens.next(login);
        assertEquals(HomePageFragmentActivity.class, main.getClass());
        assertFalse(main.getIntent().getBooleanExtra("toRecommend", false));

        // opened by LoginActivity.start (a product page): the page is told to refresh and login just closes
        final List<Object> events = new ArrayList<>();
        RxBus.getInstance().register("product_detail_refresh").subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                events.add(o);
            }
        });
        // Index 0 leads nowhere else: the login posts one refresh event and finishes without
        // starting any activity.
        final Activity plain = login(0, "13500000004", "abc123");
        tap(plain, R.id.login_btn);
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return plain.isFinishing();
            }
        });
        assertEquals(1, events.size());
        assertNull(shadowOf(plain).getNextStartedActivity());
        RxBus.getInstance().unregister("product_detail_refresh");

        // leaving the screen without a login: from home it goes home, otherwise it just closes
        login = login(LoginActivity.INDEX_HOME, "", "");
        // Finishing without a login goes home for INDEX_HOME, but starts nothing for
        // INDEX_MY_ACCOUNT.
        login.finish();
        assertEquals(HomePageFragmentActivity.class, Screens.next(login).getClass());
        login = login(LoginActivity.INDEX_MY_ACCOUNT, "", "");
        login.finish();
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
