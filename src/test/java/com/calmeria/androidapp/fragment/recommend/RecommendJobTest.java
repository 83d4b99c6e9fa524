/*
 * Drives the recommend tab of the home screen end to end under Robolectric against the StubServer
 * from Screens.server(). Each test logs a user in, opens the tab, acts on views by id, and then
 * checks both the screen and what the server recorded for that mobile. Replies arrive
 * asynchronously, so the tests wait for them with Screens.waitFor polling a condition, while taps
 * idle the main looper so that posted work runs before the next check. The per-mobile places list
 * counts each info request and records its province and city, which lets the location tests
 * measure reloads. The helpers at the bottom keep one order of steps: log in, open the tab, then
 * wait for a form to show.
 */
package com.calmeria.androidapp.fragment.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.calmeria.androidapp.R;
import com.calmeria.androidapp.Screens;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;
import com.calmeria.androidapp.fragment.comm.LoginActivity;
import com.calmeria.androidapp.fragment.homepage.HomePageFragmentActivity;
import com.calmeria.androidapp.model.RxBus;
import com.calmeria.androidapp.util.AccountInfo;
import com.calmeria.androidapp.util.UserPrefs;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recommend tab: recommend info, invite code, recommender, location reload, QR code and share; recommend rule. */
@RunWith(RobolectricTestRunner.class)
public class RecommendJobTest {
    /**
     * Application context, used to build intents, to read the user's prefs and to reach the
     * package manager.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each test uses its own mobile number, so the per-mobile records read back from this server,
     * such as places, hold only that test's data.
     */
    private final StubServer server = Screens.server();

    /**
     * Guest path: tapping the recommend button without a session goes to the login screen, and a
     * successful login lands on the main screen at the recommend tab.
     */
    @Test
    public void recommendTabAfterLoginGeneratesTheInviteCodeTogglesInfoAndReloadsOnLocation() {
        String mobile = "13400000011";
        server.addUser(mobile, "abc123", 0);
        Activity guest = Screens.open(new Intent(context, HomePageFragmentActivity.class));
        tap(guest, R.id.main_btn_recommend);
        Activity login = Screens.next(guest);
        ((TextView) login.findViewById(R.id.login_mobile_cet)).setText(mobile);
        ((TextView) login.findViewById(R.id.login_pwd_pet)).setText("abc123");
        tap(login, R.id.login_btn);
        Activity main = Screens.next(login);
        // Both conditions are awaited together because the info request goes out only after a
        // location fix, so the form can show before places has an entry.
        Screens.waitFor(() -> shown(main, R.id.generate_code_layout) && places(mobile).contains("浙江省 杭州市"));
        // With no invite code yet, only the generate form and the recommender form show; the code
        // layout and the main info layout stay hidden.
        assertEquals(false, shown(main, R.id.person_code_layout) || shown(main, R.id.recommend_main_info_layout));
        assertTrue(shown(main, R.id.recommend_person_layout));
        assertEquals("2-10位字符，可使用汉字，字母，数字", ((TextView) main.findViewById(R.id.generate_code_edit)).getHint().toString());
        // the info is asked for with the province and city of the location fix; a later fix reloads it
        settle();
        // The snapshot is taken after settling, so late replies from the first load are not
        // mistaken for a reload. For example, if places holds 1 entry here, asked is 1 and the
        // reload must append at index 1.
        int asked = places(mobile).size();
        AMapLocationClient client = new AMapLocationClient(main);
        // LocationChangeListener is an inner class of BaseActivity, so it needs an enclosing
        // instance; main is cast to BaseActivity to create it with the qualified new.
        client.setLocationListener(((BaseActivity) main).new LocationChangeListener());
        client.startLocation();
        Screens.waitFor(() -> places(mobile).size() > asked);
        // get(asked) is the first entry appended after the snapshot, so this checks that the
        // reload carried the fix's province and city.
        assertEquals("浙江省 杭州市", places(mobile).get(asked));

        // generate returns only once the code layout shows, so the checks below see the state
        // after generation.
        generate(main, "推荐甲");
        assertEquals("推荐甲", text(main, R.id.invite_code_text));
        assertEquals(false, shown(main, R.id.generate_code_layout));
        assertEquals("邀请码生成成功", ShadowToast.getTextOfLatestToast());
        // The code must land both on the server record and in the local prefs.
        assertEquals("推荐甲", server.recommend(mobile).get("inviteCode"));
        assertEquals("推荐甲", new UserPrefs(context).getInviteCode());

        // The info button toggles the layout: the first tap shows it and the second hides it
        // again.
        tap(main, R.id.recommend_info_btn);
        assertTrue(shown(main, R.id.recommend_info_layout));
        tap(main, R.id.recommend_info_btn);
        assertEquals(false, shown(main, R.id.recommend_info_layout));
    }

