/*
 * Exercises CommonWebView and CommAnjdWebView: what each one loads for a URL, a raw payment answer
 * or a message body; how back and the payment return URLs served by the StubServer lead to the
 * account tab and send an RxBus refresh; the share popup on a banner page; and the JavaScript
 * bridge registered as anjd. Each test starts its pages from an AboutusActivity owner, which
 * backMyAccount also finishes. Intents are read back in order through started(), and web view
 * state through web().
 */
package com.calmeria.androidapp.fragment.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.Screens;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;
import com.calmeria.androidapp.fragment.comm.LoginActivity;
import com.calmeria.androidapp.fragment.homepage.HomePageFragmentActivity;
import com.calmeria.androidapp.fragment.score.Score_ConsumeRecordActivity;
import com.calmeria.androidapp.fragment.score.Score_ExchangeRecordActivity;
import com.calmeria.androidapp.fragment.score.Score_RewardRecordsActivity;
import com.calmeria.androidapp.model.RxBus;
import com.calmeria.androidapp.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** CommonWebView, CommAnjdWebView and their JS bridge "anjd". */
@RunWith(RobolectricTestRunner.class)
public class WebPagesJobTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StubServer server;
    /**
     * A fresh AboutusActivity is opened in setUp for every test and serves only as the activity
     * the web pages are started from.
     */
    private BaseActivity owner;

    @Before
    public void setUp() {
        server = Screens.server();
        owner = (BaseActivity) Screens.open(new Intent(context, AboutusActivity.class));
    }

    /**
     * Idles the looper so that starts queued by clicks are recorded, then takes the next recorded
     * intent, or null if there is none.
     */
    private Intent started() {
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static ShadowWebView web(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webView));
    }

    private static String title(Activity page) {
        return ((TextView) page.findViewById(R.id.toolbar_tv_title)).getText().toString();
    }

    /** The web view goes to a URL and finishes loading it, as the gateway's redirect does. */
    private static void finishLoading(Activity page, String url) {
        // Makes the following loadUrl call the WebViewClient's page started and page finished
        // callbacks, so the page's checks on load completion run; pushEntryToHistory then gives
        // back a history entry to return to.
        web(page).performSuccessfulPageLoadClientCallbacks();
        ((WebView) page.findViewById(R.id.webView)).loadUrl(url);
        web(page).pushEntryToHistory(url);
        ShadowLooper.idleMainLooper();
    }

    /** Logs in a registered user who has not opened a custody account yet, through LoginActivity. */
    private void loginWithoutAccount(String mobile) {
        server.addUser(mobile, "abc123");
        Screens.logIn(Screens.open(new Intent(context, LoginActivity.class).putExtra("index", 1)), mobile);
        // Drops the intents the login flow started, so that started() in the test sees only
        // intents from the web pages.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** A payment page from a raw answer, as the recharge, withdrawal and account callers open it. */
    private Activity openPayment(String answer) {
        // A raw answer rather than a URL is passed; it is loaded after the page starts, so waitFor
        // polls until the shadow records a loadDataWithBaseURL call.
        CommonWebView.start(owner, "易宝", answer);
        final Activity page = Screens.next(owner);
        Screens.waitFor(() -> web(page).getLastLoadDataWithBaseURL() != null);
        return page;
    }

    @Test
    public void pagesLoadAUrlAPaymentAnswerOrAMessageByTitle() {
        CommonWebView.start(owner, "帮助", server.url() + "/help.html");
        Activity page = Screens.next(owner);
        assertEquals(server.url() + "/help.html", web(page).getLastLoadedUrl());
        assertEquals("帮助", title(page));

        // The answer contains % and #; it must still arrive unchanged as text/html data.
        String answer = "<html><body><h3>易宝支付</h3><p>充值 100% #1</p></body></html>";
        CommonWebView.startWithColor(owner, "易宝", answer, R.color.holo_orange_light);
        final Activity pay = Screens.next(owner);
        Screens.waitFor(() -> web(pay).getLastLoadDataWithBaseURL() != null);
        assertEquals(answer, web(pay).getLastLoadDataWithBaseURL().data);
        assertEquals("text/html", web(pay).getLastLoadDataWithBaseURL().mimeType);
        // startWithColor takes a color resource id, and the toolbar background must be that color
        // resolved, read back from a ColorDrawable.
        assertEquals(context.getResources().getColor(R.color.holo_orange_light),
                ((ColorDrawable) ((CommonWebView) pay).toolbarView.getBackground()).getColor());

        CommonWebView.start(owner, "消息内容", "<p>您已成功充值100.00元。</p>");
        Activity message = Screens.next(owner);
        assertEquals("x-data://base", web(message).getLastLoadDataWithBaseURL().baseUrl);
        assertEquals("<html><head></head><body><p>您已成功充值100.00元。</p></body></html>",
                web(message).getLastLoadDataWithBaseURL().data);

        // The leading img-place-holder div is expected to be removed, leaving only the inner
        // paragraph inside the same shell.
        CommAnjdWebView.start(owner, "消息内容", "<div class=\"img-place-holder\"><p>投资成功</p>");
        Activity notice = Screens.next(owner);
        assertEquals("消息内容", title(notice));
        assertEquals("<html><head></head><body><p>投资成功</p></body></html>", web(notice).getLastLoadDataWithBaseURL().data);
        notice.findViewById(R.id.toolbar_left_img).performClick();
        assertTrue(notice.isFinishing());
    }

    @Test
    public void paymentReturnPagesLeadBackToTheRefreshedAccountTab() {
        loginWithoutAccount("13300000001");
        final List<Object> refreshes = new ArrayList<>();
        // Collects every event posted on person_refresh_data so the counts below show how many
        // refreshes each return URL sends; the finally block unsubscribes because
        // RxBus.getInstance is shared across the process.
        Subscription bus = RxBus.getInstance().register("person_refresh_data").subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                refreshes.add(o);
            }
        });
        try {
            // an ordinary page inside a payment goes back in its history
            Activity open = openPayment("<html><body>开通资金托管账户</body></html>");
            finishLoading(open, server.url() + "/step1.html");
            finishLoading(open, server.url() + "/step2.html");
            // With two ordinary pages in history, back must call goBack once and leave the
            // activity open.
            open.findViewById(R.id.toolbar_left_img).performClick();
            assertEquals(1, web(open).getGoBackInvocations());
            assertFalse(open.isFinishing());

            // account opening: marks the custody account opened; back leaves for the account tab
            finishLoading(open, server.url() + "/backRegister.app");
            assertEquals(1, new UserPrefs(context).getAccountStatus());
            open.findViewById(R.id.toolbar_left_img).performClick();
            // The goBack count stays at 1: on this return page, back starts the main screen on the
            // account tab in a new, cleared task and finishes the page instead of going back in
            // history.
            assertEquals(1, web(open).getGoBackInvocations());
            Intent home = started();
            assertEquals(HomePageFragmentActivity.class.getName(), home.getComponent().getClassName());
            assertTrue(home.getBooleanExtra("toMyAccount", false));
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
            assertTrue(open.isFinishing());
            // Opening the account sends no refresh event; only the return URLs below do.
            assertTrue(refreshes.isEmpty());

            // recharge, withdrawal and purchase returns refresh the account once
            String[] returns = {"/backRecharge.app", "/synWithdrawCallBack.app", "/paySuccess.app?orderNo=1"};
            for (int i = 0; i < returns.length; i++) {
                Activity pay = openPayment("<html><body>易宝支付</body></html>");
                // Each return URL finishes loading twice but must add only one event, so after
                // index i the list holds i + 1 events; after the third URL, for example, it holds
                // 3.
                finishLoading(pay, server.url() + returns[i]);
                finishLoading(pay, server.url() + returns[i]);
                assertEquals(i + 1, refreshes.size());
                pay.findViewById(R.id.toolbar_left_img).performClick();
                assertTrue(started().getBooleanExtra("toMyAccount", false));
            }
            assertEquals("person_refresh_data", refreshes.get(0));
            // A second purchase return in a new page must also change the title and hide the
            // progress bar.
            Activity paid = openPayment("<html><body>易宝支付</body></html>");
            finishLoading(paid, server.url() + "/paySuccess.app?orderNo=2");
            assertEquals("支付成功", title(paid));
            assertEquals(View.GONE, paid.findViewById(R.id.progressbar).getVisibility());
        } finally {
            bus.unsubscribe();
        }
    }

    @Test
    public void theShareButtonOfABannerPageOpensTheSharePopup() throws Exception {
        // the helper is a process-wide singleton: drop the one an earlier test's application made
        java.lang.reflect.Field instance = com.calmeria.androidapp.model.ShareHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        CommonWebView.startWithShare(owner, "新手福利", "http://img.example/banner.png", server.url() + "/banner.html");
        Activity page = Screens.next(owner);
        page.findViewById(R.id.toolbar_right_img).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        GridView grid = (GridView) popup.getContentView().findViewById(R.id.share_gridview);
        // The share grid has five entries; positions 0 and 4 are tried below.
        assertEquals(5, grid.getAdapter().getCount());

        grid.performItemClick(null, 0, 0);
        // Under Robolectric, position 0 finds no matching client installed, so it only shows a
        // toast and starts nothing.
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertEquals(null, started());

        grid.performItemClick(null, 4, 4);
        // Position 4 starts an SMS intent whose body is the title followed directly by the page
        // URL, and then shows a success toast.
        Intent sms = started();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("新手福利" + server.url() + "/banner.html", sms.getStringExtra("sms_body"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksToOtherSitesGetNoBridgeAndGoingBackGivesItAgain() {
        CommonWebView.start(owner, "积分", server.url() + "/toScore.app");
        Activity page = Screens.next(owner);
        WebView view = (WebView) page.findViewById(R.id.webView);
        web(page).pushEntryToHistory(server.url() + "/toScore.app");
        // Following a link to a host other than the StubServer must unregister the anjd bridge;
        // the back key then returns to the server page and registers it again.
        web(page).getWebViewClient().shouldOverrideUrlLoading(view, "https://other.example/page.html");
        web(page).pushEntryToHistory("https://other.example/page.html");
        assertNull(web(page).getJavascriptInterface("anjd"));
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNotNull(web(page).getJavascriptInterface("anjd"));

        CommAnjdWebView.start(owner, "消息内容", "<a href=\"https://other.example/\">活动</a>");
        Activity notice = Screens.next(owner);
        WebView noticeView = (WebView) notice.findViewById(R.id.webView);
        // CommAnjdWebView message pages drop the bridge the same way for a link to another host.
        web(notice).getWebViewClient().shouldOverrideUrlLoading(noticeView, "https://other.example/");
        assertNull(web(notice).getJavascriptInterface("anjd"));
    }

    @Test
    public void theBridgeShowsProgressOpensScoreRecordsDialsAndGoesBack() {
        // A user must be logged in, because the toast shown by offLinetoLogin includes the saved
        // mobile number.
        Screens.login("13300000002", 0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        CommonWebView.start(owner, "积分", server.url() + "/toScore.app");
        Activity page = Screens.next(owner);
        WebJSInterface anjd = (WebJSInterface) web(page).getJavascriptInterface("anjd");

        // no idling here: the page's own answers hide the progress dialog when they arrive
        anjd.showProgressBar("加载中...");
        Dialog dialog = null;
        // Keeps the last ProgressDialog among the dialogs shown so far, which is the one
        // showProgressBar opened.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof ProgressDialog) {
                dialog = shown;
            }
        }
        assertTrue(dialog.isShowing());
        anjd.hideProgressBar();
        assertFalse(dialog.isShowing());

        // Each score method starts its own record activity, checked in turn against the next
        // recorded intent.
        anjd.scoreDetailClick();
        assertEquals(Score_ConsumeRecordActivity.class.getName(), started().getComponent().getClassName());
        anjd.scoreExchargeClick();
        assertEquals(Score_ExchangeRecordActivity.class.getName(), started().getComponent().getClassName());
        anjd.scoreRewardsClick();
        assertEquals(Score_RewardRecordsActivity.class.getName(), started().getComponent().getClassName());

        anjd.openMobilePhone();
        Intent call = started();
        // The bridge places the call with ACTION_CALL, unlike the service screen's link, which
        // uses ACTION_DIAL.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-0000-000", call.getDataString());

        anjd.offLinetoLogin();
        assertEquals("13300000002已在其他设备上登录，请重新登录", ShadowToast.getTextOfLatestToast());
        Intent login = started();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries index 100, whereas Screens.login opens LoginActivity with index
        // 1.
        assertEquals(100, login.getIntExtra("index", 0));

        // backMyAccount must start the main screen on the account tab and finish both the bridge's
        // page and the owner that started it.
        anjd.backMyAccount(1);
        Intent home = started();
        assertEquals(HomePageFragmentActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("toMyAccount", false));
        assertTrue(page.isFinishing());
        assertTrue(owner.isFinishing());
    }
}
