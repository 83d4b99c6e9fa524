/*
 * Robolectric tests that drive the product screens against a stub server: the invest tab's paged
 * lists, the product detail with its tabs and status panel, buying and booking, and the pre-sale
 * reminder and countdown. Each test seeds or changes data through the server's add and set
 * methods, then opens screens through Screens or the detail helper. Loads finish asynchronously,
 * so tests poll with Screens.waitFor instead of asserting right after a tap. The helpers at the
 * end read adapter rows, tab titles, toast text and private fields (read by reflection), so
 * assertions check what the screens actually hold.
 */
package com.calmeria.androidapp.fragment.product;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.Screens;
import com.calmeria.androidapp.adapter.FragmentTabAdapter;
import com.calmeria.androidapp.data.entities.Alarm;
import com.calmeria.androidapp.data.entities.Product;
import com.calmeria.androidapp.fragment.activitys.CommonWebView;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;
import com.calmeria.androidapp.fragment.comm.LoginActivity;
import com.calmeria.androidapp.fragment.homepage.HomePageFragmentActivity;
import com.calmeria.androidapp.model.RxBus;
import com.calmeria.androidapp.util.DbHelper;
import com.calmeria.androidapp.widget.TextWithOne;
import com.calmeria.androidapp.widget.swipeloadlayout.SwipeToLoadLayout;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Product jobs: the invest tab's lists, the product detail and its tabs, buying, the sale countdown and reminder. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {
    /**
     * Stub backend for every request the screens make; tests seed products and users on it and
     * read orders and balances back from it.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Fetched before each test, so every test uses whatever instance Screens returns at that
        // moment.
        server = Screens.server();
    }

    @Test
    public void investTabListsLoadPageToTheLastRefreshShowEmptyAndOpenTheDetail() throws Exception {
        // The asserts below expect the second tab to show 10 rows and then 11 after one load more,
        // so these seven extra products push that list past a single page.
        for (int i = 0; i < 7; i++) {
            // The suffix gives the numbers GQD900 to GQD906; the negative offset puts the sale
            // start before now, unlike the positive offsets in the countdown test.
            server.addProduct("GQD008", "GQD90" + i, -3600);
        }
        server.addProduct("JC365001", "JC365901", -3600);
        final Activity main = Screens.launch();
        main.findViewById(R.id.main_btn_invest).performClick();
        // Runs the pending fragment transaction for the invest tab, otherwise find would not see
        // ProductMainFragment in the fragment manager.
        ShadowLooper.idleMainLooper();
        ProductMainFragment invest = find(main, ProductMainFragment.class);
        // Tabs come from the pager's adapter, so the test holds the same fragment instances the
        // pager shows and can read their fields directly.
        FragmentTabAdapter tabs = (FragmentTabAdapter) invest.mViewPager.getAdapter();
        final ProductListFragment first = (ProductListFragment) tabs.getItem(0);
        final ProductListFragment second = (ProductListFragment) tabs.getItem(1);
        final ProductListFragment third = (ProductListFragment) tabs.getItem(2);
        waitUntilLoaded(first);
        // containsAll rather than equality, because the first tab may hold more rows than these
        // three names.
        assertTrue(names(first).containsAll(Arrays.asList("新手专享-001期", "聚财365-001期", "聚财180-003期")));

        invest.mViewPager.setCurrentItem(1);
        waitUntilLoaded(second);
        // The first page holds 10 rows, and load more stays enabled because the server still has
        // more.
        assertEquals(10, productNos(second).size());
        assertTrue(loadMoreOn(second.mSwipeRefreshLayout));
        // a failed load more leaves the next page to the next one
        server.failNext("/getProductList.app");
        second.mSwipeRefreshLayout.setLoadingMore(true);
        Screens.waitFor(() -> !second.mSwipeRefreshLayout.isLoadingMore());
        assertEquals(10, productNos(second).size());
        second.mSwipeRefreshLayout.setLoadingMore(true);
        Screens.waitFor(() -> productNos(second).size() == 11 && !second.mSwipeRefreshLayout.isLoadingMore());
        // With 11 rows nothing is left to fetch, so the layout's private loadMoreEnabled flag has
        // been turned off.
        assertFalse("load more stops at the last page", loadMoreOn(second.mSwipeRefreshLayout));
        // A refresh drops the list back to the first page of 10 and turns load more on again.
        second.mSwipeRefreshLayout.setRefreshing(true);
        Screens.waitFor(() -> productNos(second).size() == 10 && !second.mSwipeRefreshLayout.isRefreshing());
        assertTrue(loadMoreOn(second.mSwipeRefreshLayout));

        // the invest tab tap reloads the shown list; each list listens once, also after the app comes back
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // The pause, stop, start and resume cycle re-runs any lifecycle hook that subscribes.
        // Three listeners afterwards means one per list fragment, with none added twice.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnStop(main);
        instrumentation.callActivityOnStart(main);
        instrumentation.callActivityOnResume(main);
        assertEquals(3, listeners(ProductListFragment.EVENT_PRODUCT_REFRESH));
        invest.mViewPager.setCurrentItem(0);
        // The status change reaches the first tab only through the reload that the invest button
        // tap triggers while that tab is shown.
        server.setProductStatus("JC365901", 1);
        main.findViewById(R.id.main_btn_invest).performClick();
        Screens.waitFor(() -> item(first, "JC365901").status == 1);

        // Both products are hidden so the third tab loads empty. The finally block lists them
        // again, so the detail steps later in this test can still find them.
        server.setProductListed("JBP001", false);
        server.setProductListed("JBP000", false);
        try {
            invest.mViewPager.setCurrentItem(2);
            waitUntilLoaded(third);
            // An empty result shows the no-data layout with its placeholder text instead of an
            // empty list.
            assertEquals(View.VISIBLE, third.rootView.findViewById(R.id.fragment_no_data_layout).getVisibility());
            assertEquals("暂无数据", ((TextView) third.rootView.findViewById(R.id.load_no_data_text)).getText().toString());
        } finally {
            server.setProductListed("JBP001", true);
            server.setProductListed("JBP000", true);
        }

        ListView rows = (ListView) first.rootView.findViewById(R.id.swipe_target);
        // The row's own invest button starts an activity with that row's Product in the "product"
        // extra, so it must match the first adapter item.
        rows.getChildAt(0).findViewById(R.id.product_invest_btn).performClick();
        Intent fromButton = shadowOf(main).getNextStartedActivity();
        assertEquals(productNos(first).get(0), ((Product) fromButton.getSerializableExtra("product")).productNo);
        // The position comes from productNos, which follows adapter order, so the click hits the
        // row for JC365001.
        rows.performItemClick(null, productNos(first).indexOf("JC365001"), 0);
        Activity detail = Screens.next(main);
        assertEquals(ProductDetailActivity.class, detail.getClass());
        waitForDetail((ProductDetailActivity) detail);
        assertEquals("聚财365-001期", text(detail, R.id.product_name_text));
    }

    @Test
    public void detailShowsTheProductItsTabsAndTheirListsAndRefreshes() {
        server.addProduct("XJD016", "XJD916", -3600);
        // Logs in a user with a balance of 5000, which the detail shows below as 5,000.00元 in
        // accountMoneyOne.
        Screens.login("13700000001", 5000);
        final ProductDetailActivity detail = detail("XJD916");
        assertEquals("现金贷-016期", text(detail, R.id.product_name_text));
        assertEquals("10.00", text(detail, R.id.product_rate_text));
        // Amounts are drawn with thousands separators: the total without decimals and the balance
        // with two.
        assertEquals("200,000", text(detail, R.id.total_amount_text));
        assertEquals("50,000元", text(detail, R.id.remain_amount_text));
        assertEquals("100元", detail.minAmountOne.getUnitText());
        assertEquals("5,000.00元", detail.accountMoneyOne.getUnitText());
        // the rate carries its unit; the labels draw like their neighbours, the amounts in the accent colour
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("%"));
        // Inside a TextWithOne the first TextView is the label and the second the value. The label
        // must have the fixed grey of its neighbours and the value colorAccent.
        List<TextView> minAmount = Screens.find(detail.minAmountOne, TextView.class);
        assertEquals(0xFF757575, minAmount.get(0).getCurrentTextColor());
        assertEquals(detail.getResources().getColor(R.color.colorAccent), minAmount.get(1).getCurrentTextColor());
        assertEquals(View.VISIBLE, detail.investInputLayout.getVisibility());
        assertEquals(View.GONE, detail.productStatusLayout.getVisibility());
        assertTrue(text(detail, R.id.tv_protocol_link).startsWith("我已认真阅读并完全同意"));
        assertEquals(Arrays.asList("项目详情", "投资记录", "还款计划"), tabTitles(detail));
        // The first tab's fragment view carries the repayment type and the product extension text
        // from the product.
        assertEquals("按月付息，到期还本", text(detail.pagerAdapter.getItem(0).getView(), R.id.repay_type_text));
        assertEquals("借款人经营周转", text(detail.pagerAdapter.getItem(0).getView(), R.id.product_extension_text));

        detail.mViewPager.setCurrentItem(1);
        final Fragment purchases = detail.pagerAdapter.getItem(1);
        // rows() leaves out header views, so exactly one purchase record is listed.
        Screens.waitFor(() -> rows(purchases) == 1);
        assertEquals("138****6612", text(purchases.getView(), R.id.purchaser_name_text));
        detail.mViewPager.setCurrentItem(2);
        final Fragment repays = detail.pagerAdapter.getItem(2);
        Screens.waitFor(() -> rows(repays) == 6);
        assertTrue(Screens.texts(repays.getView()).contains("还款计划(按月付息，到期还本)"));
        // The repay plan shows its type in the heading and numbers each of the 6 instalments in
        // the form n/6.
        assertTrue(Screens.texts(repays.getView()).contains("1/6"));

        // pull to refresh reloads the product and the lists
        server.setProductStatus("XJD916", 3);
        detail.mSwipeRefreshLayout.setRefreshing(true);
        Screens.waitFor(() -> detail.productStatusLayout.getVisibility() == View.VISIBLE);
        assertEquals("还款中", detail.statusRemindBtn.getText().toString());
        Screens.waitFor(() -> !detail.mSwipeRefreshLayout.isRefreshing());
        // The repay tab still has 6 rows after the refresh, so reloading replaces rows rather than
        // appending them.
        assertEquals(6, rows(repays));
    }

    @Test
    public void detailShowsTheStatusPanelOrTheInputAreaByTheProductsState() {
        // a guest: full product, then a booking product and a transfer
        ProductDetailActivity full = detail("JC180003");
        assertEquals(View.VISIBLE, full.productStatusLayout.getVisibility());
        assertEquals("满标审核中", full.statusRemindBtn.getText().toString());
        assertEquals(View.GONE, full.investInputLayout.getVisibility());
        assertEquals(Arrays.asList("项目详情", "投资记录", "常见问题"), tabTitles(full));
        // Opening the records tab as a guest starts LoginActivity instead of loading the list.
        full.mViewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), shadowOf(full).getNextStartedActivity().getComponent().getClassName());

        ProductDetailActivity booking = detail("JBP001");
        assertEquals(View.VISIBLE, booking.investInputLayout.getVisibility());
        // A booking product takes a building code in the input field, hides invest all and puts
        // the building name in place of a minimum amount.
        assertEquals("请输入楼盘口令", booking.inputEditText.getHint().toString());
        assertEquals(View.GONE, booking.investAllLayout.getVisibility());
        assertEquals("聚宝花园一期", booking.minAmountOne.getUnitText());
        assertEquals(Arrays.asList("项目详情", "预约记录", "楼盘介绍"), tabTitles(booking));
        assertEquals("聚宝花园一期业主专享，凭楼盘口令预约",
                text(booking.pagerAdapter.getItem(2).getView(), R.id.product_buildesc_text));
        ProductDetailActivity done = detail("JBP000");
        // A finished booking product shows its closed state in the status button.
        assertEquals("已期满", done.statusRemindBtn.getText().toString());

        ProductDetailActivity transfer = detail("ZQZR005");
        // A transfer product shows limiterOne, and its details tab shows the masked transferring
        // user.
        assertEquals(View.VISIBLE, transfer.limiterOne.getVisibility());
        assertEquals("王**", text(transfer.pagerAdapter.getItem(0).getView(), R.id.transfer_userid_text));

        // a user without a custody account is sent to open one
        server.addUser("13700000002", "abc123");
        // Logs in through the real LoginActivity screen. This user has no custody account, so any
        // product shows the open-account button instead of the input.
        loginThrough(Screens.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)), "13700000002");
        ProductDetailActivity noAccount = detail("XJD016");
        assertEquals("开通资金托管账户", noAccount.statusRemindBtn.getText().toString());
        noAccount.statusRemindBtn.performClick();
        // The regex keeps only the text after the last dot, so the check holds whether the short
        // class name is relative or fully qualified.
        assertEquals("Person_ProfileActivity", shadowOf(noAccount).getNextStartedActivity().getComponent().getShortClassName()
                .replaceAll(".*\\.", ""));
    }

    @Test
    public void buyingChecksTheAmountAndOpensTheUnpaidPaymentPage() throws Exception {
        // The third argument gives the user a balance of 1000, which invest all and the
        // insufficient-balance check below rely on.
        server.addUser("13700000003", "abc123", 1000);
        // Taken before any attempt, so the later comparison proves that no rejected attempt
        // created an order.
        String before = server.lastOrder("13700000003");
        // a guest (no balance: "invest all" is off) logs in from the detail, which reloads with his balance
        final ProductDetailActivity detail = detail("JC365001");
        // A guest has no balance, so invest all is disabled until login.
        assertFalse(detail.investAllText.isEnabled());
        detail.investBtn.performClick();
        // Tapping invest as a guest opens login, and after login the detail reloads with the
        // user's balance.
        loginThrough(Screens.next(detail), "13700000003");
        // unit() returns null until the value view is filled, so the wait tolerates the moment
        // before reload.
        Screens.waitFor(() -> "1,000.00元".equals(unit(detail.accountMoneyOne)));
        assertTrue(detail.investAllText.isEnabled());
        detail.inputEditText.setText("300");
        final String profit = detail.product.calculateProfit(300);
        assertTrue(profit, profit.startsWith("25.")); // 300 * 8.5% for 365 days
        Screens.waitFor(() -> profit.equals(unit(detail.expectProfitOne)));
        detail.investAllText.performClick();
        // Invest all fills the input with the whole balance, 1000, without decimals.
        assertEquals("1000", detail.inputEditText.getText().toString());

        assertEquals("我已认真阅读并完全同意《借款合同》《投资服务协议》", text(detail, R.id.tv_protocol_link));
        Spanned links = (Spanned) detail.protocolLink.getText();
        // The first clickable span is the contract. It opens a page whose "Url" extra is the
        // product's contract address.
        links.getSpans(0, links.length(), ClickableSpan.class)[0].onClick(detail.protocolLink);
        assertEquals(detail.product.getContract(), shadowOf(detail).getNextStartedActivity().getStringExtra("Url"));
        // 300 is otherwise valid, so this toast shows that the protocol checkbox is checked before
        // the amount.
        assertEquals("请确认已阅读合同或投资服务协议", invest(detail, "300"));
        detail.checkProtocol.setChecked(true);
        assertTrue(detail.investBtn.isEnabled());
        assertEquals("请输入您的投资金额", invest(detail, ""));
        // Amounts must be multiples of 100; 150 fails that check.
        assertEquals("投资金额请输入100的整数倍", invest(detail, "150"));
        // 2000 passes the format checks but exceeds the balance of 1000, so a dialog offering
        // recharge appears instead of a toast.
        invest(detail, "2000");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("\n您的账户余额不足\n"));
        click(dialog.getWindow().getDecorView(), "充值");
        assertEquals("YeeRechargeActivity", shadowOf(detail).getNextStartedActivity().getComponent().getShortClassName()
                .replaceAll(".*\\.", ""));
        // None of the rejected attempts above reached the server as an order.
        assertEquals(before, server.lastOrder("13700000003"));

        // A valid amount creates an unpaid order and opens the payment web page whose URL names
        // that order.
        invest(detail, "300");
        Activity page = Screens.next(detail);
        assertEquals(CommonWebView.class, page.getClass());
        String orderNo = server.lastOrder("13700000003");
        assertEquals("易宝", page.getIntent().getStringExtra("Title"));
        assertTrue(page.getIntent().getStringExtra("Url").contains(orderNo));
        assertTrue(page.getIntent().getStringExtra("Url").contains("未支付"));
        // The balance only drops once the order is paid, not when the payment page opens.
        assertEquals(1000, server.balance("13700000003"), 0.001);

        // once the gateway has paid it, the user is no longer new: the novice product turns him away
        assertTrue(server.markPaid(orderNo));
        // Marking the order paid takes 300 from the balance of 1000, leaving 700.
        assertEquals(700, server.balance("13700000003"), 0.001);
        ProductDetailActivity novice = detail("XSB001");
        assertEquals("去其他标的看看吧", novice.statusRemindBtn.getText().toString());
        assertEquals(View.GONE, novice.investInputLayout.getVisibility());
        novice.statusRemindBtn.performClick();
        Intent home = shadowOf(novice).getNextStartedActivity();
        assertEquals(HomePageFragmentActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("toInvest", false));
        // The novice detail sends the user home with toInvest set and finishes itself.
        assertTrue(novice.isFinishing());
        // an investor opens a mortgage product, whose type has no introduction text
        assertEquals(Arrays.asList("项目详情", "投资记录", "还款计划"), tabTitles(detail("FKD003")));
    }

    @Test
    public void aGuestLogsInFromTheDetailAndBooksWithTheBuildingCode() throws Exception {
        final ProductDetailActivity detail = detail("JBP001");
        detail.checkProtocol.setChecked(true);
        // The protocol is already checked, so the guest's invest tap goes straight to login.
        detail.investBtn.performClick();
        Activity login = Screens.next(detail);
        assertEquals(LoginActivity.class, login.getClass());
        // The user is created after the login screen opens; the account exists only when the form
        // is submitted.
        server.addUser("13700000004", "abc123", 20000);
        loginThrough(login, "13700000004");
        Screens.waitFor(() -> "20,000.00元".equals(unit(detail.accountMoneyOne)));

        // An empty code on a booking product is rejected with the code prompt, not the amount
        // prompt.
        assertEquals("请输入楼盘口令", invest(detail, ""));
        invest(detail, "8888");
        Activity page = Screens.next(detail);
        assertEquals(CommonWebView.class, page.getClass());
        String orderNo = server.lastOrder("13700000004");
        assertTrue(page.getIntent().getStringExtra("Url").contains(orderNo));
        assertTrue(server.markPaid(orderNo));
        // Paying the booking took 10000 from the 20000 balance.
        assertEquals(10000, server.balance("13700000004"), 0.001);
        // the detail now shows the user's booking in place of the code input
        ProductDetailActivity again = detail("JBP001");
        assertEquals(View.VISIBLE, again.bookingNumber.getVisibility());
        // The detail shows the count of the user's bookings, here one.
        assertEquals("1", again.bookingNumber.getText().toString());
    }

    @Test
    public void bookingRecordsPageOnAfterAFailedLoadMoreAndAPageFinishedAfterLeavingIsIgnored() {
        // A booking product of the same type as JBP001 that only this test uses.
        server.addProduct("JBP001", "JBP902", -3600);
        // A balance of 90000 pays exactly for the nine bookings of 10000 below.
        Screens.login("13700000006", 90000);
        for (int i = 0; i < 9; i++) {
            // Bookings are placed straight through the data source and blocked on, so each order
            // exists before it is marked paid.
            BaseActivity.dataSource.buyProduct("JBP902", "10000", "8888").toBlocking().first();
            assertTrue(server.markPaid(server.lastOrder("13700000006")));
        }
        final ProductDetailActivity detail = detail("JBP902");
        detail.mViewPager.setCurrentItem(1);
        final Fragment bookings = detail.pagerAdapter.getItem(1);
        // With this data the booking tab's first page holds 10 rows, and load more below must
        // bring it to 11.
        Screens.waitFor(() -> rows(bookings) == 10);
        ConnectivityManager cm = (ConnectivityManager) detail.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Without an active network the load more fails. The finally block restores the saved
        // network info so the next attempt can reach the server.
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            detail.mSwipeRefreshLayout.setLoadingMore(true);
            Screens.waitFor(() -> !detail.mSwipeRefreshLayout.isLoadingMore());
        } finally {
            shadowOf(cm).setActiveNetworkInfo(online);
        }
        // After the failed attempt the next load more still fetches the following page, giving 11
        // rows.
        detail.mSwipeRefreshLayout.setLoadingMore(true);
        Screens.waitFor(() -> rows(bookings) == 11);
        server.setProductListed("JBP902", false); // the realty tab of the invest lists shows JBP001 and JBP000 alone

        // the questions page of a 365 product finishes loading after the user left the screen
        Product product = new Product();
        product.productNo = "JC365001";
        // Built with a controller, not the detail helper, so the test can destroy the activity
        // itself.
        ActivityController<ProductDetailActivity> screen = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(detail, ProductDetailActivity.class).putExtra("product", product)).setup();
        waitForDetail(screen.get());
        WebView web = ((ProductDWebViewFragment) screen.get().pagerAdapter.getItem(2)).mWebView;
        // The screen is destroyed before the questions page reports it finished. The test passes
        // only if that late callback does not throw.
        screen.pause().stop().destroy();
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/product_365_questions.html");
    }

    @Test
    public void beforeSaleTheReminderIsStoredScheduledAndNotifiesAndTheCountdownEndReloads() throws Exception {
        // A positive offset puts the sale start in the future, so the detail shows the countdown
        // and the reminder button instead of the input.
        server.addProduct("JC365002", "JC365903", 3 * 3600);
        Screens.login("13700000005", 1000);
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        final ProductDetailActivity detail = detail("JC365002");
        assertEquals(View.VISIBLE, detail.countTimeLayout.getVisibility());
        assertEquals(View.VISIBLE, detail.countdown.getVisibility());
        assertEquals(View.GONE, detail.investInputLayout.getVisibility());
        assertEquals("设置提醒", detail.setAlarmBtn.getText().toString());
        // The wait passes only once the countdown text has the form 01:5x:xx.
        Screens.waitFor(() -> detail.countdown.getText().toString().matches("01:5\\d:\\d\\d"));

        detail.setAlarmBtn.performClick();
        // After setting, the button shows the confirmation and is disabled, and the countdown is
        // hidden.
        assertEquals("已设置，开售前5分钟提醒", detail.setAlarmBtn.getText().toString());
        assertFalse(detail.setAlarmBtn.isEnabled());
        assertEquals(View.GONE, detail.countdown.getVisibility());
        // The reminder is stored under the product number in the "no" column; exactly one row
        // exists and its id has been assigned.
        List<Alarm> stored = DbHelper.queryWhere(Alarm.class, "no", new String[]{"JC365002"});
        assertEquals(1, stored.size());
        Alarm alarm = stored.get(0);
        assertNotEquals(0, alarm.id);
        assertEquals("聚财365-002期还有5分钟就开售啦", alarm.message);
        // The alarm is scheduled with the AlarmManager at the same time that was stored in the
        // database.
        assertEquals(alarm.alarmtime, alarms.peekNextScheduledAlarm().triggerAtTime);
        // reopened, the screen remembers the reminder
        ProductDetailActivity reopened = detail("JC365002");
        assertEquals(View.GONE, reopened.countdown.getVisibility());
        assertFalse(reopened.setAlarmBtn.isEnabled());

        // The second product seeded at the top has the same sale offset and gets its own reminder,
        // so two alarms are scheduled.
        ProductDetailActivity later = detail("JC365903");
        later.setAlarmBtn.performClick();
        long laterTime = DbHelper.queryWhere(Alarm.class, "no", new String[]{"JC365903"}).get(0).alarmtime;
        assertEquals(2, alarms.getScheduledAlarms().size());

        // the first reminder fires: a notification that opens the main screen, the next stored alarm stays scheduled
        PendingIntent fired = null;
        // The alarm is found by its trigger time because the order of getScheduledAlarms is not
        // relied on.
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            if (a.triggerAtTime == alarm.alarmtime) {
                fired = a.operation;
            }
        }
        // Sending the PendingIntent directly stands for the alarm going off without advancing the
        // clock.
        fired.send();
        ShadowLooper.idleMainLooper();
        List<Notification> posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("聚财365-002期还有5分钟就开售啦", shadowOf(posted.get(0)).getContentText().toString());
        assertEquals(HomePageFragmentActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        // Firing deletes the stored reminder and its schedule while the other product's alarm
        // stays in place.
        assertEquals(0, DbHelper.queryWhere(Alarm.class, "no", new String[]{"JC365002"}).size());
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(laterTime, alarms.peekNextScheduledAlarm().triggerAtTime);

        // within 5 minutes of the sale: the clock only, and its end reloads the product, now on sale
        server.addProduct("JC365002", "JC365904", 3);
        long start = System.currentTimeMillis();
        final ProductDetailActivity soon = detail("JC365904");
        assertEquals(View.VISIBLE, soon.countdown.getVisibility());
        assertEquals(View.GONE, soon.setAlarmBtn.getVisibility());
        // The countdown runs on wall time, so the test sleeps until 3.5 s after opening before
        // idling the looper to deliver the final tick.
        Thread.sleep(Math.max(0, start + 3500 - System.currentTimeMillis()));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // The end of the countdown reloads the product, and the input appears once the sale has
        // started.
        Screens.waitFor(() -> soon.investInputLayout.getVisibility() == View.VISIBLE);
    }

    // ---------------------------------------------------------------- helpers

    /** Opens the detail the way the lists do (ProductDetailActivity.start with the row's product) and waits for it. */
    private static ProductDetailActivity detail(String productNo) {
        // A plain FragmentActivity is set up only as the caller of start, so Screens.next can pick
        // up the activity it launches.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Product product = new Product();
        product.productNo = productNo;
        ProductDetailActivity.start(host, product);
        ProductDetailActivity detail = (ProductDetailActivity) Screens.next(host);
        waitForDetail(detail);
        return detail;
    }

    private static void waitForDetail(final ProductDetailActivity detail) {
        // The root view and the pager adapter are set only after the product has loaded, so both
        // together mark a ready detail.
        Screens.waitFor(() -> detail.mRootView.getVisibility() == View.VISIBLE && detail.pagerAdapter != null);
    }

    /** Types the amount (or code), taps invest past its 1 s throttle and returns the toast shown. */
    private static String invest(ProductDetailActivity detail, String input) throws InterruptedException {
        // Clearing toasts first means a null result shows that this click raised no toast.
        ShadowToast.reset();
        detail.inputEditText.setText(input);
        // Waits past the invest button's 1 s throttle, so back-to-back calls are not swallowed.
        Thread.sleep(1100);
        detail.investBtn.performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void loginThrough(Activity login, String mobile) {
        ((TextView) login.findViewById(R.id.login_mobile_cet)).setText(mobile);
        ((TextView) login.findViewById(R.id.login_pwd_pet)).setText("abc123");
        login.findViewById(R.id.login_btn).performClick();
        // LoginActivity finishes itself after a successful login, which is the signal to continue.
        Screens.waitFor(login::isFinishing);
    }

    /** The value part of a label/value view; null until it is set. */
    private static String unit(TextWithOne view) {
        // getUnitText throws NullPointerException before the value is set, which this maps to null
        // so waitFor can poll.
        try {
            return view.getUnitText();
        } catch (NullPointerException e) {
            return null;
        }
    }

    private static void waitUntilLoaded(final ProductListFragment list) {
        // Both conditions are needed: dataLoaded alone could be true while a refresh is still
        // replacing the rows.
        Screens.waitFor(() -> list.dataLoaded && !list.mSwipeRefreshLayout.isRefreshing());
    }

    private static List<String> productNos(ProductListFragment list) {
        List<String> nos = new ArrayList<>();
        ListView rows = (ListView) list.rootView.findViewById(R.id.swipe_target);
        // Reads the adapter, not the child views, so rows scrolled off screen are counted too.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            nos.add(((Product) rows.getAdapter().getItem(i)).productNo);
        }
        return nos;
    }

    private static List<String> names(ProductListFragment list) {
        List<String> names = new ArrayList<>();
        for (String no : productNos(list)) {
            names.add(item(list, no).productName);
        }
        return names;
    }

    /**
     * Returns the first adapter item with the given number and fails the test when none is listed.
     */
    private static Product item(ProductListFragment list, String productNo) {
        ListView rows = (ListView) list.rootView.findViewById(R.id.swipe_target);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (((Product) rows.getAdapter().getItem(i)).productNo.equals(productNo)) {
                return (Product) rows.getAdapter().getItem(i);
            }
        }
        throw new AssertionError(productNo + " not listed");
    }

    private static int rows(Fragment tab) {
        ListView list = (ListView) tab.getView();
        // The tab's view is the ListView itself; header rows are subtracted so only data rows
        // count.
        return list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    private static List<String> tabTitles(ProductDetailActivity detail) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < detail.mTabLayout.getTabCount(); i++) {
            titles.add(detail.mTabLayout.getTabAt(i).getText().toString());
        }
        return titles;
    }

    @SuppressWarnings("unchecked")
    private static int listeners(String event) throws ReflectiveOperationException {
        Field map = RxBus.class.getDeclaredField("subjectMap");
        map.setAccessible(true);
        // Reads RxBus's private subject map; the list stored for the event holds one entry per
        // subscriber. An event with no entry throws NullPointerException here.
        return ((Map<Object, List<?>>) map.get(RxBus.getInstance())).get(event).size();
    }

    private static boolean loadMoreOn(SwipeToLoadLayout layout) throws ReflectiveOperationException {
        // loadMoreEnabled is private to SwipeToLoadLayout, so it is read by reflection.
        Field field = SwipeToLoadLayout.class.getDeclaredField("loadMoreEnabled");
        field.setAccessible(true);
        return field.getBoolean(layout);
    }

    private static <T> T find(Activity activity, Class<T> type) {
        // Returns the first attached fragment of the requested type and fails if none is attached.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View root, String text) {
        // Clicks the first TextView under root whose text matches exactly and fails if there is
        // none.
        for (TextView view : Screens.find(root, TextView.class)) {
            if (view.getText().toString().equals(text)) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError(text + " not found");
    }
}
