/*
 * Checks the main screen's features under Robolectric against the StubServer from
 * Screens.server(), each test opening screens and clicking views directly. Most checks poll a
 * condition with Screens.waitFor until an asynchronous load has finished, and started drains the
 * shadow activity's queue of started intents to find one of a given class. Tests that pick a day
 * of this month call notOnTheFirst, which may change the default time zone; tearDown restores the
 * zone captured when the instance was made. Offline cases clear the shadow ConnectivityManager's
 * active network and put it back in finally.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.Screens;
import com.calmeria.androidapp.data.SignData;
import com.calmeria.androidapp.data.entities.Product;
import com.calmeria.androidapp.fragment.activitys.CommAnjdWebView;
import com.calmeria.androidapp.fragment.activitys.CommonWebView;
import com.calmeria.androidapp.fragment.comm.LoginActivity;
import com.calmeria.androidapp.fragment.comm.RegisterVerifyActivity;
import com.calmeria.androidapp.fragment.person.Person_ProfileSettingActivity;
import com.calmeria.androidapp.fragment.product.ProductDetailActivity;
import com.calmeria.androidapp.model.RxBus;
import com.calmeria.androidapp.util.AccountInfo;
import com.calmeria.androidapp.util.FileUtils;
import com.calmeria.androidapp.util.UserPrefs;
import com.calmeria.androidapp.widget.calendarcard.CheckableLayout;
import com.calmeria.androidapp.widget.customdialog.SignToastDialog;
import com.calmeria.androidapp.widget.custompopwin.QrCodePopwin;
import com.broil.support.utils.hash.ByteTransformer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zxing.MipcaActivityCapture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home jobs: main screen and tabs, home page, daily sign-in, sign calendar, plus menu, welcome poster, update check. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
    private StubServer server;
    /**
     * Captured at construction; JUnit makes a new instance for each test method, so tearDown
     * always restores the zone in force before that test.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        server = Screens.server();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    // ---------------------------------------------------------------- helpers

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The next started activity of the given class (stale screens of earlier tests may start others too). */
    private static Intent started(final Activity from, final Class<?> type) {
        // A one-element array because the anonymous Callable can only capture effectively final
        // locals yet must hand the result out.
        final Intent[] found = new Intent[1];
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll drains the whole queue and keeps the last intent of the wanted class;
                // intents of other classes are dropped and cannot be found by a later call.
                for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                    if (i.getComponent().getClassName().equals(type.getName())) found[0] = i;
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    private static HomePageMainFragment home(HomePageFragmentActivity main) {
        // Looked up by the tag home; the cast fails if another fragment type holds that tag.
        return (HomePageMainFragment) main.getSupportFragmentManager().findFragmentByTag("home");
    }

    /** Waits until the home page has shown the stand-in's data and its spinner stopped. */
    private static HomePageMainFragment loaded(HomePageFragmentActivity main) {
        final HomePageMainFragment home = home(main);
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for both signs of a finished load: a product adapter exists and the swipe
                // layout no longer shows refreshing.
                return home.productAdapter != null && !home.mSwipeRefreshLayout.isRefreshing();
            }
        });
        return home;
    }

    private static boolean shown(Activity main, String tag) {
        Fragment f = ((HomePageFragmentActivity) main).getSupportFragmentManager().findFragmentByTag(tag);
        // isVisible is false for a fragment that is added but hidden, so a tab switched away from
        // reads false even though its fragment is still found.
        return f != null && f.isVisible();
    }

    private static boolean selected(Activity main, int button) {
        return main.findViewById(button).isSelected();
    }

    private static String lastToast() {
        // Runs pending main-looper work first, so a toast posted by a click has been shown before
        // it is read.
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void waitForToast(final String text) {
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the newest toast counts; an earlier toast with the same text does not
                // satisfy the wait once a newer one has been shown.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** A day of this month: today, or yesterday (the tests that pick it run where it is not the 1st: notOnTheFirst). */
    private static String day(int back) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -back);
        // Formatted in the default zone and locale, the same way cell formats the calendar's
        // dates, so the strings can be compared.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(c.getTime());
    }

    private static String today() {
        return day(0);
    }

    private static String yesterday() {
        return day(1);
    }

    /**
     * On the 1st yesterday lies in the month before, where the calendar lets no day be picked: moves the default time
     * zone, which the app and the stand-in read, to one whose date is not the 1st (UTC-12 before noon UTC, else UTC+14).
     */
    private static void notOnTheFirst() {
        for (String zone : new String[] {"Etc/GMT+12", "Etc/GMT-14"}) {
            // The date is checked before each change: if it is not the 1st nothing moves.
            // Etc/GMT+12 is UTC-12 under the inverted POSIX sign. Example: at 15:00 UTC on the
            // 1st, UTC-12 gives 03:00 on the 1st, so the loop goes on to UTC+14, giving 05:00 on
            // the 2nd.
            if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) != 1) return;
            TimeZone.setDefault(TimeZone.getTimeZone(zone));
        }
    }

    // ---------------------------------------------------------------- 1. main screen and tabs

    @Test
    public void mainScreenSwitchesTabsAndSendsAGuestToLoginWithTheTabIndex() {
        // No login comes first, so the recommend and person tabs below send the guest to login.
        Activity main = Screens.launch();
        assertTrue(shown(main, "home"));
        assertTrue(selected(main, R.id.main_btn_home));

        main.findViewById(R.id.main_btn_invest).performClick();
        // Idling the main looper runs the work the click posted before visibility is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main, "invest"));
        assertFalse(shown(main, "home"));
        assertTrue(selected(main, R.id.main_btn_invest));
        assertFalse(selected(main, R.id.main_btn_home));

        main.findViewById(R.id.main_btn_recommend).performClick();
        // Each guarded tab passes its index in the extra, 2 for recommend and 3 for person; a
        // missing extra would read as 0 and fail.
        assertEquals(2, started(main, LoginActivity.class).getIntExtra("index", 0));
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.main_btn_person).performClick();
        assertEquals(3, started(main, LoginActivity.class).getIntExtra("index", 0));
        ShadowLooper.idleMainLooper();
        // a guest stays on the tab he was on
        assertTrue(shown(main, "invest"));
        assertTrue(selected(main, R.id.main_btn_invest));

        main.findViewById(R.id.main_btn_home).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main, "home"));
        assertTrue(selected(main, R.id.main_btn_home));
    }

    @Test
    public void extrasPickTheFirstTabAndTheDotFollowsTheWelfareCount() {
        Screens.login("13600000001", 0);
        // Each extra opens a separate main screen on its own tab instead of home, and each is
        // checked on its own.
        final Activity invest = Screens.open(new Intent(app(), HomePageFragmentActivity.class).putExtra("toInvest", true));
        assertTrue(shown(invest, "invest"));
        assertTrue(selected(invest, R.id.main_btn_invest));
        // the new user's experience money is one welfare item
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return invest.findViewById(R.id.unread_person_icon).getVisibility() == View.VISIBLE;
            }
        });
        Activity recommend = Screens.open(new Intent(app(), HomePageFragmentActivity.class).putExtra("toRecommend", true));
        assertTrue(shown(recommend, "recommend"));
        assertTrue(selected(recommend, R.id.main_btn_recommend));
        Activity person = Screens.open(new Intent(app(), HomePageFragmentActivity.class).putExtra("toMyAccount", true));
        assertTrue(shown(person, "person"));
        assertTrue(selected(person, R.id.main_btn_person));
        assertFalse(selected(person, R.id.main_btn_home));
    }

    /** The screen times the presses with System.currentTimeMillis, which Robolectric leaves real in app classes. */
    @Test
    public void backTwiceWithinTwoSecondsCloses() throws InterruptedException {
        // The first press only warns; sleeping 2.1 seconds lets it expire, so the next press
        // counts as a first press again and only the third, right after it, finishes the screen.
        Activity main = Screens.launch();
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(Screens.texts(main.getWindow().getDecorView()).contains("再按一次退出"));
        assertFalse(main.isFinishing());
        Thread.sleep(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    // ---------------------------------------------------------------- 2. home page

    @Test
    public void homePageShowsBannersNoticesAndProductsAndOpensThem() {
        final HomePageFragmentActivity main = (HomePageFragmentActivity) Screens.launch();
        HomePageMainFragment home = loaded(main);
        // a guest has not invested: the novice product in its own row
        assertEquals(ProductItemBinder.class, home.productAdapter.getClass());
        assertEquals("XSB001", home.productAdapter.getItem(0).productNo);
        // three banners, and one more at each end for the carousel's wrap-around
        assertEquals(5, Screens.find(home.bannerView, ViewPager.class).get(0).getAdapter().getCount());
        // The notice switcher's current view shows the first notice title.
        assertEquals("系统维护公告", ((TextView) home.mTextSwitcher.getCurrentView()).getText().toString());

        // the banner header row is position 0: it opens no product
        home.productListView.performItemClick(null, 0, 0);
        // Row 1 is the first product, the novice one checked above, passed as a Serializable in
        // the product extra.
        home.productListView.performItemClick(null, 1, 0);
        Product product = (Product) started(main, ProductDetailActivity.class).getExtras().getSerializable("product");
        assertEquals("XSB001", product.productNo);
        home.mTextSwitcher.performClick();
        // The notice opens in CommAnjdWebView with its text in the Content extra, while a banner
        // image opens its link in CommonWebView through the Url extra.
        assertTrue(started(main, CommAnjdWebView.class).getStringExtra("Content").contains("系统维护"));
        Screens.find(home.bannerView, ImageView.class).get(1).performClick();
        assertEquals("https://m.app.example/activity/newuser.htm", started(main, CommonWebView.class).getStringExtra("Url"));

        // pull-to-refresh shows what the stand-in serves now: no product, the empty row
        server.setProductStatus("XSB001", 1);
        try {
            home.mSwipeRefreshLayout.setRefreshing(true);
            // The wait looks the fragment up by tag again on each poll and ends once refreshing
            // has stopped.
            Screens.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return !home(main).mSwipeRefreshLayout.isRefreshing();
                }
            });
        } finally {
            server.setProductStatus("XSB001", 0);
        }
        // With no product to show the adapter is replaced by the empty-row binder, whose row
        // carries the referral text.
        assertEquals(EmptyProductBinder.class, home.productAdapter.getClass());
        assertTrue(Screens.texts(home.productListView).contains("最高可享好友收益3%返利"));
    }

    @Test
    public void anInvestorGetsTheProductRowsAndOneOtherProductIsARowToo() throws Exception {
        Screens.login("13600000002", 1000);
        // Buys 100 of XJD016 through a direct request to the server with the stored private token,
        // without going through the screens.
        new URL(server.url() + "/app/prodBuy.app?productNo=XJD016&payMoney=100&privateToken="
                + new UserPrefs(app()).getPrivateCode()).openStream().close();
        // Once the order is marked paid the user counts as an investor, and the home page switches
        // to the detailed rows.
        assertTrue(server.markPaid(server.lastOrder("13600000002")));

        HomePageFragmentActivity main = (HomePageFragmentActivity) Screens.launch();
        HomePageMainFragment home = loaded(main);
        assertEquals(DetailedProductItemBinder.class, home.productAdapter.getClass());
        assertTrue(home.productAdapter.getCount() > 1);
        // Product type 20 must not appear in any row of the investor's list.
        for (int i = 0; i < home.productAdapter.getCount(); i++) {
            assertTrue(home.productAdapter.getItem(i).productType != 20);
        }
        assertTrue(home.isPageReady);

        Product one = new Product();
        one.productType = 1;
        one.productName = "单个标的";
        // A one-product list built here and passed straight to showProducts still gets the
        // detailed binder.
        home.showProducts(Collections.singletonList(one));
        assertEquals(DetailedProductItemBinder.class, home.productAdapter.getClass());
    }

    // ---------------------------------------------------------------- 3. daily sign-in

    @Test
    public void theFirstScreenOfTheDaySignsInAndTheHomePageShowsTheReward() {
        Screens.login("13600000003", 0);
        Screens.launch();
        // The day's first launch signs in on the server: the score is already 10 right after
        // launch, before the reward dialog appears.
        assertEquals(10, server.score("13600000003"));
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof SignToastDialog;
            }
        });
        SignToastDialog dialog = (SignToastDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("获得10积分，已连续签到1天",
                ((TextView) dialog.findViewById(R.id.toast_dialog_message)).getText().toString());
        // Showing the reward clears the pending flag.
        assertFalse(AccountInfo.isSignRewardPending(app()));
    }

    @Test
    public void aFailedSignReplyShowsNoRewardAndKeepsThePendingOne() {
        // The home page is loaded first so the subscriber acts on a live fragment.
        HomePageMainFragment home = loaded((HomePageFragmentActivity) Screens.launch());
        // The flag is set by hand, then an error reply with code 904 is handed straight to the
        // subscriber.
        AccountInfo.setSignRewardPending(app(), true);
        SignData failed = new SignData();
        failed.errorCode = 904;
        failed.errorMsg = "账号已在其他设备上登录";
        new SignResultSubscriber(home).call(failed);
        ShadowLooper.idleMainLooper();
        // An error reply brings no sign dialog and leaves the pending flag set.
        assertFalse(ShadowDialog.getLatestDialog() instanceof SignToastDialog);
        assertTrue(AccountInfo.isSignRewardPending(app()));
    }

    // ---------------------------------------------------------------- 4. sign calendar

    /** Taps a row of the plus menu on the home page. */
    private static void plusMenu(Activity main, int row) {
        // The menu is a popup window; the shadow application records the latest one, and the row
        // is found in its content view.
        main.findViewById(R.id.plus_icon).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void waitForCalendar(final HomePageSignCalendarActivity calendar) {
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // signData stays null until the calendar has received its data.
                return calendar.signData != null;
            }
        });
    }

    @Test
    public void signCalendarShowsTheMonthAndSupplySignSpendsThePoints() {
        // Moves the time zone if needed, so yesterday is a day of the shown month that can be
        // picked.
        notOnTheFirst();
        // the seeded user of this test has 100 points and one lottery draw; the day's sign-in adds 10
        Screens.logIn(Screens.open(new Intent(app(), LoginActivity.class).putExtra("index", 1)), "13600000099");
        Activity main = Screens.launch();
        plusMenu(main, R.id.popwin_sign_layout);
        // The menu's sign row starts the calendar; started finds that intent and Screens.open
        // creates the activity from it.
        final HomePageSignCalendarActivity calendar = (HomePageSignCalendarActivity) Screens.open(started(main, HomePageSignCalendarActivity.class));
        waitForCalendar(calendar);
        assertEquals("110", ((TextView) calendar.findViewById(R.id.sign_score_text)).getText().toString());
        assertTrue(calendar.signCalendar.getSeriesDayText().contains("连续签到1天"));
        assertTrue(calendar.goLotteryButton.isEnabled());
        // The first child of a signed day's cell shows the label image.
        assertEquals(View.VISIBLE, cell(calendar, today()).getChildAt(0).findViewById(R.id.label_img).getVisibility());

        cell(calendar, yesterday()).performClick();
        assertEquals(View.VISIBLE, calendar.supplyHintText.getVisibility());
        // One day picked costs 50 points.
        assertEquals("将要补签1天，消耗50积分", calendar.supplyHintText.getText().toString());
        calendar.findViewById(R.id.supply_sign_btn).performClick();
        waitForToast("您已补签1天，共消耗50积分");
        // 110 minus 50 leaves 60 on the server at once; the screen reloads its data and only then
        // shows 60, so that is awaited on its own.
        assertEquals(60, server.score("13600000099"));
        waitForCalendar(calendar);
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "60".equals(((TextView) calendar.findViewById(R.id.sign_score_text)).getText().toString());
            }
        });
        // After the supply sign the selection is cleared, the hint hidden, yesterday is marked and
        // the series joins up to 2 days.
        assertEquals(View.GONE, calendar.supplyHintText.getVisibility());
        assertTrue(calendar.signCalendar.getCheckedDates().isEmpty());
        assertEquals(View.VISIBLE, cell(calendar, yesterday()).getChildAt(0).findViewById(R.id.label_img).getVisibility());
        assertTrue(calendar.signCalendar.getSeriesDayText().contains("连续签到2天"));
    }

    @Test
    public void aGuestLogsInFirstAndSupplySignRefusesNoDayAndTooFewPoints() {
        notOnTheFirst();
        server.addUser("13600000004", "abc123");
        Activity main = Screens.launch();
        plusMenu(main, R.id.popwin_sign_layout);
        Activity login = Screens.open(started(main, LoginActivity.class));
        // The login screen carries the sign-calendar index, so after logging in it goes on to the
        // calendar.
        assertEquals(LoginActivity.INDEX_SIGN_CALENDAR, login.getIntent().getIntExtra("index", 0));
        Screens.logIn(login, "13600000004");
        final HomePageSignCalendarActivity calendar = (HomePageSignCalendarActivity) Screens.open(started(login, HomePageSignCalendarActivity.class));
        // the calendar is the user's first screen of the day: its sign-in (10 points) reloads it
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waiting for a score of 10, not just for any data, skips a load made before the
                // day's sign-in.
                return calendar.signData != null && calendar.signData.data.score == 10;
            }
        });
        assertFalse(calendar.goLotteryButton.isEnabled());

        // With no day picked the supply sign only warns to pick a date.
        calendar.findViewById(R.id.supply_sign_btn).performClick();
        assertEquals("请选择补签日期", lastToast());
        cell(calendar, yesterday()).performClick();
        assertEquals("将要补签1天，消耗50积分", calendar.supplyHintText.getText().toString());
        calendar.findViewById(R.id.supply_sign_btn).performClick();
        // 50 points asked against the 10 held is refused, and the server score stays at 10.
        assertEquals("您当前积分不足，每天登陆可获得10积分", lastToast());
        // A second tap on the same cell unchecks it and hides the hint.
        cell(calendar, yesterday()).performClick();
        assertEquals(View.GONE, calendar.supplyHintText.getVisibility());
        assertTrue(calendar.signCalendar.getCheckedDates().isEmpty());
        assertEquals(10, server.score("13600000004"));
    }

    @Test
    public void offlineTheCalendarDoesNotLoadAndASupplySignTapKeepsTheScreen() {
        notOnTheFirst();
        Screens.login("13600000006", 0);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Offline before the calendar opens, so its load fails.
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            final HomePageSignCalendarActivity calendar = (HomePageSignCalendarActivity) Screens.open(new Intent(app(), HomePageSignCalendarActivity.class));
            Screens.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Waits for the loading dialog to be dismissed; the latest dialog must exist
                    // by then.
                    return !ShadowDialog.getLatestDialog().isShowing();
                }
            });
            // Nothing loaded, yet a day can still be picked and its cost shown; the supply request
            // fails offline and the screen stays open.
            assertNull(calendar.signData);
            cell(calendar, yesterday()).performClick();
            calendar.findViewById(R.id.supply_sign_btn).performClick();
            Screens.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return !ShadowDialog.getLatestDialog().isShowing();
                }
            });
            assertEquals("将要补签1天，消耗50积分", calendar.supplyHintText.getText().toString());
            assertFalse(calendar.isFinishing());
        } finally {
            shadowOf(cm).setActiveNetworkInfo(online);
        }
    }

    // ---------------------------------------------------------------- 5. plus menu: QR code and scan

    @Test
    public void plusMenuShowsTheInviteLinkAsAQrCodeAndAScannedLinkOpens() throws Exception {
        Screens.login("13600000005", 0);
        Activity main = Screens.launch();
        // The share base URL comes from the server after launch and is awaited before the menu is
        // opened.
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !AccountInfo.getShareBaseUrl(app()).isEmpty();
            }
        });
        plusMenu(main, R.id.popwin_recode_layout);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof QrCodePopwin && popup.isShowing());
        // The bitmap's pixels are read and decoded with ZXing's QRCodeReader to recover the link
        // the code holds.
        Bitmap qr = ((BitmapDrawable) ((ImageView) popup.getContentView().findViewById(R.id.popwin_qrcode_img)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The expected code is the mobile's bytes passed through ByteTransformer.transform and
        // URL-encoded as UTF-8.
        String code = URLEncoder.encode(ByteTransformer.transform("13600000005".getBytes()), "UTF-8");
        assertEquals("https://m.app.example/download.htm?code=" + code, link);
        popup.dismiss();

        plusMenu(main, R.id.popwin_scan_layout);
        // Only checks the scanner was started; the scan result is then put on the RxBus under the
        // scan key.
        started(main, MipcaActivityCapture.class);
        // what a scanner hands on
        RxBus.getInstance().dispatch("scan", "https://m.app.example/register.htm?code=" + code);
        // A scanned register link opens registration with the invite code turned back into the
        // mobile; any other link opens in CommonWebView.
        assertEquals("13600000005", started(main, RegisterVerifyActivity.class).getStringExtra("inviteCode"));
        RxBus.getInstance().dispatch("scan", link);
        assertEquals(link, started(main, CommonWebView.class).getStringExtra("Url"));
    }

    @Test
    public void afterTheScreenStopsAndStartsAgainAScanOpensOnePage() {
        // setup brings the activity to resumed; after a full stop and restart one scan must start
        // exactly one page.
        ActivityController<HomePageFragmentActivity> controller = Robolectric.buildActivity(HomePageFragmentActivity.class).setup();
        controller.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        RxBus.getInstance().dispatch("scan", "https://m.app.example/activity/newuser.htm");
        ShadowLooper.idleMainLooper();
        int pages = 0;
        // Counts every queued start of CommonWebView instead of taking the first, so a second
        // start would show.
        for (Intent i; (i = shadowOf(controller.get()).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(CommonWebView.class.getName())) pages++;
        }
        assertEquals(1, pages);
    }

    // ---------------------------------------------------------------- 6. welcome poster

    @Test
    public void theConfiguredPosterIsSavedAndShownAtTheNextLaunchUntilItNoLongerDecodes() throws Exception {
        final Context app = app();
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device: what does not decode is null
        // Served by the StubServer; after launch the app stores it as the welcome link.
        final String poster = Screens.server().url() + "/images/welcome.jpg";
        Screens.launch();
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return poster.equals(AccountInfo.getWelcomeLink(app));
            }
        });

        // The launcher intent opens the welcome screen, whose background is the saved poster, 90
        // by 160 pixels.
        Activity welcome = Screens.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        BitmapDrawable background = (BitmapDrawable) welcome.findViewById(R.id.welcome_rootview).getBackground();
        assertEquals(90, background.getBitmap().getWidth());
        assertEquals(160, background.getBitmap().getHeight());

        // Overwrites the cached file at the poster's image path with bytes that do not decode, so
        // the next welcome screen shows no bitmap and the saved poster is cleared.
        FileOutputStream out = new FileOutputStream(FileUtils.getInstance().getImagePath(poster));
        out.write("no image".getBytes());
        out.close();
        welcome = Screens.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertFalse(welcome.findViewById(R.id.welcome_rootview).getBackground() instanceof BitmapDrawable);
        assertTrue(AccountInfo.getWelcomePoster(app).isEmpty());
    }

    // ---------------------------------------------------------------- 7. update check

    @Test
    public void theMainScreenAsksForAnUpdateAndSettingsShowTheAnswer() {
        Activity main = Screens.launch();
        // The main screen's update check stores the latest version as 1.0, and settings then shows
        // the up-to-date text.
        assertEquals("1.0", AccountInfo.getLatestVersion(app()));
        Person_ProfileSettingActivity.start(main);
        Activity settings = Screens.open(started(main, Person_ProfileSettingActivity.class));
        assertTrue(Screens.texts(settings.getWindow().getDecorView()).contains("已是最新版"));
    }

    private static CheckableLayout cell(HomePageSignCalendarActivity calendar, String date) {
        // Checks every CheckableLayout in the calendar and returns the first whose tag's date,
        // formatted like day, matches; cells with a null date are skipped and no match fails with
        // an AssertionError.
        for (CheckableLayout cell : Screens.find(calendar.signCalendar, CheckableLayout.class)) {
            Object item = cell.getTag();
            // Each cell's tag is cast to CalendarDayItem; any other tag throws ClassCastException.
            Calendar day = ((com.calmeria.androidapp.widget.calendarcard.CalendarDayItem) item).getDate();
            if (day != null && new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getTime()).equals(date)) {
                return cell;
            }
        }
        throw new AssertionError("no cell for " + date);
    }
}