    /**
     * After a pause, stop, restart and resume cycle, one posted location event must add exactly
     * one places entry; a second live subscription would push the count to asked + 2.
     */
    @Test
    public void afterTheScreenStopsAndStartsAgainALocationEventReloadsOnce() {
        String mobile = "13400000016";
        Screens.login(mobile, 0);
        // setup() runs the activity through create, start, resume and visible, and the toRecommend
        // extra opens it on the recommend tab.
        ActivityController<HomePageFragmentActivity> controller = Robolectric.buildActivity(HomePageFragmentActivity.class,
                new Intent(context, HomePageFragmentActivity.class).putExtra("toRecommend", true)).setup();
        Screens.waitFor(() -> shown(controller.get(), R.id.generate_code_layout));
        controller.pause().stop().restart().start().resume();
        // Settling before the snapshot puts any reloads triggered by the resume into asked.
        settle();
        int asked = places(mobile).size();
        RxBus.getInstance().post(Recommend_MainFragment.LOCATION_CHANGE_EVENT);
        Screens.waitFor(() -> places(mobile).size() > asked);
        // The second settle gives any extra reload time to arrive before the exact count is
        // checked.
        settle();
        assertEquals(asked + 1, places(mobile).size());
    }

    /**
     * A code of one character is below the 2–10 range. Generation and recommender submission each
     * refuse it locally with their own toast, and nothing reaches the server.
     */
    @Test
    public void codesUnderTwoCharactersAreRefusedAndARecommendersCodeIsRecorded() {
        String referrer = "13400000012", mobile = "13400000013";
        // The referrer creates a code first, so that code exists on the server when it is
        // submitted below.
        generate(tab(referrer, false), "推荐乙");
        Activity main = tab(mobile, false);
        setText(main, R.id.generate_code_edit, "x");
        tap(main, R.id.generate_btn);
        assertEquals("邀请码为2-10位字符，可使用汉字，字母，数字", ShadowToast.getTextOfLatestToast());
        setText(main, R.id.person_recommender_edit, "乙");
        tap(main, R.id.submit_recommender_btn);
        assertEquals("请输入2-10位字符，可使用汉字，字母，数字", ShadowToast.getTextOfLatestToast());
        // inviteCode stays empty because the refused generation never reached the server.
        assertEquals("", server.recommend(mobile).get("inviteCode"));
        // a code the stand-in does not know: its message, the form stays
        setText(main, R.id.person_recommender_edit, "没有此码");
        tap(main, R.id.submit_recommender_btn);
        Screens.waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(main, R.id.recommend_person_layout));
        assertNull(server.recommend(mobile).get("recommender"));

        // The referrer's real code is accepted: the form hides, and the server records the
        // referrer's mobile as this user's recommender.
        setText(main, R.id.person_recommender_edit, "推荐乙");
        tap(main, R.id.submit_recommender_btn);
        Screens.waitFor(() -> !shown(main, R.id.recommend_person_layout));
        assertEquals("邀请码提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(referrer, server.recommend(mobile).get("recommender"));

        // the referrer now sees one recommended friend; a user with a recommender sees no form
        Activity referrerTab = tab(referrer, true);
        Screens.waitFor(() -> shown(referrerTab, R.id.recommend_main_info_layout));
        assertEquals("1人", text(referrerTab, R.id.recommend_number_text));
        assertEquals("推荐乙", text(referrerTab, R.id.invite_code_text));
        // Once the user has a recommender, the recommender form is no longer offered.
        assertEquals(false, shown(tab(mobile, true), R.id.recommend_person_layout));
    }

