/*
 * Shows five account amounts and an unread-message badge, plus a five-entry tab menu and shortcuts
 * to the message, asset, recharge and cash screens. initViews builds the menu, hooks
 * pull-to-refresh and registers two bus listeners. lazyLoad or a refresh then calls loadAccount,
 * whose result action renders through showAccount on the main thread. onDestroyView drops the bus
 * registrations made in initViews. Network checks and subscription tracking go through the host
 * activity.
 */
package com.calmeria.androidapp.fragment.person;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.data.entities.Account;
import com.calmeria.androidapp.data.entities.Product;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;
import com.calmeria.androidapp.fragment.activitys.base.BaseFragment;
import com.calmeria.androidapp.fragment.assets.Assets_DetailActivity;
import com.calmeria.androidapp.fragment.assets.Assets_InvestRecordActivity;
import com.calmeria.androidapp.fragment.assets.Assets_ProfitPlanActivity;
import com.calmeria.androidapp.fragment.comm.YeeCashActivity;
import com.calmeria.androidapp.fragment.comm.YeeRechargeActivity;
import com.calmeria.androidapp.fragment.homepage.HomePageFragmentActivity;
import com.calmeria.androidapp.model.RxBus;
import com.calmeria.androidapp.widget.MyTableView;
import com.calmeria.androidapp.widget.swipeloadlayout.OnRefreshListener;
import com.calmeria.androidapp.widget.swipeloadlayout.SwipeToLoadLayout;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人账户主界面
 */

public class Person_MainFragment extends BaseFragment implements OnRefreshListener {

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefreshLayout;

    @Bind(R.id.person_mtv_tab)
    MyTableView personTabs;

    /**
     * Tab labels set by the binder from resources; initViews adds them to personTabs in
     * declaration order.
     */
    @BindString(R.string.person_welfare_text)
    String personWelfare;
    @BindString(R.string.person_score_text)
    String personScore;
    @BindString(R.string.person_loans_text)
    String personLoans;
    @BindString(R.string.person_setting_text)
    String personSetting;
    @BindString(R.string.person_custom_service)
    String customService;

    @Bind(R.id.unread_msg)
    TextView unreadMsg;
    @Bind(R.id.unread_icon)
    ImageView unreadIcon;
    @Bind(R.id.yesterday_profit_text)
    TextView yesterdayProfitText;
    @Bind(R.id.profit_total_text)
    TextView profitTotalText;
    @Bind(R.id.outer_capital_text)
    TextView outerCapitalText;
    @Bind(R.id.account_assets_text)
    TextView accountAssetsText;
    @Bind(R.id.total_assets_text)
    TextView totalAssetsText;

    /**
     * Checked by lazyLoad, so the account is fetched there only while this is false.
     */
    protected boolean dataLoaded;

    /**
     * Bus key whose posts run MainRefreshAction; Person_MessageActivity posts it on finish when
     * refreshOnFinish is set.
     */
    public static final String REFRESH_DATA_KEY = "person_refresh_data";
    /**
     * Bus key whose posts run MainMessageAction on the main thread.
     */
    public static final String MODIFY_PUSH_ID_KEY = "modify_push_id";

    HomePageFragmentActivity homeActivity;

