/*
 * Robolectric tests that drive the account tab's asset screens against the StubServer returned by
 * Screens.server(): the bill list and its type filter, paging and pull-to-refresh, the investment
 * record tabs, the profit detail and profit plan, and the month pages of the profit calendar. Each
 * test logs in a fresh mobile number, creates orders through the app's own client with pay(), and
 * then reads the screens as drawn. Lists are read through their adapters by rows(), and waits poll
 * through Screens.waitFor until the asynchronous answers arrive. Gestures are plain MotionEvents,
 * and each one is followed by layout() so posted and delayed work has run before anything is
 * asserted.
 */
package com.calmeria.androidapp.fragment.assets;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.Screens;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;
import com.calmeria.androidapp.widget.TextWithOne;
import com.calmeria.androidapp.widget.calendarcard.CalendarDayItem;
import com.calmeria.androidapp.widget.calendarcard.CheckableLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The assets jobs of the account tab: bills, investment records, profit detail, profit plan, profit calendar. */
@RunWith(RobolectricTestRunner.class)
public class AssetsJobTest {
    private static final String MONTHLY = "XJD016"; // pays interest monthly for 6 months, the principal with the last
    private StubServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The StubServer from Screens.server() is the same one the app talks to, so orders made
        // with pay() show up on the screens.
        server = Screens.server();
    }

    @Test
    public void billsLoadWithColoursAndTheFilterReloadsOneType() {
        // The account holds 500 from the login, and then 100 is drawn, so the newest row (the
        // draw) comes first and the recharge comes second.
        Activity main = account("13910000001", 500);
        pay("13910000001", BaseActivity.dataSource.draw("100"));
        final Activity bills = open(main, R.id.person_asset_account_layout);
        final ListView list = (ListView) bills.findViewById(R.id.swipe_target);
        waitRows(list, 2);
        assertEquals("提现", rows(list).get(0).get(0));
        assertEquals("-100.00", rows(list).get(0).get(2));
        assertTrue(rows(list).get(0).get(1).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("充值", rows(list).get(1).get(0));
        assertEquals("500.00", rows(list).get(1).get(2));
        // The colour tells the row types apart: the draw's amount uses grey800 and the recharge's
        // uses holo_orange_light.
        assertEquals(color(R.color.grey800), amountColor(list, 0));
        assertEquals(color(R.color.holo_orange_light), amountColor(list, 1));

        // With a null pick nothing equals it, so the filter only opens and returns every type name
        // it offers.
        List<String> types = filter(bills, null);
        assertEquals(Arrays.asList("全部", "充值", "提现", "投资", "回款", "体验金收益"), types);
        filter(bills, "提现");
        // waitRows waits for the exact count, so it also waits for the list to shrink from 2 rows
        // to 1 once the reload for one type has answered.
        waitRows(list, 1);
        // The reload shows a ProgressDialog, which has to be dismissed again once the rows have
        // arrived.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        assertFalse(loading.isShowing());
        assertEquals("-100.00", rows(list).get(0).get(2));

        filter(bills, "体验金收益");
        final View empty = bills.findViewById(R.id.fragment_no_data_layout);
        // The empty layout becomes visible only once the answer for a type with no bills has come
        // back, so the test polls for it.
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return empty.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("暂无数据", ((TextView) bills.findViewById(R.id.load_no_data_text)).getText().toString());
        assertEquals(R.mipmap.default_bg_annbaby_fly, image(bills.findViewById(R.id.load_no_data_img)));

        filter(bills, "全部");
        waitRows(list, 2);
        // Going back to all types must hide the empty layout again, and not just refill the list.
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void billsPageToTheLastPageAndPullToRefreshStartsOver() {
        String mobile = "13910000002";
        Screens.login(mobile, 100);
        // The test expects 12 rows in all after these eleven recharges, so the login's balance
        // must already have left one bill. With pages of 10, that gives 10 rows, then 12, and then
        // no change.
        for (int i = 0; i < 11; i++) {
            pay(mobile, BaseActivity.dataSource.recharge("10"));
        }
        Activity bills = Screens.open(new Intent(context, Assets_DetailActivity.class));
        ListView list = (ListView) bills.findViewById(R.id.swipe_target);
        waitRows(list, 10);
        pull(bills, list, false);
        waitRows(list, 12);
        pull(bills, list, false);
        // There is no third page, so loading more at the end leaves the count at 12 and does not
        // duplicate any rows.
        assertEquals(12, rows(list).size());

        // A new bill, followed by a pull down, must drop back to the first page of 10 rows.
        // Loading more then brings in the remaining 3, for 13 rows in all.
        pay(mobile, BaseActivity.dataSource.recharge("10"));
        pull(bills, list, true);
        waitRows(list, 10);
        pull(bills, list, false);
        waitRows(list, 13);
    }

    @Test
    public void investmentRecordsInThreeTabsOpenTheProfitDetail() {
        String mobile = "13910000003";
        Activity main = account(mobile, 5000);
        pay(mobile, BaseActivity.dataSource.buyProduct(MONTHLY, "1200", ""));
        pay(mobile, BaseActivity.dataSource.buyProduct("ZQZR005", "300", ""));
        // Status 3 on the server places the monthly order under the first tab, while ZQZR005 stays
        // under the second. The finally block sets it back to 0 for the tests that follow.
        server.setProductStatus(MONTHLY, 3);
        try {
            Activity records = open(main, R.id.person_asset_total_layout);
            final ViewPager pager = (ViewPager) records.findViewById(R.id.view_pager);
            assertEquals(Arrays.asList("收益中", "待审核", "已完成"), Arrays.asList(pager.getAdapter().getPageTitle(0).toString(),
                    pager.getAdapter().getPageTitle(1).toString(), pager.getAdapter().getPageTitle(2).toString()));
            ListView profiting = tabList(pager, 0);
            waitRows(profiting, 1);
            List<String> row = rows(profiting).get(0);
            // The row is passed as the message, so a failure prints every text that the row
            // showed.
            assertTrue(row.toString(), row.contains("现金贷-016期") && row.contains("投资成功") && row.contains("1,200"));

            ListView pending = tabList(pager, 1);
            waitRows(pending, 1);
            assertTrue(rows(pending).get(0).contains("债权转让-005期"));
            assertTrue(rows(pending).get(0).contains("待审核"));

            pager.setCurrentItem(2);
            // The third tab's fragment is reached through the pager, because its list stays hidden
            // when there are no records.
            final View finished = ((InvestmentFragment) fragment(pager, 2)).rootView;
            Screens.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return finished.findViewById(R.id.fragment_no_data_layout).getVisibility() == View.VISIBLE;
                }
            });
            assertEquals("您还没有投资记录", ((TextView) finished.findViewById(R.id.load_no_data_text)).getText().toString());
            assertEquals(R.mipmap.default_bg_annbaby_sleep, image(finished.findViewById(R.id.load_no_data_img)));

            pager.setCurrentItem(0);
            // The row is drawn anew through the adapter, and its button's listener launches the
            // profit detail for that order.
            View button = profiting.getAdapter().getView(0, null, profiting).findViewById(R.id.btn_profit_check);
            assertEquals(View.VISIBLE, button.getVisibility());
            button.performClick();
            Activity detail = Screens.next(records);
            ListView profits = (ListView) detail.findViewById(R.id.profit_lv_plan);
            waitRows(profits, 6);
            // 1200 paid monthly for 6 months brings 60 of interest, so the total is 1,260.00. Each
            // month pays 60 / 6 = 10.00 of interest, and the sixth payment adds the principal:
            // 1,200 + 10 = 1,210.00.
            assertEquals("1,260.00", text(detail, R.id.person_tv_outer_sum));
            assertEquals("1,200.00", text(detail, R.id.person_tv_outer_capital));
            assertEquals("60.00", text(detail, R.id.person_tv_outerprofit));
            assertEquals(Arrays.asList("1", "利息"), rows(profits).get(0).subList(0, 2));
            assertEquals("10.00", rows(profits).get(0).get(3));
            assertEquals(Arrays.asList("6", "本息"), rows(profits).get(5).subList(0, 2));
            assertEquals("1,210.00", rows(profits).get(5).get(3));
            assertEquals(View.GONE, detail.findViewById(R.id.profit_no_data).getVisibility());
        } finally {
            server.setProductStatus(MONTHLY, 0);
        }
    }

    @Test
    public void investmentLoadMoreAndEmptyDetailAndPlan() {
        String mobile = "13910000004";
        Screens.login(mobile, 5000);
        // A user with no investments gets an empty plan: the no-data view appears and the total
        // stays at 0.00.
        Activity plan = Screens.open(new Intent(context, Assets_ProfitPlanActivity.class));
        final View noPlan = plan.findViewById(R.id.profit_no_data);
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return noPlan.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("0.00", text(plan, R.id.person_tv_outer_sum));
        // The order number "none" matches no order, so the plan rows stay empty, yet the total
        // still shows the payMoney extra, 100.00.
        Activity detail = Screens.open(new Intent(context, Assets_ProfitDetailActivity.class)
                .putExtra("productNo", MONTHLY).putExtra("orderNo", "none").putExtra("payMoney", 100.0));
        final View noDetail = detail.findViewById(R.id.profit_no_data);
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return noDetail.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("100.00", text(detail, R.id.person_tv_outer_sum));

        for (int i = 0; i < 11; i++) {
            pay(mobile, BaseActivity.dataSource.buyProduct("ZQZR005", "100", ""));
        }
        Activity records = Screens.open(new Intent(context, Assets_InvestRecordActivity.class));
        ViewPager pager = (ViewPager) records.findViewById(R.id.view_pager);
        ListView pending = tabList(pager, 1);
        waitRows(pending, 10);
        // without a network the next page fails; it is the one asked for again
        final InvestmentFragment tab = (InvestmentFragment) fragment(pager, 1);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Clearing the active network through the shadow makes the next page request fail. The
        // finally block restores the earlier network info even if the wait fails.
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        try {
            pull(records, pending, false);
            // The wait is for loading more to end, not for any rows, because the failed request
            // adds none.
            Screens.waitFor(() -> !tab.mSwipeRefreshLayout.isLoadingMore());
        } finally {
            org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(online);
        }
        // After the failure, the same second page is asked for again, so one row arrives and the
        // list holds 11. A further pull adds nothing.
        pull(records, pending, false);
        waitRows(pending, 11);
        pull(records, pending, false);
        assertEquals(11, rows(pending).size());
    }

    @Test
    public void profitPlanOpensTheCalendarWhoseDaysShowTheirIncome() {
        String mobile = "13910000005";
        Activity main = account(mobile, 5000);
        pay(mobile, BaseActivity.dataSource.buyProduct(MONTHLY, "1200", ""));
        Activity plan = open(main, R.id.person_outer_capital_layout);
        ListView planList = (ListView) plan.findViewById(R.id.profit_lv_plan);
        waitRows(planList, 6);
        assertEquals("1,260.00", text(plan, R.id.person_tv_outer_sum));
        assertEquals("1,200.00", text(plan, R.id.person_tv_outer_capital));
        assertEquals("60.00", text(plan, R.id.person_tv_outerprofit));
        // The first payment falls one month after today, so the first plan row is next month with
        // 10.00 of interest and 0.00 of principal. The principal of 1,200.00 comes with the sixth
        // row.
        Calendar first = Calendar.getInstance();
        first.add(Calendar.MONTH, 1);
        assertEquals(Arrays.asList(format(first, "yyyy-MM"), "10.00", "0.00"), rows(planList).get(0));
        assertEquals("1,200.00", rows(planList).get(5).get(2));
        assertEquals(View.GONE, plan.findViewById(R.id.profit_no_data).getVisibility());

        plan.findViewById(R.id.toolbar_right_img).performClick();
        Activity calendar = Screens.next(plan);
        ViewPager pager = (ViewPager) calendar.findViewById(R.id.view_pager);
        // Page 0 is the current month, which has no payment, so no day is marked and the month's
        // income is 0.00元.
        View thisMonth = page(pager, 0);
        assertTrue(Screens.texts(thisMonth).contains(format(Calendar.getInstance(), "yyyy年MM月")));
        assertEquals("0.00元", ((TextWithOne) thisMonth.findViewById(R.id.profit_tv_outer_money)).getUnitText());
        assertEquals(0, marked(thisMonth).size());

        pager.setCurrentItem(1);
        final View nextMonth = page(pager, 1);
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return marked(nextMonth).size() == 1;
            }
        });
        // The only marked day of next month is the payment date, exactly one month from today.
        assertEquals(format(first, "yyyy-MM-dd"), format(date(marked(nextMonth).get(0)), "yyyy-MM-dd"));
        assertEquals("10.00元", ((TextWithOne) nextMonth.findViewById(R.id.profit_tv_outer_money)).getUnitText());

        // Tapping the marked day shows that day's list. Its row gives the type, the product, the
        // amount, the period and the date.
        tap(marked(nextMonth).get(0));
        final View list = nextMonth.findViewById(R.id.profit_listView_layout);
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getVisibility() == View.VISIBLE;
            }
        });
        ListView days = (ListView) nextMonth.findViewById(R.id.profit_lv_date);
        assertEquals(Arrays.asList("利息", "现金贷-016期", "10.00元", "收益期数：第1期", format(first, "yyyy-MM-dd")), rows(days).get(0));
        assertEquals(View.GONE, nextMonth.findViewById(R.id.profit_no_data).getVisibility());

        CheckableLayout other = null, padding = null;
        // From the page's cells, the loop keeps one visible cell without a date (padding from a
        // neighbouring month) and one dated cell that is not marked. If several match, the last
        // one wins.
        for (CheckableLayout cell : Screens.find(nextMonth, CheckableLayout.class)) {
            CalendarDayItem item = (CalendarDayItem) cell.getTag();
            if (cell.getVisibility() == View.VISIBLE && item.getDate() == null) {
                padding = cell;
            } else if (item.getDate() != null && !marked(nextMonth).contains(cell)) {
                other = cell;
            }
        }
        // A dated day without income hides the list, shows the no-data view and resets the day's
        // amount to 0.00元.
        tap(other);
        final View none = nextMonth.findViewById(R.id.profit_no_data);
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return none.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("0.00元", ((TextWithOne) nextMonth.findViewById(R.id.profit_tv_outer_money)).getUnitText());
        // If the month starts and ends on full weeks, there is no padding cell, and this check is
        // skipped.
        if (padding != null) { // a padding day of a neighbouring month takes no tap
            tap(padding);
            assertFalse(padding.isChecked());
            assertTrue(other.isChecked());
        }
    }

    // ---------------------------------------------------------------- helpers

    /** Logs the user in, launches the app and shows the account tab. */
    private Activity account(String mobile, double balance) {
        Screens.login(mobile, balance);
        Activity main = Screens.launch();
        main.findViewById(R.id.main_btn_person).performClick();
        // Idling runs the work posted by the tab switch before the caller looks for views.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * This clicks a view and returns the activity that the click started.
     */
    private static Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        return Screens.next(from);
    }

    /** A request of the app's own client for the logged-in user, then the payment gateway's answer. */
    private void pay(String mobile, rx.Observable<?> request) {
        // Blocking on the first value waits until the server has answered, so the order exists
        // before it is looked up. The assertion fails if the server cannot mark that order as
        // paid.
        request.toBlocking().first();
        assertTrue(server.markPaid(server.lastOrder(mobile)));
    }

    /** Opens the filter from the toolbar; picks the type named, if any; returns the names it shows. */
    private static List<String> filter(Activity bills, String pick) {
        // Every TextView reading 筛选 in the whole window is clicked, including the one inside the
        // toolbar.
        for (TextView view : Screens.find(bills.getWindow().getDecorView(), TextView.class)) {
            if ("筛选".equals(view.getText().toString())) {
                view.performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        GridView grid = (GridView) ((Assets_DetailActivity) bills).filterPopWindow.getContentView().findViewById(R.id.gv_money_detail_type);
        assertTrue(((Assets_DetailActivity) bills).filterPopWindow.isShowing());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each item is drawn anew from the adapter. The names are collected in grid order up
            // to and including the pick, so with a pick the list can be shorter than the full set.
            TextView item = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.bill_type_text);
            names.add(item.getText().toString());
            if (item.getText().toString().equals(pick)) {
                item.performClick();
                ShadowLooper.idleMainLooper();
                // Picking a type must close the popup.
                assertFalse(((Assets_DetailActivity) bills).filterPopWindow.isShowing());
                break;
            }
        }
        return names;
    }

    /** The texts of each row of a list (header rows left out), as its adapter draws them. */
    private static List<List<String>> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<List<String>> rows = new ArrayList<>();
        // The loop starts past the header rows and goes up to the adapter's count. Only texts that
        // are visible and not empty are kept, in the order that Screens.find returns them.
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount(); i++) {
            List<String> texts = new ArrayList<>();
            for (TextView view : Screens.find(adapter.getView(i, null, list), TextView.class)) {
                if (view.getVisibility() == View.VISIBLE && view.getText().length() > 0) {
                    texts.add(view.getText().toString());
                }
            }
            rows.add(texts);
        }
        return rows;
    }

    private static void waitRows(final ListView list, final int count) {
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A list with no adapter yet counts as not ready rather than throwing.
                return list.getAdapter() != null && rows(list).size() == count;
            }
        });
    }

    private int amountColor(ListView list, int row) {
        // The view is drawn again for the row, and the colour of its bill_tv_detail text is read.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.bill_tv_detail)).getCurrentTextColor();
    }

    private static int image(View view) {
        // Robolectric records which resource a drawable was made from, so a test can compare it
        // with an R.mipmap id.
        return org.robolectric.Shadows.shadowOf(((android.widget.ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private int color(int id) {
        return context.getResources().getColor(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A pull gesture on the list's refresh layout: down refreshes, up loads more (the list scrolled to its end). */
    private static void pull(Activity activity, ListView list, boolean down) {
        // Scrolling to the first or the last row leaves the list unable to scroll further that
        // way, so the gesture goes to the refresh layout.
        list.setSelection(down ? 0 : list.getCount() - 1);
        layout();
        View layout = (View) list.getParent();
        int[] at = new int[2];
        layout.getLocationInWindow(at);
        // The gesture starts at the centre of the layout and moves 45% of its height: down for a
        // refresh, up for loading more. On a 1000 px layout, for example, the finger moves 450 px,
        // in two steps of 150 and then 300.
        float x = at[0] + layout.getWidth() / 2f, y = at[1] + layout.getHeight() / 2f, dy = (down ? 0.45f : -0.45f) * layout.getHeight();
        long t = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 3, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
        layout();
    }

    /** A finger's tap on a view (a disabled view takes none). */
    private static void tap(View view) {
        layout();
        long t = SystemClock.uptimeMillis();
        // The coordinates are local to the view, since the events are given to the view itself and
        // not to the window.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        layout();
    }

    private static void layout() {
        ShadowLooper.idleMainLooper();
        // Advancing the clock by 200 ms runs runnables posted with delays up to that long, such as
        // animation steps, which idling alone would not run.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static android.support.v4.app.Fragment fragment(final ViewPager pager, final int position) {
        layout();
        // The pages are built during layout() first, and then the adapter is asked for the
        // fragment at that position.
        return (android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    private static ListView tabList(ViewPager pager, int position) {
        // Switching without smooth scrolling makes the pager show the tab at once.
        pager.setCurrentItem(position, false);
        return (ListView) ((InvestmentFragment) fragment(pager, position)).rootView.findViewById(R.id.swipe_target);
    }

    /** The calendar page of a month, once it has loaded. */
    private static View page(ViewPager pager, int position) {
        // The wait is on the fragment's dataLoaded flag, since the cells are drawn only after the
        // month's data has come in.
        final Assets_ProfitCalendarFragment page = (Assets_ProfitCalendarFragment) fragment(pager, position);
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.dataLoaded;
            }
        });
        layout();
        return page.rootView;
    }

    /** The cells of a calendar page marked as days with income. */
    private static List<CheckableLayout> marked(View page) {
        List<CheckableLayout> cells = new ArrayList<>();
        for (CheckableLayout cell : Screens.find(page, CheckableLayout.class)) {
            // A cell counts as marked when its label image is visible.
            if (cell.findViewById(R.id.label_img).getVisibility() == View.VISIBLE) {
                cells.add(cell);
            }
        }
        return cells;
    }

    private static Calendar date(View cell) {
        return ((CalendarDayItem) cell.getTag()).getDate();
    }

    private static String format(Calendar calendar, String pattern) {
        // The calendar's time is formatted with the default locale, so "yyyy-MM" yields a
        // four-digit year and a two-digit month.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }
}
