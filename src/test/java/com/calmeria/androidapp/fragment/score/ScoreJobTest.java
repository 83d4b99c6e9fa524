/*
 * Tests the score web page and its three native record lists under Robolectric against a
 * StubServer. The first test walks from the account row to the score page and its rule page. It
 * then calls the JS bridge taken from the ShadowWebView and feeds URLs to the WebViewClient to
 * check the toolbar, the bridge and back handling. The other tests seed exchanges, score changes
 * and awards on the server, open each record screen through open(), which waits for an exact row
 * count, and check headers, row text, colours and paging. Paging runs through SwipeToLoadLayout,
 * whose private load-more flag is read by reflection.
 */
package com.calmeria.androidapp.fragment.score;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.Screens;
import com.calmeria.androidapp.fragment.activitys.CommonWebView;
import com.calmeria.androidapp.fragment.activitys.WebJSInterface;
import com.calmeria.androidapp.fragment.homepage.HomePageFragmentActivity;
import com.calmeria.androidapp.util.UserPrefs;
import com.calmeria.androidapp.widget.swipeloadlayout.SwipeToLoadLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Score page (account row "我的积分"), its rule page and JS bridge; the three score record lists. */
@RunWith(RobolectricTestRunner.class)
public class ScoreJobTest {
    /**
     * Application context, used for intents, prefs and resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void scorePageFromTheAccountRowWithRuleLinkWebHistoryAndBridge() {
        Screens.login("13400000001", 0);
        Activity main = Screens.open(new Intent(context, HomePageFragmentActivity.class).putExtra("toMyAccount", true));
        // The matched label has no click listener itself, so the loop climbs its ancestors and
        // stops at the first one that has a listener, which is the clickable row.
        View row = textView(main.getWindow().getDecorView(), "我的积分");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity page = Screens.next(main);
        assertEquals(Score_WebViewActivity.class, page.getClass());
        WebView web = (WebView) page.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        // The page URL carries the stored private token as its query value.
        assertEquals("https://m.lending.example/toScore.app?privateToken=" + new UserPrefs(context).getPrivateCode(),
                shadow.getLastLoadedUrl());
        assertTrue(Screens.texts(page.getWindow().getDecorView()).containsAll(Arrays.asList("我的积分", "规则")));

        textView(page.getWindow().getDecorView(), "规则").performClick();
        Activity rule = Screens.next(page);
        assertEquals(Score_RuleActivity.class, rule.getClass());
        assertEquals("file:///android_asset/score_rule.html", shadowOf((WebView) rule.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(Screens.texts(rule.getWindow().getDecorView()).contains("积分规则"));

        // the bridge "anjd" opens the three record screens
        WebJSInterface bridge = (WebJSInterface) shadow.getJavascriptInterface("anjd");
        bridge.scoreDetailClick();
        bridge.scoreExchargeClick();
        bridge.scoreRewardsClick();
        // (the shadow hands the started screens back newest first)
        assertEquals(Score_RewardRecordsActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Score_ExchangeRecordActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Score_ConsumeRecordActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // the page opens a goods page: the goods toolbar, then the toolbar back goes back in the web history
        shadow.performSuccessfulPageLoadClientCallbacks();
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://m.points.example/toPointsGoodsDetail.app?id=G1");
        // Two pushed history entries let the web view go back, so the toolbar back can step back
        // in history instead of closing the screen.
        shadow.pushEntryToHistory("https://m.points.example/toScore.app");
        shadow.pushEntryToHistory("https://m.points.example/toPointsGoodsDetail.app?id=G1");
        Screens.waitFor(() -> Screens.texts(page.getWindow().getDecorView()).contains("商品详情"));
        // On the goods page the toolbar title changes and the rule entry is hidden.
        assertFalse(Screens.texts(page.getWindow().getDecorView()).contains("规则"));
        // the bridge stays on the app's own pages only: a link to another site drops it, going back brings it back
        assertNotNull(shadow.getJavascriptInterface("anjd"));
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/page");
        assertNull(shadow.getJavascriptInterface("anjd"));
        // The toolbar back triggers exactly one goBack, which restores the bridge and leaves the
        // screen open.
        page.findViewById(R.id.toolbar_left_img).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertNotNull(shadow.getJavascriptInterface("anjd"));
        assertFalse(page.isFinishing());
        // The hardware back key then finishes the screen instead of going back again.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    /**
     * Seeds twelve exchanges that cycle through G1, G2 and G3 by i % 3, one negative score change
     * and one award, then checks each list.
     */
    @Test
    public void recordListsShowTheUsersRecordsPageToTheEndAndOpenTheGoods() throws Exception {
        String mobile = "13400000002";
        StubServer server = Screens.server();
        Screens.login(mobile, 0);
        String[] goods = {"G1", "G2", "G3"};
        for (int i = 0; i < 12; i++) {
            server.addExchange(mobile, goods[i % 3]);
        }
        server.addScore(mobile, -50, "补签");
        server.addAward(mobile, "加息券0.5%");

        // 11 rows means the header plus the first ten records; loading more brings the last two,
        // for 13 rows, and turns load-more off because nothing remains.
        Activity exchange = open(Score_ExchangeRecordActivity.class, 11);
        ListView list = (ListView) exchange.findViewById(R.id.swipe_target);
        assertEquals("兑换记录", toolbarTitle(exchange));
        assertEquals("兑换明细", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.score_title_text)).getText().toString());
        // The header row is disabled, so it cannot be clicked like a record.
        assertFalse(list.getAdapter().isEnabled(0));
        assertEquals("京东卡50元", rowText(list, 2, R.id.goods_name_text));
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) exchange.findViewById(R.id.swipeToLoadLayout);
        assertTrue(loadMoreEnabled(swipe));
        swipe.setLoadingMore(true);
        Screens.waitFor(() -> list.getAdapter().getCount() == 13);
        assertFalse(loadMoreEnabled(swipe));
        list.performItemClick(null, 12, 12);
        Intent goodsPage = shadowOf(exchange).getNextStartedActivity();
        assertEquals(CommonWebView.class.getName(), goodsPage.getComponent().getClassName());
        // The goods page gets the goods URL with the private token and hide=true appended.
        assertEquals("https://m.points.example/toPointsGoodsDetail.app?id=G1&privateToken=" + new UserPrefs(context).getPrivateCode()
                + "&hide=true", goodsPage.getStringExtra("Url"));

        // score changes: the day's sign-in (+10, orange) and the -50 (grey); the sign-in of this screen's resume
        Screens.waitFor(() -> server.score(mobile) == -40);
        // Three rows means the header plus the two score changes.
        Activity consume = open(Score_ConsumeRecordActivity.class, 3);
        ListView scores = (ListView) consume.findViewById(R.id.swipe_target);
        assertEquals("我的积分", toolbarTitle(consume));
        // The order of the two changes is not assumed; each row is told apart by whether its
        // amount reads -50.
        for (int i = 1; i <= 2; i++) {
            TextView amount = (TextView) scores.getAdapter().getView(i, null, scores).findViewById(R.id.score_amount_text);
            boolean minus = amount.getText().toString().equals("-50");
            assertEquals(minus ? "补签" : "签到", rowText(scores, i, R.id.score_title_text));
            assertEquals(context.getResources().getColor(minus ? R.color.grey800 : R.color.holo_orange_light), amount.getCurrentTextColor());
        }

        // Two rows means the award list's header plus the single seeded award.
        Activity reward = open(Score_RewardRecordsActivity.class, 2);
        ListView awards = (ListView) reward.findViewById(R.id.swipe_target);
        assertEquals("中奖明细", ((TextView) awards.getAdapter().getView(0, null, awards).findViewById(R.id.score_title_text)).getText().toString());
        assertEquals("加息券0.5%", rowText(awards, 1, R.id.reward_name_text));
    }

    /**
     * With no records, both screens show the no-data layout, drop the header, stop refreshing and
     * turn load-more off.
     */
    @Test
    public void emptyRecordListsShowTheEmptyStateWithoutHeader() throws Exception {
        Screens.login("13400000003", 0);
        for (Class<? extends Activity> type : Arrays.asList(Score_ExchangeRecordActivity.class, Score_RewardRecordsActivity.class)) {
            Activity screen = Screens.open(new Intent(context, type));
            Screens.waitFor(() -> screen.findViewById(R.id.fragment_no_data_layout).getVisibility() == View.VISIBLE);
            assertEquals("暂无数据", ((TextView) screen.findViewById(R.id.load_no_data_text)).getText().toString());
            assertEquals(0, ((ListView) screen.findViewById(R.id.swipe_target)).getHeaderViewsCount());
            SwipeToLoadLayout swipe = (SwipeToLoadLayout) screen.findViewById(R.id.swipeToLoadLayout);
            assertFalse(swipe.isRefreshing());
            assertFalse(loadMoreEnabled(swipe));
        }
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgainAndGoodsFoundAfterAnEmptyListOpenTheirOwnPage() throws Exception {
        String mobile = "13400000004";
        StubServer server = Screens.server();
        Screens.login(mobile, 0);
        for (int i = 0; i < 11; i++) {
            server.addAward(mobile, "加息券" + i);
        }
        // Eleven awards give 11 rows: the header plus a first page of ten.
        Activity reward = open(Score_RewardRecordsActivity.class, 11);
        ListView awards = (ListView) reward.findViewById(R.id.swipe_target);
        SwipeToLoadLayout more = (SwipeToLoadLayout) reward.findViewById(R.id.swipeToLoadLayout);
        // failNext makes the next request to that path fail, so the first load-more ends without
        // adding rows.
        server.failNext("/scoreAwards.app");
        more.setLoadingMore(true);
        Screens.waitFor(() -> !more.isLoadingMore());
        // The second load-more asks for the same page again and gets the 11th award, so the count
        // rises from 11 to 12.
        more.setLoadingMore(true);
        Screens.waitFor(() -> !more.isLoadingMore());
        assertEquals(12, awards.getAdapter().getCount());

        // the empty list drops its header; goods a later refresh brings open their own page
        Activity exchange = Screens.open(new Intent(context, Score_ExchangeRecordActivity.class));
        // The exchange list is opened empty first, so its header has already been dropped when the
        // refresh brings a record.
        Screens.waitFor(() -> exchange.findViewById(R.id.fragment_no_data_layout).getVisibility() == View.VISIBLE);
        server.addExchange(mobile, "G2");
        ListView list = (ListView) exchange.findViewById(R.id.swipe_target);
        ((SwipeToLoadLayout) exchange.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        // The header removed for the empty list is not put back, so the single refreshed exchange
        // sits at position 0 and opens its own goods page.
        Screens.waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        assertTrue(shadowOf(exchange).getNextStartedActivity().getStringExtra("Url").contains("?id=G2&"));
    }

    /**
     * Opens a record screen and waits until the adapter holds exactly rows entries, header
     * included.
     */
    private Activity open(Class<? extends Activity> type, final int rows) {
        Activity screen = Screens.open(new Intent(context, type));
        final ListView list = (ListView) screen.findViewById(R.id.swipe_target);
        Screens.waitFor(() -> list.getAdapter().getCount() == rows);
        return screen;
    }

    private static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static String toolbarTitle(Activity screen) {
        return ((TextView) screen.findViewById(R.id.toolbar_tv_title)).getText().toString();
    }

    private static boolean loadMoreEnabled(SwipeToLoadLayout swipe) throws Exception {
        // Reads SwipeToLoadLayout's private loadMoreEnabled field by reflection; this throws if
        // the field is renamed.
        Field field = SwipeToLoadLayout.class.getDeclaredField("loadMoreEnabled");
        field.setAccessible(true);
        return field.getBoolean(swipe);
    }

    /**
     * Returns the first visible TextView whose text matches exactly; on failure, the error lists
     * every text under the root to help diagnosis.
     */
    private static TextView textView(View root, String text) {
        for (TextView view : Screens.find(root, TextView.class)) {
            if (view.isShown() && view.getText().toString().equals(text)) {
                return view;
            }
        }
        throw new AssertionError("no text " + text + " in " + Screens.texts(root));
    }
}
