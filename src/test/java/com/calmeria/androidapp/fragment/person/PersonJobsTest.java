/*
 * Robolectric tests that drive the account tab of HomePageFragmentActivity and the screens it
 * opens, with every request answered by the StubServer that Screens supplies. Each test logs in
 * its own mobile number, then moves through the UI with clicks, typed text, list dialogs and swipe
 * gestures. It checks both what the screens show and what the server recorded for that number,
 * such as balance, messages, loans, welfare items and push values. The helper call sends requests
 * as the logged-in user outside the UI, so server state can change behind a screen's back.
 * Background work finishes asynchronously, so assertions come only after Screens.waitFor or
 * main-looper idling.
 */
package com.calmeria.androidapp.fragment.person;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.Screens;
import com.calmeria.androidapp.fragment.activitys.AboutusActivity;
import com.calmeria.androidapp.fragment.activitys.CommAnjdWebView;
import com.calmeria.androidapp.fragment.activitys.CommonWebView;
import com.calmeria.androidapp.fragment.activitys.ServiceActivity;
import com.calmeria.androidapp.fragment.assets.Assets_DetailActivity;
import com.calmeria.androidapp.fragment.assets.Assets_InvestRecordActivity;
import com.calmeria.androidapp.fragment.assets.Assets_ProfitPlanActivity;
import com.calmeria.androidapp.fragment.comm.LoginActivity;
import com.calmeria.androidapp.fragment.comm.ModifyPwdActivity;
import com.calmeria.androidapp.fragment.comm.YeeCashActivity;
import com.calmeria.androidapp.fragment.comm.YeeRechargeActivity;
import com.calmeria.androidapp.fragment.homepage.HomePageFragmentActivity;
import com.calmeria.androidapp.fragment.score.Score_WebViewActivity;
import com.calmeria.androidapp.fragment.setting.SettingPushMessageActivity;
import com.calmeria.androidapp.model.RxBus;
import com.calmeria.androidapp.util.UserPrefs;
import com.calmeria.androidapp.util.AccountInfo;
import com.calmeria.androidapp.widget.MyTableView;
import com.calmeria.androidapp.widget.customdialog.WelfareToastDialog;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The person jobs (account tab and the screens it opens) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonJobsTest {
    /**
     * Application context used to build intents, read string resources and open UserPrefs and the
     * default shared preferences.
     */
    private Context ctx;
    /**
     * Server whose records the tests read by mobile number; each test uses a different number, so
     * one test's users, orders and messages stay apart from another's.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Runs before every test, so each test starts by fetching the server from Screens and the
        // application context.
        server = Screens.server();
        ctx = RuntimeEnvironment.getApplication();
    }

    /** Logs the user in and shows the account tab of the main screen once its amounts are loaded. */
    private HomePageFragmentActivity home(String mobile, double balance) {
        // The balance given here is what the tab later shows, formatted with grouping and two
        // decimals: 1000 appears as "1,000.00".
        Screens.login(mobile, balance);
        final HomePageFragmentActivity home = (HomePageFragmentActivity) Screens.open(new Intent(ctx, HomePageFragmentActivity.class));
        // Switching to the person tab posts a fragment transaction; idling the main looper runs it
        // so the tab's views exist before the wait below reads them.
        home.findViewById(R.id.main_btn_person).performClick();
        ShadowLooper.idleMainLooper();
        // An empty total-assets text means the tab's amounts have not loaded yet, so callers get
        // the tab only once numbers are on screen.
        Screens.waitFor(() -> text(home, R.id.total_assets_text).length() > 0);
        return home;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Activity click(Activity from, int id) {
        // Screens.next(from) returns the activity that the click started, so callers can keep
        // driving the new screen.
        from.findViewById(id).performClick();
        return Screens.next(from);
    }

    private static Class<?> started(Activity from) throws Exception {
        // peek does not consume the started intent, so the wait can poll; getNextStartedActivity
        // then consumes it, which lets the loops in the first test read one started screen per
        // click in order.
        Screens.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // The component's class name is turned back into a Class so tests can compare it with a
        // class literal such as ServiceActivity.class.
        return Class.forName(shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static void row(MyTableView table, int index) {
        // Menu rows carry their zero-based index as view tag, so row(menu, 2) clicks the third
        // row; the tests depend on this row order.
        table.findViewWithTag(index).performClick();
    }

    private static MyTableView menu(Activity home) {
        return (MyTableView) home.findViewById(R.id.person_mtv_tab);
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps a button and returns the toast it shows. */
    private static String tap(Activity a, int id) {
        ShadowToast.reset();
        // Toasts were just reset, so the wait below can end only on a toast shown after this
        // point; idling first lets earlier posted work run before the click.
        ShadowLooper.idleMainLooper();
        a.findViewById(id).performClick();
        // Validation toasts can appear after asynchronous server replies, so the helper waits
        // instead of reading the toast right away.
        Screens.waitFor(() -> toast() != null);
        return toast();
    }

    /** Picks an option of the list dialog a row opens. */
    private static void pick(Activity a, int row, int option) {
        // The first idle settles the screen; the second lets the dialog opened by the click show,
        // so getLatestDialog returns that dialog.
        ShadowLooper.idleMainLooper();
        a.findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
        // The first ListView inside the dialog's decor view holds the options; position and id are
        // both the option index, so pick(form, genderRow, 1) selects the second option.
        ListView list = Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).get(0);
        list.performItemClick(null, option, option);
    }

    private static ListView list(View root) {
        // Every list screen in these tests puts its ListView under the swipe_target id, which is
        // why one lookup serves messages, loans and welfare lists.
        return (ListView) root.findViewById(R.id.swipe_target);
    }

    private static String toast() {
        // Null until a toast is shown after ShadowToast.reset, which tap's wait treats as "no
        // toast yet".
        return ShadowToast.getTextOfLatestToast();
    }

    /** A request of the logged-in user straight to the stand-in (as another device would send it); returns the body. */
    private String call(String pathAndQuery) throws Exception {
        // The private token is appended with "&" when the path already has a query and "?"
        // otherwise: "/recharge.app?amount=500" gets "&privateToken=…", while a bare path gets
        // "?privateToken=…".
        URL url = new URL(server.url() + pathAndQuery + (pathAndQuery.contains("?") ? "&" : "?")
                + "privateToken=" + new UserPrefs(ctx).getPrivateCode());
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        // HttpURLConnection throws an IOException on an error status, so a failed request fails
        // the test here instead of returning an error body.
        try (InputStream in = c.getInputStream()) {
            // With the "\A" delimiter the whole stream is one token, so next() returns the full
            // body; an empty body makes Scanner throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** Registers a user who has not opened the custody account yet and logs in through LoginActivity. */
    private void loginWithoutAccount(String mobile) {
        // The user is registered with password "abc123", and LoginActivity is opened with extra
        // index 1 before Screens.logIn signs in; the custody account is never opened.
        server.addUser(mobile, "abc123");
        Screens.logIn(Screens.open(new Intent(ctx, LoginActivity.class).putExtra("index", 1)), mobile);
    }

    private HomePageFragmentActivity homeWithoutAccount(String mobile) {
        // Same steps as home, but without Screens.login, so the tab shows a user who has no
        // custody account.
        loginWithoutAccount(mobile);
        final HomePageFragmentActivity home = (HomePageFragmentActivity) Screens.open(new Intent(ctx, HomePageFragmentActivity.class));
        home.findViewById(R.id.main_btn_person).performClick();
        ShadowLooper.idleMainLooper();
        Screens.waitFor(() -> text(home, R.id.total_assets_text).length() > 0);
        return home;
    }

    /** A recharge paid at the gateway: more balance and one more unread message. */
    private void recharge(String mobile, int amount) throws Exception {
        // The recharge order is created through call, outside any screen, so the UI sees the
        // change only on its next reload.
        call("/recharge.app?amount=" + amount);
        // markPaid must report success for the order just created, which moves the money onto the
        // balance.
        assertTrue(server.markPaid(server.lastOrder(mobile)));
    }

    @Test
    public void accountTabShowsTheStandInsAmountsReloadsAndOpensItsScreens() throws Exception {
        // Starting balance 1000: both available and total assets read "1,000.00", and the new user
        // starts with 3 unread messages.
        HomePageFragmentActivity home = home("13810000001", 1000);
        assertEquals("1,000.00", text(home, R.id.account_assets_text));
        assertEquals("1,000.00", text(home, R.id.total_assets_text));
        assertEquals("3", text(home, R.id.unread_msg));
        MyTableView menu = (MyTableView) home.findViewById(R.id.person_mtv_tab);
        // Unread messages light the dot on menu row 0 and the dot on the bottom person tab.
        assertEquals(View.VISIBLE, menu.findViewWithTag(0).findViewById(R.id.unread_icon).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.unread_person_icon).getVisibility());

        // pull-to-refresh, then the refresh key other screens post
        recharge("13810000001", 500);
        // The tab fragment is found by tag "person"; its refresh layout is reached directly so a
        // pull can be simulated with setRefreshing(true).
        Person_MainFragment tab = (Person_MainFragment) home.getSupportFragmentManager().findFragmentByTag("person");
        tab.mSwipeRefreshLayout.setRefreshing(true);
        // After the 500 recharge the reload shows 1000 + 500 = "1,500.00", the refresh spinner
        // stops, and the paid recharge adds one message: 3 + 1 = 4 unread.
        Screens.waitFor(() -> text(home, R.id.account_assets_text).equals("1,500.00"));
        assertFalse(tab.mSwipeRefreshLayout.isRefreshing());
        assertEquals("4", text(home, R.id.unread_msg));
        recharge("13810000001", 250);
        // Posting REFRESH_DATA_KEY on RxBus reloads the tab without a pull: 1500 + 250 =
        // "1,750.00".
        RxBus.getInstance().post(Person_MainFragment.REFRESH_DATA_KEY);
        Screens.waitFor(() -> text(home, R.id.account_assets_text).equals("1,750.00"));

        // Index i of this array is the screen that menu row i opens; the loop compares them
        // pairwise.
        Class<?>[] rows = {Person_WelfareFragmentActivity.class, Score_WebViewActivity.class, Person_LoansListActivity.class,
                Person_ProfileSettingActivity.class, ServiceActivity.class};
        for (int i = 0; i < rows.length; i++) {
            row(menu, i);
            assertEquals(rows[i], started(home));
        }
        // buttons[i] opens screens[i]; both arrays have five entries and must stay the same
        // length.
        int[] buttons = {R.id.person_img_msg, R.id.person_outer_capital_layout, R.id.person_asset_account_layout,
                R.id.person_asset_total_layout, R.id.person_btn_recharge};
        Class<?>[] screens = {Person_MessageActivity.class, Assets_ProfitPlanActivity.class, Assets_DetailActivity.class,
                Assets_InvestRecordActivity.class, YeeRechargeActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], started(home));
        }
        // Cash is checked apart from the loop because it also hands over the displayed available
        // balance as the string extra "amount".
        home.findViewById(R.id.person_btn_cash).performClick();
        Intent cash = shadowOf(home).getNextStartedActivity();
        assertEquals(YeeCashActivity.class.getName(), cash.getComponent().getClassName());
        assertEquals("1,750.00", cash.getStringExtra("amount"));
    }

    @Test
    public void messagesAreListedPagedReadAndDeletedOnTheStandInAndTheAccountTabFollows() throws Exception {
        String mobile = "13810000002";
        // Start with 3 messages; eight paid recharges add eight, 11 in all, so with pages of 10
        // the first load shows 10 and one load-more brings the 11th.
        HomePageFragmentActivity home = home(mobile, 100);
        for (int i = 0; i < 8; i++) {
            recharge(mobile, 10);
        }
        Person_MessageActivity screen = (Person_MessageActivity) click(home, R.id.person_img_msg);
        Screens.waitFor(() -> screen.messageAdapter.getCount() == 10);
        screen.mSwipeRefreshLayout.setLoadingMore(true);
        Screens.waitFor(() -> screen.messageAdapter.getCount() == 11);
        // The load-more spinner must stop once the page has arrived.
        assertFalse(screen.mSwipeRefreshLayout.isLoadingMore());

        // tapping an unread message marks it read on the stand-in and opens its content
        Map<String, Object> first = server.messages(mobile).get(0);
        list(screen.getWindow().getDecorView()).performItemClick(null, 0, 0);
        Screens.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommAnjdWebView.class.getName(), opened.getComponent().getClassName());
        assertEquals(first.get("content"), opened.getStringExtra("Content"));
        // The tap sets readStatus to 1 on the server for that message.
        assertEquals(1, server.messages(mobile).get(0).get("readStatus"));

        // swiping the second row shows "delete", which deletes it on the stand-in and from the list
        ListView rows = list(screen.getWindow().getDecorView());
        // Idling lays the list out, so getChildAt(1) and its top and height are real values for
        // the gesture below.
        ShadowLooper.idleMainLooper();
        View row = rows.getChildAt(1);
        float y = row.getTop() + row.getHeight() / 2f;
        // A left swipe along the row's middle: down at x 300, moves to 200 and 100, up at 100; a
        // positive scrollX afterwards means the row slid open.
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 100, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 100, y, 0));
        assertTrue(row.getScrollX() > 0);
        // The second message's id is kept so the assertions can prove that exactly this message is
        // gone.
        Object second = server.messages(mobile).get(1).get("id");
        TextView delete = null;
        // The delete action is found by its label text among the row's TextViews.
        for (TextView t : Screens.find(row, TextView.class)) {
            if (t.getText().toString().equals("删除")) {
                delete = t;
            }
        }
        delete.performClick();
        // 11 messages minus the deleted one leaves 10, both in the list and on the server.
        Screens.waitFor(() -> screen.messageAdapter.getCount() == 10);
        assertEquals(10, server.messages(mobile).size());
        assertNotEquals(second, server.messages(mobile).get(1).get("id"));
        // The local list's second entry now matches the server's new second message, so the list
        // was updated in step with the server.
        assertEquals(server.messages(mobile).get(1).get("title"), screen.messages.get(1).title);

        // leaving after a read reloads the account tab's unread count
        int unread = 0;
        // The expected badge value is counted from the server's readStatus values, not assumed,
        // since both the read and the delete changed it.
        for (Map<String, Object> m : server.messages(mobile)) {
            unread += (Integer) m.get("readStatus") == 0 ? 1 : 0;
        }
        final String expected = String.valueOf(unread);
        // Finishing the message screen should reload the tab, whose badge must then equal the
        // server's unread count.
        screen.finish();
        Screens.waitFor(() -> text(home, R.id.unread_msg).equals(expected));
    }

    @Test
    public void borrowingFormChecksItsFieldsAndSendsEachValueInItsOwnFieldThenTheLoansListReloads() throws Exception {
        String mobile = "13810000003";
        HomePageFragmentActivity home = home(mobile, 0);
        // Menu row 2 is the loans list; a user without loans gets the empty layout and its hint
        // text.
        row(menu(home), 2);
        Person_LoansListActivity loans = (Person_LoansListActivity) Screens.next(home);
        Screens.waitFor(() -> loans.mEmptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(ctx.getString(R.string.person_loan_empty_hint), text(loans, R.id.load_no_data_text));

        Activity form = click(loans, R.id.person_submit_btn);
        // The form starts with the logged-in mobile filled in.
        assertEquals(mobile, text(form, R.id.borrower_mobile_edit));
        // The submit checks run in order, and each stops at the first problem: mobile, name, name
        // length and characters, gender, amount; a one-character name and a Latin name both get
        // the length message.
        type(form, R.id.borrower_mobile_edit, "");
        assertEquals("请输入您的手机号", tap(form, R.id.borrow_submit_btn));
        type(form, R.id.borrower_mobile_edit, mobile);
        assertEquals("请输入您的姓名", tap(form, R.id.borrow_submit_btn));
        type(form, R.id.borrower_name_edit, "张");
        assertEquals("姓名长度要求2-10个汉字", tap(form, R.id.borrow_submit_btn));
        type(form, R.id.borrower_name_edit, "Zhang San");
        assertEquals("姓名长度要求2-10个汉字", tap(form, R.id.borrow_submit_btn));
        type(form, R.id.borrower_name_edit, "张三丰");
        assertEquals("请选择您的性别", tap(form, R.id.borrow_submit_btn));
        pick(form, R.id.borrow_gender_main_layout, 1);
        assertEquals("女", text(form, R.id.borrower_gender_text));
        assertEquals("请选择借款金额", tap(form, R.id.borrow_submit_btn));
        // Usage is picked before the final submit, so no toast for a missing usage is exercised
        // here.
        pick(form, R.id.borrow_amount_main_layout, 3);
        pick(form, R.id.borrow_usage_main_layout, 2);
        assertEquals("资金周转", text(form, R.id.borrower_usage_text));
        // A successful submit shows its toast and closes the form.
        assertEquals("提交成功", tap(form, R.id.borrow_submit_btn));
        assertTrue(form.isFinishing());
        Map<String, Object> loan = server.loans(mobile).get(0);
        // The server stores each value in its own field; sex, borrowAmount and borrowUse hold the
        // option indices picked above: 1, 3 and 2.
        assertEquals("张三丰", loan.get("borrowerName"));
        assertEquals(mobile, loan.get("borrowerPhone"));
        assertEquals(1, loan.get("sex"));
        assertEquals(3, loan.get("borrowAmount"));
        assertEquals(2, loan.get("borrowUse"));
        // Submitting makes the loans list reload, replacing the empty state with the single new
        // loan.
        Screens.waitFor(() -> list(loans.getWindow().getDecorView()).getAdapter().getCount() == 1);
        assertEquals(View.GONE, loans.mEmptyLayout.getVisibility());
        assertEquals("张三丰", text(loans, R.id.loan_name_text));
        // the empty state had turned pull-to-refresh off: the list with its loan turns it back on
        java.lang.reflect.Field refreshOn = loans.mSwipeRefreshLayout.getClass().getDeclaredField("refreshEnabled");
        refreshOn.setAccessible(true);
        assertTrue(refreshOn.getBoolean(loans.mSwipeRefreshLayout));
    }

    @Test
    public void loansListPagesToTheLastPageAFailedLoadMoreStopsItsSpinnerAndAsksForTheSamePageAgain() throws Exception {
        String mobile = "13810000013";
        HomePageFragmentActivity home = home(mobile, 0);
        // Eleven loans are created through call; i % 10 gives phone endings 0 to 9, and the
        // eleventh reuses ending 0. With pages of 10, the list first shows 10.
        for (int i = 0; i < 11; i++) {
            call("/borrow.app?borrowerName=%E6%9D%8E%E5%9B%9B&borrowerPhone=1381000002" + (i % 10));
        }
        row(menu(home), 2);
        Screens.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The loans screen is built through an ActivityController rather than Screens.next, so the
        // test can drive its lifecycle below.
        ActivityController<Person_LoansListActivity> c = Robolectric.buildActivity(Person_LoansListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        Person_LoansListActivity loans = c.get();
        ListView rows = list(loans.getWindow().getDecorView());
        Screens.waitFor(() -> rows.getAdapter().getCount() == 10);
        // leaving for another screen and coming back keeps a single refresh listener
        java.lang.reflect.Field bus = RxBus.class.getDeclaredField("subjectMap");
        bus.setAccessible(true);
        Map<?, List<?>> subjects = (Map<?, List<?>>) bus.get(RxBus.getInstance());
        int listeners = subjects.get(Person_LoansListActivity.LOAN_REFRESH_KEY).size();
        // A full pause, stop, restart and resume cycle must leave the listener count unchanged, so
        // no extra subscription is added on the way back.
        c.pause().stop().restart().resume();
        assertEquals(listeners, subjects.get(Person_LoansListActivity.LOAN_REFRESH_KEY).size());
        // a load-more the server fails is asked for again, not skipped
        server.failNext("/myBorrowList.app");
        loans.mSwipeRefreshLayout.setLoadingMore(true);
        Screens.waitFor(() -> !loans.mSwipeRefreshLayout.isLoadingMore());
        loans.mSwipeRefreshLayout.setLoadingMore(true);
        Screens.waitFor(() -> !loans.mSwipeRefreshLayout.isLoadingMore());
        // Eleven rows mean the retry fetched page two again; had the failed page been skipped, the
        // retry would have asked for page three, which holds no loans.
        assertEquals(11, rows.getAdapter().getCount());

        // a failed load-more stops its spinner, so the list can be pulled again
        loans.mSwipeRefreshLayout.setLoadingMore(true);
        // The error action is called directly with an IOException to show that it clears the
        // loading-more state itself.
        new LoanListLoadMoreErrorAction(loans).call(new java.io.IOException("timeout"));
        assertFalse(loans.mSwipeRefreshLayout.isLoadingMore());
    }

    @Test
    public void welfareListsPagesUsesAndDrawsTheExperienceMoneyAndTheRedBagTabIsEmpty() throws Exception {
        String mobile = "13810000004";
        HomePageFragmentActivity home = home(mobile, 1000);
        // Menu row 0 opens the welfare screen; its experience-money fragment is found by type
        // among the fragments the pager created.
        row(menu(home), 0);
        Person_WelfareFragmentActivity welfare = (Person_WelfareFragmentActivity) Screens.next(home);
        ShadowLooper.idleMainLooper();
        TiyanjinListFragment tyj = null;
        for (Fragment f : welfare.getSupportFragmentManager().getFragments()) {
            if (f instanceof TiyanjinListFragment) {
                tyj = (TiyanjinListFragment) f;
            }
        }
        ListView rows = list(tyj.getView());
        // The new user has one experience-money item; the list adapter is set only after the first
        // load, hence the null check.
        Screens.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        ShadowLooper.idleMainLooper();

        // "use" before any investment: the standard the user must reach
        rows.getChildAt(0).findViewById(R.id.tyj_btn_action).performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof WelfareToastDialog);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("投资满100元\n才能拿到体验金收益哦", ((TextView) hint.findViewById(R.id.toast_dialog_message)).getText().toString());
        assertEquals(0, server.welfare(mobile).get(0).get("status"));

        // after investing, "use" starts the virtual investment and "get profit" draws the income
        call("/app/prodBuy.app?productNo=XJD016&payMoney=100");
        assertTrue(server.markPaid(server.lastOrder(mobile)));
        rows.getChildAt(0).findViewById(R.id.tyj_btn_action).performClick();
        // This time "use" sets the item's status on the server to 1, and the reloaded row offers
        // drawing the income.
        Screens.waitFor(() -> server.welfare(mobile).get(0).get("status").equals(1));
        ShadowLooper.idleMainLooper();
        Screens.waitFor(() -> rows.getChildAt(0) != null
                && ((TextView) rows.getChildAt(0).findViewById(R.id.tyj_btn_action)).getText().toString().equals("领取收益"));
        ShadowToast.reset();
        rows.getChildAt(0).findViewById(R.id.tyj_btn_action).performClick();
        Screens.waitFor(() -> toast() != null);
        assertEquals("体验金收益已经到账，快去可用余额中查看吧", toast());
        // Drawing the income sets status 3 and credits expectedIncome, so the balance is 900 +
        // expectedIncome.
        assertEquals(3, server.welfare(mobile).get(0).get("status"));
        assertEquals(900 + (Double) server.welfare(mobile).get(0).get("expectedIncome"), server.balance(mobile), 0.001);

        // paging by page: the second page of the same type, once the reload that the taken income started has landed
        Screens.waitFor(() -> !rows.getChildAt(0).findViewById(R.id.tyj_btn_action).isEnabled());
        // Ten more items make 11: a refresh shows page one with 10, and a load-more brings the
        // 11th.
        server.addWelfare(mobile, 10);
        tyj.mSwipeRefreshLayout.setRefreshing(true);
        Screens.waitFor(() -> rows.getAdapter().getCount() == 10);
        tyj.mSwipeRefreshLayout.setLoadingMore(true);
        Screens.waitFor(() -> rows.getAdapter().getCount() == 11);
        // a further page answered without its payload ends load more
        tyj.mSwipeRefreshLayout.setLoadingMore(true);
        // A success carrying an empty TiyanjinData object must end load-more and leave the 11 rows
        // untouched.
        new TiyanjinLoadMoreSuccessAction(tyj).call(new com.calmeria.androidapp.data.TiyanjinData());
        assertFalse(tyj.mSwipeRefreshLayout.isLoadingMore());
        assertEquals(11, rows.getAdapter().getCount());

        ((ViewPager) welfare.findViewById(R.id.view_pager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        View redBag = null;
        for (Fragment f : welfare.getSupportFragmentManager().getFragments()) {
            redBag = f instanceof LuckyMoneyListFragment ? f.getView() : redBag;
        }
        assertEquals(View.VISIBLE, redBag.findViewById(R.id.fragment_no_data_layout).getVisibility());
        assertEquals(ctx.getString(R.string.person_luckyMoney_empty_text),
                ((TextView) redBag.findViewById(R.id.load_no_data_text)).getText().toString());
    }

    @Test
    public void profileChecksTheRealNameFormRegistersItAndOpensTheUnpaidCustodyPage() throws Exception {
        String mobile = "13810000005";
        // This user has no custody account, so the settings screen reached from menu row 3 offers
        // the open-account button.
        HomePageFragmentActivity home = homeWithoutAccount(mobile);
        row(menu(home), 3);
        Activity settings = Screens.next(home);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.open_account_btn).getVisibility());
        Person_ProfileActivity profile = (Person_ProfileActivity) click(settings, R.id.open_account_btn);
        // The expected nickname and the masked mobile both end in the mobile's last four digits.
        assertEquals("用户0005", text(profile, R.id.profile_name_text));
        assertEquals("138****0005", text(profile, R.id.profile_mobile_text));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.next_btn).getVisibility());

        String badInput = ctx.getString(R.string.person_profile_error_input);
        // Checks in order: empty fields give the input error, a non-Chinese name gives the name
        // error, and a 14-character ID is still refused; the 18-character ID passes.
        assertEquals(badInput, tap(profile, R.id.next_btn));
        type(profile, R.id.profile_real_name_text, "Wang");
        assertEquals(ctx.getString(R.string.person_profile_name_illegal), tap(profile, R.id.next_btn));
        type(profile, R.id.profile_real_name_text, "王小明");
        assertEquals(badInput, tap(profile, R.id.next_btn));
        type(profile, R.id.profile_idcard_text, "11010119900101");
        assertEquals(badInput, tap(profile, R.id.next_btn));
        type(profile, R.id.profile_idcard_text, "11010119900101123X");
        profile.findViewById(R.id.next_btn).performClick();
        Screens.waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);
        Intent page = shadowOf(profile).getNextStartedActivity();
        assertEquals(CommonWebView.class.getName(), page.getComponent().getClassName());
        // The URL is passed as the assertion message so a failure prints the page that was opened.
        assertTrue(page.getStringExtra("Url"), page.getStringExtra("Url").contains("开通资金托管账户"));
        assertTrue(page.getStringExtra("Url").contains("未支付"));
        // The accepted ID number is stored in UserPrefs.
        assertEquals("11010119900101123X", new UserPrefs(ctx).getIdCard());
        // the gateway answers unpaid: the account opens only once the order is paid
        assertTrue(server.markPaid(server.lastOrder(mobile)));
    }

    @Test
    public void nicknameIsCheckedSavedOnTheStandInStoredAndHandedBackToTheLockedProfile() throws Exception {
        String mobile = "13810000006";
        // A second user is registered so that user's default nickname is already taken when this
        // user tries it below.
        server.addUser("13810000016", "abc123");
        HomePageFragmentActivity home = home(mobile, 0);
        row(menu(home), 3);
        Person_ProfileActivity profile = (Person_ProfileActivity) click(Screens.next(home), R.id.person_profile_layout);
        // A user with an opened account sees the real name, a locked ID field and no next button.
        assertEquals("测试", text(profile, R.id.profile_real_name_text));
        assertFalse(profile.findViewById(R.id.profile_idcard_text).isEnabled());
        assertEquals(View.GONE, profile.findViewById(R.id.next_btn).getVisibility());
        Activity edit = click(profile, R.id.profile_name_layout);
        assertEquals("用户0006", text(edit, R.id.profile_name_text));
        type(edit, R.id.profile_name_text, "");
        // Nickname checks in order: empty, badly formed ("abc"), taken by another user, then
        // success, which closes the edit screen.
        assertEquals(ctx.getString(R.string.person_profile_empty_name), tap(edit, R.id.save_btn));
        type(edit, R.id.profile_name_text, "abc");
        assertEquals(ctx.getString(R.string.person_profile_error_name), tap(edit, R.id.save_btn));
        type(edit, R.id.profile_name_text, "用户0016");
        assertEquals("该昵称已被使用", tap(edit, R.id.save_btn));
        type(edit, R.id.profile_name_text, "理财达人小王");
        assertEquals("用户名修改成功", tap(edit, R.id.save_btn));
        assertTrue(edit.isFinishing());
        assertEquals("理财达人小王", new UserPrefs(ctx).getNickName());
        // The changed flag set to 1 is what makes the profile lock the nickname row below.
        assertEquals(1, new UserPrefs(ctx).getNickNameChanged());

        // The edit screen's result code and intent are handed to the profile by hand, since the
        // shadows record the result without delivering it.
        shadowOf(profile).receiveResult(new Intent(profile, Person_ProfileEditActivity.class), shadowOf(edit).getResultCode(),
                shadowOf(edit).getResultIntent());
        assertEquals("理财达人小王", text(profile, R.id.profile_name_text));
        assertFalse(profile.findViewById(R.id.profile_name_layout).isEnabled());
        assertEquals(View.GONE, profile.findViewById(R.id.person_profile_img_arrow).getVisibility());
        // without its arrow the nickname keeps to the row's right end, clear of its label
        View row = profile.findViewById(R.id.profile_name_layout);
        // A 720 by 100 layout lets the text's left edge be measured; more than half the width
        // means it sits at the right end.
        row.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 720, 100);
        assertTrue(profile.findViewById(R.id.profile_name_text).getLeft() > 360);
        // The server refuses a second nickname change even when the request skips the UI.
        assertTrue(call("/saveNewNickName.app?newNickName=x").contains("昵称只能修改一次"));
    }

    /** Opens the push settings as the settings screen does, lets the user change them, and leaves the screen. */
    private void pushSettings(Activity settings, String shown, String... taps) throws Exception {
        // Row 0 of the permission table opens the push settings; the screen is built through a
        // controller so it can be destroyed at the end.
        row((MyTableView) settings.findViewById(R.id.setting_permission_table), 0);
        Screens.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        ActivityController<SettingPushMessageActivity> c = Robolectric.buildActivity(SettingPushMessageActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        PreferenceFragment f = (PreferenceFragment) c.get().getFragmentManager().findFragmentById(R.id.settings_container);
        // The switch states are read in this key order into a string, so "1010" means pay-success
        // on, invest-success off, back-money on and cash off.
        String[] keys = {"push_pay_success", "push_invest_success", "push_back_money", "push_cash"};
        Screens.waitFor(() -> {
            StringBuilder b = new StringBuilder();
            for (String k : keys) {
                b.append(((SwitchPreference) f.findPreference(k)).isChecked() ? "1" : "0");
            }
            return b.toString().equals(shown);
        });
        for (String key : taps) {
            SwitchPreference p = (SwitchPreference) f.findPreference(key);
            // setChecked does not run the click listener, so the test calls it itself, as a user's
            // tap would.
            p.setChecked(!p.isChecked());
            p.getOnPreferenceClickListener().onPreferenceClick(p);
        }
        // Destroying the screen is part of leaving it; the server checks in the test wait for
        // their values after this.
        c.pause().stop().destroy();
    }

    @Test
    public void settingsShowTheUserAndVersionOpenTheirScreensAndPushChangesReachTheStandIn() throws Exception {
        String mobile = "13810000007";
        HomePageFragmentActivity home = home(mobile, 0);
        row(menu(home), 3);
        Activity settings = Screens.next(home);
        assertEquals("用户0007", text(settings, R.id.person_nickname_text));
        assertEquals("绑定手机：138****0007", text(settings, R.id.person_mobile_text));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.account_opened_layout).getVisibility());
        MyTableView version = (MyTableView) settings.findViewById(R.id.setting_version_table);
        assertEquals("已是最新版", ((TextView) version.findViewById(R.id.sub_title)).getText().toString());
        // While the app is up to date, the version row is disabled.
        assertFalse(version.findViewWithTag(0).isEnabled());
        row((MyTableView) settings.findViewById(R.id.setting_safe_table), 0);
        assertEquals(ModifyPwdActivity.class, started(settings));
        row((MyTableView) settings.findViewById(R.id.setting_permission_table), 1);
        assertEquals(AboutusActivity.class, started(settings));
        settings.findViewById(R.id.toolbar_right_img).performClick();
        assertEquals(Person_BankCardsActivity.class, started(settings));

        // push settings: the stand-in's values shown, a change stored and passed on, the push service stopped or resumed
        call("/modifyPushSettings.app?values=1010");
        // Toggling cash turns "1010" into "1011", which is saved locally and sent to the server,
        // while push stays running.
        pushSettings(settings, "1010", "push_cash");
        assertTrue(PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("push_cash", false));
        Screens.waitFor(() -> server.pushValues(mobile).equals("1011"));
        assertFalse(JPushInterface.isPushStopped(ctx));
        // Toggling the push_message switch, which is not among the four keys, turns all four off,
        // giving "0000", and stops push.
        pushSettings(settings, "1011", "push_message");
        Screens.waitFor(() -> server.pushValues(mobile).equals("0000"));
        Screens.waitFor(() -> JPushInterface.isPushStopped(ctx));
        // Toggling it again turns all four on, giving "1111", and push resumes.
        pushSettings(settings, "0000", "push_message");
        Screens.waitFor(() -> server.pushValues(mobile).equals("1111"));
        Screens.waitFor(() -> !JPushInterface.isPushStopped(ctx));

        // With a newer latest version stored, a freshly opened settings screen offers the update
        // and enables its row.
        AccountInfo.setLatestVersion(ctx, "9.9.9");
        row(menu(home), 3);
        Activity newer = Screens.next(home);
        version = (MyTableView) newer.findViewById(R.id.setting_version_table);
        assertEquals("更新版本", ((TextView) version.findViewById(R.id.sub_title)).getText().toString());
        assertTrue(version.findViewWithTag(0).isEnabled());
    }

    @Test
    public void bankCardScreenShowsTheStandInsCardOrTheEmptyState() throws Exception {
        home("13810000008", 0);
        Activity cards = Screens.open(new Intent(ctx, Person_BankCardsActivity.class));
        // The card number is masked except its last group, and the bind status is visible.
        Screens.waitFor(() -> text(cards, R.id.card_number_text).startsWith("6222 **** **** "));
        assertEquals("中国工商银行", text(cards, R.id.card_name_text));
        assertEquals(View.VISIBLE, cards.findViewById(R.id.bind_status_text).getVisibility());

        // A user without a custody account gets the empty-data text and no status layout.
        loginWithoutAccount("13810000018");
        Activity none = Screens.open(new Intent(ctx, Person_BankCardsActivity.class));
        Screens.waitFor(() -> text(none, R.id.card_name_text).equals(ctx.getString(R.string.person_bank_empty_data)));
        assertEquals(View.GONE, none.findViewById(R.id.card_status_layout).getVisibility());
    }

    @Test
    public void rechargeAndCashCheckTheAmountAndOpenTheUnpaidPaymentPage() throws Exception {
        String mobile = "13810000009";
        HomePageFragmentActivity home = home(mobile, 1000);
        Activity recharge = click(home, R.id.person_btn_recharge);
        assertEquals("用户0009", text(recharge, R.id.recharge_name_text));
        // An empty amount is refused with a toast; "100.005" is accepted and appears on the
        // payment page as 100.00.
        assertEquals("请输入充值金额", tap(recharge, R.id.recharge_btn));
        type(recharge, R.id.recharge_amount_edit, "100.005");
        recharge.findViewById(R.id.recharge_btn).performClick();
        Screens.waitFor(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        String page = shadowOf(recharge).getNextStartedActivity().getStringExtra("Url");
        assertTrue(page, page.contains("充值") && page.contains("金额：100.00元") && page.contains("未支付"));
        // The payment page is unpaid, so the balance is still 1000.
        assertEquals(1000, server.balance(mobile), 0.001);

        Activity cash = click(home, R.id.person_btn_cash);
        assertEquals("1,000.00元", text(cash, R.id.amount_usable_text));
        Screens.waitFor(() -> text(cash, R.id.cash_bank_text).startsWith("6222 **** **** "));
        // With no amount typed, tapping cash must create no order, so the last order stays the
        // same.
        String order = server.lastOrder(mobile);
        cash.findViewById(R.id.cash_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(order, server.lastOrder(mobile));
        type(cash, R.id.amount_money_edit, "5000");
        // 5000 is more than the 1000 available and is refused; 200 opens an unpaid page and leaves
        // the balance at 1000.
        assertEquals("可用余额不足", tap(cash, R.id.cash_btn));
        type(cash, R.id.amount_money_edit, "200");
        cash.findViewById(R.id.cash_btn).performClick();
        Screens.waitFor(() -> shadowOf(cash).peekNextStartedActivity() != null);
        page = shadowOf(cash).getNextStartedActivity().getStringExtra("Url");
        assertTrue(page, page.contains("提现") && page.contains("金额：200.00元") && page.contains("未支付"));
        assertEquals(1000, server.balance(mobile), 0.001);

        // a user without the custody account gets the stand-in's refusal
        homeWithoutAccount("13810000019");
        // The recharge screen is opened directly for the user without an account; the refusal
        // comes from the server and is shown as a toast.
        Activity refused = Screens.open(new Intent(ctx, YeeRechargeActivity.class));
        type(refused, R.id.recharge_amount_edit, "100");
        assertEquals("请先开通资金托管账户", tap(refused, R.id.recharge_btn));
    }
}