    /**
     * 布局ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.person_fragment_layout;
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        // Tabs appear in the order added, and render is called only after all five are in.
        personTabs.addItem(R.mipmap.ic_tab_gift, personWelfare);
        personTabs.addItem(R.mipmap.ic_tab_score, personScore);

        personTabs.addItem(R.mipmap.ic_tab_pocket, personLoans);
        personTabs.addItem(R.mipmap.ic_tab_setting, personSetting);
        personTabs.addItem(R.mipmap.ic_tab_service, customService);
        personTabs.render();
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        homeActivity = (HomePageFragmentActivity) activity;
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Only refresh is used here; load-more stays off.
        mSwipeRefreshLayout.setLoadMoreEnabled(false);

        bindTabClicks();
        observePushIdChanges();
        observeRefreshData();
    }

    @Override
    protected void lazyLoad() {
        // Loads only once the view exists, since the result writes into bound views, and not again
        // once dataLoaded is true.
        if (viewCreated && !dataLoaded) {
            loadAccount();
        }
    }

    /**
     * The returned subscription is not kept; the registration is dropped by key in onDestroyView.
     */
    private void observePushIdChanges() {
        RxBus.getInstance().register(Person_MainFragment.MODIFY_PUSH_ID_KEY)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MainMessageAction(this));
    }

    private void observeRefreshData() {
        RxBus.getInstance().register(Person_MainFragment.REFRESH_DATA_KEY)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MainRefreshAction(this));
    }

    public void loadAccount() {
        // Without network nothing is requested here, whereas onRefresh also stops the spinner.
        if (activity.checkNetwork()) {
            // The request runs on a new thread, and its results come back on the main thread,
            // where the actions may touch views.
            Subscription subscription = BaseActivity.dataSource
                    .getMyAccountDetail()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MainAccountLoadAction(this), new MainFragmentErrorAction(this));
            activity.addSubscription(subscription);
        }
    }

    /**
     * Picks the badge form. Above 99 it hides the number and shows the icon, 1 to 99 shows the
     * digits, and 0 or a negative count hides both. Example: 150 shows the icon, while 7 shows
     * "7".
     */
    void updateUnreadCount(int count) {
        if (count > 99) {
            unreadMsg.setVisibility(View.GONE);
            unreadIcon.setVisibility(View.VISIBLE);
        } else if (count > 0 && count <= 99) {
            unreadMsg.setText(String.valueOf(count));
            unreadMsg.setVisibility(View.VISIBLE);
            unreadIcon.setVisibility(View.GONE);
        } else {
            unreadIcon.setVisibility(View.GONE);
            unreadMsg.setVisibility(View.GONE);
        }
    }

    /**
     * account must be non-null. Each amount is formatted by Product.getMoneyKbNot, and the total
     * income line gets a fixed prefix.
     */
    void showAccount(Account account) {
        yesterdayProfitText.setText(Product.getMoneyKbNot(account.yesIncome));
        profitTotalText.setText("累计收益(元)：" + Product.getMoneyKbNot(account.incomeTotal));
        outerCapitalText.setText(Product.getMoneyKbNot(account.stayCorpus));
        accountAssetsText.setText(Product.getMoneyKbNot(account.accountBalance));
        totalAssetsText.setText(Product.getMoneyKbNot(account.accountTotal));
    }

    /**
     * 设置选项卡的点击监听
     */
    public void bindTabClicks() {
        personTabs.setClickListener(new MainFragmentMenuListener(this));
    }

    @OnClick(R.id.person_img_msg)
    void onMessageClick() {
        Person_MessageActivity.start(activity);
    }

    @OnClick(R.id.person_outer_capital_layout)
    void onOuterCapitalClick() {
        Assets_ProfitPlanActivity.start(activity);
    }

    @OnClick(R.id.person_asset_account_layout)
    void onAssetAccountClick() {
        Assets_DetailActivity.start(activity);
    }

    @OnClick(R.id.person_asset_total_layout)
    void onAssetTotalClick() {
        Assets_InvestRecordActivity.start(activity);
    }

    @OnClick(R.id.person_btn_recharge)
    void onBtnRechargeClick() {
        YeeRechargeActivity.launch(activity);
    }

    @OnClick(R.id.person_btn_cash)
    void onBtnCashClick() {
        // Passes the balance exactly as displayed: the formatted text from showAccount, or the
        // layout's own text if no account has loaded yet.
        YeeCashActivity.launch(activity, accountAssetsText.getText().toString());
    }

    /**
     * Sends pushId to modifyPushSettings and reports the outcome through the data and error
     * callbacks on the main thread.
     */
    public void modifyPushId(String pushId) {
        Subscription subscription = BaseActivity.dataSource
                .modifyPushSettings(pushId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MainFragmentDataCallback(this),
                        new MainFragmentErrorCallback(this));
        activity.addSubscription(subscription);
    }

    @Override
    public void onRefresh() {
        if (activity.checkNetwork()) {
            loadAccount();
        } else {
            // Without network the spinner is stopped at once, since no result will arrive to stop
            // it.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases both registrations made in initViews, using the same keys.
        RxBus.getInstance().unregister(Person_MainFragment.REFRESH_DATA_KEY);
        RxBus.getInstance().unregister(Person_MainFragment.MODIFY_PUSH_ID_KEY);
    }

}