    /**
     * Checks the QR popup by decoding its bitmap back into the link, then the four share items
     * with and without an installed client.
     */
    @Test
    public void qrCodeShowsTheInviteLinkAndTheShareGridHandsTheShareToTheClient() throws Exception {
        String mobile = "13400000014";
        Activity main = tab(mobile, false);
        generate(main, "share14");
        // The QR button is tapped only after the code link has been stored in AccountInfo.
        Screens.waitFor(() -> !AccountInfo.getCodeLink(context).isEmpty());
        tap(main, R.id.show_code_btn);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The drawable in the popup's image view is read as a bitmap, and its ARGB pixels feed
        // ZXing's RGBLuminanceSource, HybridBinarizer and QRCodeReader to recover the encoded
        // text.
        Bitmap qr = ((BitmapDrawable) ((ImageView) popup.getContentView().findViewById(R.id.popwin_qrcode_img)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The expected link takes the code's UTF-8 bytes, encodes them as Base64 without line
        // breaks, then URL-encodes the result, so characters such as +, / and = survive as a query
        // value (a trailing = becomes %3D).
        assertEquals("https://m.app.example/download.htm?code="
                + URLEncoder.encode(Base64.encodeToString("share14".getBytes("UTF-8"), Base64.NO_WRAP), "UTF-8"), link);
        popup.dismiss();

        GridView grid = (GridView) main.findViewById(R.id.share_gridview);
        // With no client installed, each of the four items toasts its own missing-client message;
        // items 0 and 1 share the same text.
        String[] missing = {"未安装微信客户端", "未安装微信客户端", "未安装手机QQ客户端", "未安装新浪微博客户端"};
        for (int i = 0; i < 4; i++) {
            // The item is clicked with no view, passing i as both the position and the id.
            grid.performItemClick(null, i, i);
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
        }
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing a package with that name through the shadow package manager lets item 1 find
        // its client.
        shadowOf(context.getPackageManager()).installPackage(wechat);
        grid.performItemClick(null, 1, 1);
        // showedToast scans every toast shown, because the success toast that follows replaces the
        // latest one.
        assertTrue(ShadowToast.showedToast("正在分享..."));
        Screens.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // The share goes out as an ACTION_SEND intent aimed at the installed package.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tencent.mm", share.getPackage());
        // the share info came with the tab's data, before the code was made: the link carries the phone
        assertEquals("注册即送1万元体验金，快来一起理财吧 https://m.app.example/register.htm?invite=" + mobile,
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * The rule screen opened from the tab shows the campaign window and four reward levels, each
     * made of a rate and a head-count range.
     */
    @Test
    public void recommendRuleShowsTheCampaignDatesAndRewardLevels() {
        Activity main = tab("13400000015", false);
        tap(main, R.id.recommend_ruler_text);
        Activity rule = Screens.next(main);
        assertEquals(Recommend_RuleInfoActivity.class, rule.getClass());
        // The date text is filled from an asynchronous reply, so the test waits for its prefix
        // before comparing the full string.
        Screens.waitFor(() -> text(rule, R.id.recommend_activity_date_text).startsWith("本期活动有效期"));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // A day is 86,400,000 ms. The expected window runs from 30 days before now to 180 days
        // after, both formatted as yyyy-MM-dd in the default time zone.
        long now = System.currentTimeMillis(), days = 24 * 3600000L;
        assertEquals("本期活动有效期：" + day.format(new Date(now - 30 * days)) + "至" + day.format(new Date(now + 180 * days)),
                text(rule, R.id.recommend_activity_date_text));
        int[] rates = {R.id.repay_rate_text_1, R.id.repay_rate_text_2, R.id.repay_rate_text_3, R.id.repay_rate_text_4};
        int[] numbers = {R.id.recommend_number_text_1, R.id.recommend_number_text_2, R.id.recommend_number_text_3, R.id.recommend_number_text_4};
        String[] expected = {"5.0‰ 1-4人", "8.0‰ 5-9人", "10.0‰ 10-19人", "15.0‰ >=20人"};
        // Each level's rate and count views must both be visible; their texts are joined with a
        // space for a single comparison.
        for (int i = 0; i < 4; i++) {
            assertTrue(shown(rule, rates[i]) && shown(rule, numbers[i]));
            assertEquals(expected[i], text(rule, rates[i]) + " " + text(rule, numbers[i]));
        }
    }

    /**
     * Logs the user in (registered on the stand-in first, or again) and opens the main screen on the recommend tab (as the
     * login does for index 2), once its data shows.
     */
    private Activity tab(String mobile, boolean again) {
        // The current private token is remembered first, and the login is treated as done once the
        // prefs hold a different token. This relies on each login producing a new token.
        if (again) {
            final String token = new UserPrefs(context).getPrivateCode();
            Activity login = Screens.open(new Intent(context, LoginActivity.class).putExtra("index", 1));
            setText(login, R.id.login_mobile_cet, mobile);
            setText(login, R.id.login_pwd_pet, "abc123");
            tap(login, R.id.login_btn);
            Screens.waitFor(() -> !token.equals(new UserPrefs(context).getPrivateCode()));
        } else {
            Screens.login(mobile, 0);
        }
        Activity main = Screens.open(new Intent(context, HomePageFragmentActivity.class).putExtra("toRecommend", true));
        // A user who already has a code shows the code layout instead of the generate form, so
        // either one counts as loaded.
        Screens.waitFor(() -> shown(main, R.id.generate_code_layout) || shown(main, R.id.person_code_layout));
        return main;
    }

    /**
     * Only valid codes should go through here: a refused code never shows the code layout, and the
     * wait would not end.
     */
    private void generate(Activity main, String code) {
        setText(main, R.id.generate_code_edit, code);
        tap(main, R.id.generate_btn);
        Screens.waitFor(() -> shown(main, R.id.person_code_layout));
    }

    /** Lets the answers still on their way arrive. */
    private static void settle() {
        // Waits for a fixed second of wall-clock time instead of for a condition, giving in-flight
        // replies a bounded time to land.
        final long end = System.currentTimeMillis() + 1000;
        Screens.waitFor(() -> System.currentTimeMillis() > end);
    }

    @SuppressWarnings("unchecked")
    private List<String> places(String mobile) {
        return (List<String>) server.recommend(mobile).get("places");
    }

    /** A tap; the looper then runs what it posted (the binder's debounce turns taps back on there). */
    private static void tap(Activity screen, int id) {
        // performClick runs the listener at once; idling the looper then runs whatever it posted
        // before the caller checks anything.
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static boolean shown(Activity screen, int id) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE are both hidden.
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void setText(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }
}
