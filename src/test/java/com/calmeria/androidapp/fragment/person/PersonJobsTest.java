package com.calmeria.androidapp.fragment.person;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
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
import com.calmeria.androidapp.widget.MyTableView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The person jobs (account tab and the screens it opens) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonJobsTest {
    private Context ctx;
    private StubServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        ctx = RuntimeEnvironment.getApplication();
    }

    /** Logs the user in and shows the account tab of the main screen once its amounts are loaded. */
    private HomePageFragmentActivity home(String mobile, double balance) {
        Screens.login(mobile, balance);
        final HomePageFragmentActivity home = (HomePageFragmentActivity) Screens.open(new Intent(ctx, HomePageFragmentActivity.class));
        home.findViewById(R.id.main_btn_person).performClick();
        ShadowLooper.idleMainLooper();
        Screens.waitFor(() -> text(home, R.id.total_assets_text).length() > 0);
        return home;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Activity click(Activity from, int id) {
        from.findViewById(id).performClick();
        return Screens.next(from);
    }

    private static Class<?> started(Activity from) throws Exception {
        Screens.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Class.forName(shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static void row(MyTableView table, int index) {
        table.findViewWithTag(index).performClick();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A request of the logged-in user straight to the stand-in (as another device would send it); returns the body. */
    private String call(String pathAndQuery) throws Exception {
        URL url = new URL(server.url() + pathAndQuery + (pathAndQuery.contains("?") ? "&" : "?")
                + "privateToken=" + new UserPrefs(ctx).getPrivateCode());
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        try (InputStream in = c.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** A recharge paid at the gateway: more balance and one more unread message. */
    private void recharge(String mobile, int amount) throws Exception {
        call("/recharge.app?amount=" + amount);
        assertTrue(server.markPaid(server.lastOrder(mobile)));
    }

    @Test
    public void accountTabShowsTheStandInsAmountsReloadsAndOpensItsScreens() throws Exception {
        HomePageFragmentActivity home = home("13810000001", 1000);
        assertEquals("1,000.00", text(home, R.id.account_assets_text));
        assertEquals("1,000.00", text(home, R.id.total_assets_text));
        assertEquals("3", text(home, R.id.unread_msg));
        MyTableView menu = (MyTableView) home.findViewById(R.id.person_mtv_tab);
        assertEquals(View.VISIBLE, menu.findViewWithTag(0).findViewById(R.id.unread_icon).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.unread_person_icon).getVisibility());

        // pull-to-refresh, then the refresh key other screens post
        recharge("13810000001", 500);
        Person_MainFragment tab = (Person_MainFragment) home.getSupportFragmentManager().findFragmentByTag("person");
        tab.mSwipeRefreshLayout.setRefreshing(true);
        Screens.waitFor(() -> text(home, R.id.account_assets_text).equals("1,500.00"));
        assertFalse(tab.mSwipeRefreshLayout.isRefreshing());
        assertEquals("4", text(home, R.id.unread_msg));
        recharge("13810000001", 250);
        RxBus.getInstance().post(Person_MainFragment.REFRESH_DATA_KEY);
        Screens.waitFor(() -> text(home, R.id.account_assets_text).equals("1,750.00"));

        Class<?>[] rows = {Person_WelfareFragmentActivity.class, Score_WebViewActivity.class, Person_LoansListActivity.class,
                Person_ProfileSettingActivity.class, ServiceActivity.class};
        for (int i = 0; i < rows.length; i++) {
            row(menu, i);
            assertEquals(rows[i], started(home));
        }
        int[] buttons = {R.id.person_img_msg, R.id.person_outer_capital_layout, R.id.person_asset_account_layout,
                R.id.person_asset_total_layout, R.id.person_btn_recharge};
        Class<?>[] screens = {Person_MessageActivity.class, Assets_ProfitPlanActivity.class, Assets_DetailActivity.class,
                Assets_InvestRecordActivity.class, YeeRechargeActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], started(home));
        }
        home.findViewById(R.id.person_btn_cash).performClick();
        Intent cash = shadowOf(home).getNextStartedActivity();
        assertEquals(YeeCashActivity.class.getName(), cash.getComponent().getClassName());
        assertEquals("1,750.00", cash.getStringExtra("amount"));
    }
}
