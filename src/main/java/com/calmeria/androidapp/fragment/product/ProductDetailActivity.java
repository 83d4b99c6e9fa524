/*
 * Shows one investment product and lets the user set a sale reminder or buy it. onCreate reads the
 * Product passed through start and calls loadProduct, which fetches the detail and hands it
 * through mapper and action objects that each receive this activity. bindProductData fills the
 * header and picks exactly one action area: opening a custody account, a TYPE_XSB product for a
 * user whose isNew is false, a booking count, an on-sale input form, a countdown, or a status
 * text. product, productDetail, balance and tabTitles are filled during loading and read later by
 * invest, onAllPurchaseClick, onSetAlarmClick and createFragments. Pull-to-refresh reloads the
 * product and broadcasts a tab refresh over RxBus, and this screen's own REFRESH_EVENT
 * subscription lasts until onDestroy.
 */
package com.calmeria.androidapp.fragment.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.FragmentTabAdapter;
import com.calmeria.androidapp.data.DProductData;
import com.calmeria.androidapp.data.entities.Alarm;
import com.calmeria.androidapp.data.entities.Product;
import com.calmeria.androidapp.fragment.activitys.CommonWebView;
import com.calmeria.androidapp.fragment.activitys.base.BaseToolbarActivity;
import com.calmeria.androidapp.fragment.comm.LoginActivity;
import com.calmeria.androidapp.fragment.homepage.HomePageFragmentActivity;
import com.calmeria.androidapp.fragment.person.Person_ProfileActivity;
import com.calmeria.androidapp.model.AlarmScheduler;
import com.calmeria.androidapp.model.RxBus;
import com.calmeria.androidapp.util.ActivityUtils;
import com.calmeria.androidapp.util.DbHelper;
import com.calmeria.androidapp.util.StringUtils;
import com.calmeria.androidapp.widget.BorderRelativeLayout;
import com.calmeria.androidapp.widget.CountdownClock;
import com.calmeria.androidapp.widget.NumberProgressBar;
import com.calmeria.androidapp.widget.TextWithOne;
import com.calmeria.androidapp.widget.WrapContentHeightViewPager;
import com.calmeria.androidapp.widget.swipeloadlayout.OnLoadMoreListener;
import com.calmeria.androidapp.widget.swipeloadlayout.OnRefreshListener;
import com.calmeria.androidapp.widget.swipeloadlayout.SwipeToLoadLayout;
import com.broil.support.utils.DateUtils;
import com.broil.support.widget.BorderLinearLayout;
import com.broil.support.widget.StickyScrollView;
import com.flyco.dialog.widget.NormalDialog;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 产品详情activity
 * <p/>
 * 产品购买等
 */
public class ProductDetailActivity extends BaseToolbarActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Key of the RxBus channel this screen listens on. It is registered in registerRefreshEvent
     * and unregistered in onDestroy, so other code can dispatch to it only while this activity is
     * alive.
     */
    public static final String REFRESH_EVENT = "product_detail_refresh";

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefreshLayout;
    @Bind(R.id.swipe_target)
    StickyScrollView mRootView;
    @Bind(R.id.detail_main_activity_layout)
    LinearLayout detailMainLayout;
    /**
     * Starts as the Product from the intent, of which onCreate reads only productNo.
     * bindProductData replaces it with the copy from the detail response.
     */
    Product product;
    @Bind(R.id.product_name_text)
    TextView productNameText;
    @Bind(R.id.product_rate_text)
    TextView productRateText;
    @Bind(R.id.total_main_text)
    TextView eachAmountText;
    @Bind(R.id.total_amount_text)
    TextView totalAmountText;
    @Bind(R.id.term_main_text)
    TextView expiredDateText;
    @Bind(R.id.product_time_text)
    TextView investTermText;
    @Bind(R.id.product_investing_progress)
    NumberProgressBar investingProgress;
    @Bind(R.id.progress_divide_view)
    View progressDivideView;
    @Bind(R.id.min_amount_text)
    TextWithOne minAmountOne;
    @Bind(R.id.remain_main_layout)
    RelativeLayout remainAmountLayout;
    @Bind(R.id.remain_amount_text)
    TextView remainAmountOne;
    @Bind(R.id.product_type_img)
    ImageView productLabelImg;
    @Bind(R.id.purchase_limiter_one)
    TextView limiterOne;

    // count down
    @Bind(R.id.count_down_layout)
    RelativeLayout countTimeLayout;
    @Bind(R.id.set_alarm_btn)
    Button setAlarmBtn;
    @Bind(R.id.count_down_clock)
    CountdownClock countdown;
    @Bind(R.id.product_sell_time)
    TextView sellTimeText;

    // 投资金额输入
    @Bind(R.id.invest_input_layout)
    RelativeLayout investInputLayout;
    @Bind(R.id.account_money_text)
    TextWithOne accountMoneyOne;
    @Bind(R.id.expect_profit_text)
    TextWithOne expectProfitOne;
    @Bind(R.id.invest_input_edit)
    EditText inputEditText;

    // 购买全部
    @Bind(R.id.purchase_all_btn)
    TextView investAllText;

    // 投资协议同意
    @Bind(R.id.check_protocol)
    AppCompatCheckBox checkProtocol;
    @Bind(R.id.tv_protocol_link)
    TextView protocolLink;
    @BindString(R.string.link_loan_contract)
    String mLoanContract;
    @BindString(R.string.link_invest_protocol)
    String mInvestProtocol;

    @Bind(R.id.invest_all_layout)
    LinearLayout investAllLayout;
    // 投资按钮
    @Bind(R.id.will_invest_btn)
    Button investBtn;

    @Bind(R.id.product_status_layout)
    BorderLinearLayout productStatusLayout;
    @Bind(R.id.product_status_text)
    TextView productStatusText;
    @Bind(R.id.status_remind_btn)
    Button statusRemindBtn;

    @Bind(R.id.booking_number_btn)
    Button bookingNumber;

    @Bind(R.id.app_bar_layout)
    BorderRelativeLayout mAppBarLayout;
    @Bind(R.id.detail_tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.view_pager)
    WrapContentHeightViewPager mViewPager;
    FragmentTabAdapter pagerAdapter;

    private List<String> tabTitles;
    /**
     * User's available amount, taken from userAmount in the detail response. It drives the buy-all
     * enable rule, the amount onAllPurchaseClick fills in, and the balance check in invest.
     */
    private double balance;

    /**
     * Null until the first detail arrives. loadProduct relies on that to show the full loading
     * view only once, and redirectAfterLogin reads isNew from it.
     */
    private DProductData.ProductDetail productDetail;

    @Override
    public int getLayoutId() {
        return R.layout.product_detail_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without extras there is no product to show, so the screen closes at once. The return
        // keeps the rest of onCreate from using unset fields.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        product = (Product) extras.getSerializable("product");

        tabTitles = new ArrayList<>();

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);
        // Load-more starts switched off; setLoadMoreEnabled is the public way to turn it on later.
        mSwipeRefreshLayout.setLoadMoreEnabled(false); // to disabled

        loadProduct(product.productNo);
        setToolbarTitleRes(R.string.product_detail_info);
        applyHighlightTheme();
        registerRefreshEvent();
    }

    private void registerRefreshEvent() {
        // The subscription observes on the main thread so that ProductDetailCodeAction may touch
        // views. It stays registered until onDestroy unregisters the same key.
        RxBus.getInstance().<String>register(REFRESH_EVENT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductDetailCodeAction(this));
    }

    /**
     * Runs for the first load and for every pull-to-refresh. The response is mapped by
     * ProductDataMapper on the main thread, then by FragmentsMapper on a newly created thread, and
     * comes back to the main thread for ShowFragmentsAction; errors go to RefreshErrorAction.
     */
    void loadProduct(String productNo) {
        // Only the first load shows the blocking loading view; later loads keep the current
        // content on screen.
        if (productDetail == null) {
            showLoading();
        }
        addSubscription(
                dataSource.getProductDetail(productNo)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new ProductDataMapper(this))
                        .observeOn(Schedulers.newThread())
                        .map(new FragmentsMapper(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ShowFragmentsAction(this), new RefreshErrorAction(this)));

    }

    void setupViewPager(List<Fragment> data) {
        // The tabs are built once. Later calls with a new fragment list are ignored because
        // pagerAdapter is already set, so the pages built on the first load stay in place.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), data, tabTitles);
            mAppBarLayout.setVisibility(View.VISIBLE);
            mViewPager.setAdapter(pagerAdapter);
            // The offscreen limit equals the page count, which keeps every tab's fragment alive
            // instead of recreating it when the user swipes.
            mViewPager.setOffscreenPageLimit(data.size());
            mTabLayout.setupWithViewPager(mViewPager);
            mViewPager.addOnPageChangeListener(new PageChangeListener(this));
            // A second PageChangeListener is posted to the pager's message queue, so it runs once
            // after the current UI work rather than waiting for a page change.
            mViewPager.post(new PageChangeListener(this));
        }
    }

    // change enabled
    public void setLoadMoreEnabled(boolean enabled) {
        mSwipeRefreshLayout.setLoadMoreEnabled(enabled);
    }

    /**
     * Fills the header from the response and then chooses the action area. For example, a rate of
     * 0.085 is passed as 8.5 to formatPercent, and a progress of 0.456 becomes setProgress(45)
     * because the int cast drops the fraction.
     */
    void bindProductData(DProductData data) {
        productDetail = data.data;
        product = productDetail.product;

        balance = data.data.userAmount;

        productNameText.setText(product.productName);
        productRateText.setText(StringUtils.formatPercent(product.rate * 100.0));

        investTermText.setText(product.term);

        // 房产类标的
        if (product.productType == Product.TYPE_JBP) {
            if (!StringUtils.isEmpty(product.endDate)) {
                investTermText.setText(DateUtils.format(product.endDate, "yyyy-MM-dd"));
                expiredDateText.setText(getString(R.string.product_expired_date));
            }
            totalAmountText.setText(Product.getMoneyKb(product.minAmount));
            eachAmountText.setText(getString(R.string.product_each_amount));
            remainAmountLayout.setVisibility(View.GONE);
            minAmountOne.setTitle(getString(R.string.product_building_name));
            minAmountOne.setUnitTitle(productDetail.productDetail.buildingName);
            investingProgress.setVisibility(View.GONE);
            progressDivideView.setVisibility(View.VISIBLE);
            expectProfitOne.setVisibility(View.GONE);
        } else {
            totalAmountText.setText(Product.getMoneyKb(product.totalAmount));
            eachAmountText.setText(getString(R.string.product_invest_amount));

            // TYPE_XSB keeps the progress bar but hides its percentage text and never sets a
            // value. Every other type sets the progress.
            if (product.productType == Product.TYPE_XSB) {
                investingProgress.setProgressTextVisibility(NumberProgressBar.ProgressTextVisibility.Invisible);
            } else {
                investingProgress.setProgress((int) (product.progress * 100.0));
            }

            minAmountOne.setUnitTitle(Product.getMoneyKb(product.minAmount) + "元");
            remainAmountOne.setText(Product.getMoneyKb(product.remainAmount) + "元");
        }

        if (product.getMarkDrawble() > 0) {
            productLabelImg.setImageResource(product.getMarkDrawble());
        }

        if (product.productType == Product.TYPE_ZQZR) {
            limiterOne.setVisibility(View.VISIBLE);
        }

        mRootView.setVisibility(View.VISIBLE);
        productStatusLayout.setVisibility(View.VISIBLE);

        // Clicks on statusRemindBtn are throttled to the first one per second before
        // StatusRemindClickAction runs.
        com.jakewharton.rxbinding.view.RxView.clicks(statusRemindBtn)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new StatusRemindClickAction(this));

        // The branches are checked in priority order. A logged-in user with attStatus 0 gets the
        // account-opening button before any product rule applies. Next comes a TYPE_XSB product
        // for a user whose isNew is false, then a TYPE_JBP product with a non-zero mark, shown as
        // the number on bookingNumber. Only the remaining cases look at status and timeCha.
        if (getCurrentUser() != null && getCurrentUser().attStatus == 0) {
            statusRemindBtn.setEnabled(true);
            statusRemindBtn.setText("开通资金托管账户");
        } else if (product.productType == Product.TYPE_XSB && !data.data.isNew) {
            productStatusText.setVisibility(View.VISIBLE);
            investInputLayout.setVisibility(View.GONE);
            statusRemindBtn.setEnabled(true);
            statusRemindBtn.setText("去其他标的看看吧");
        } else if (product.productType == Product.TYPE_JBP && product.mark != 0) {
            statusRemindBtn.setVisibility(View.GONE);
            bookingNumber.setVisibility(View.VISIBLE);
            bookingNumber.setTextColor(getResources().getColor(R.color.white));
            bookingNumber.setText(String.valueOf(product.mark));
        } else {
            // A negative timeCha sends the product to the countdown. Either way
            // productStatusLayout is hidden afterwards. Any other status keeps that layout visible
            // and shows getStatusDetailText.
            if (product.status == 0) {
                if (product.timeCha >= 0l) {// 销售中

                    investInputLayout.setVisibility(View.VISIBLE);
                    countTimeLayout.setVisibility(View.GONE);
                    accountMoneyOne.setUnitTitle(Product.getMoneyKbNot(balance) + "元");

                    setupProtocolLinks(product.getContract(), product.getAgreement());

                    // Buy-all is enabled only if the balance covers at least one minimum unit. For
                    // example, a balance of 80 with a minAmount of 100 disables it.
                    investAllText.setEnabled(balance >= product.minAmount);

                    // For TYPE_JBP the input box takes a text code, not a number, and the expected
                    // profit is fixed at the value for minAmount.
                    if (product.productType == Product.TYPE_JBP) {
                        inputEditText.setHint("请输入楼盘口令");
                        inputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                        investBtn.setText(R.string.product_status_booking);
                        investAllLayout.setVisibility(View.GONE);
                        expectProfitOne.setUnitTitle(product.calculateProfit(product.minAmount));
                    } else {
                        inputEditText.setHint("请输入" + product.minAmount + "的整数倍");
                        // For other types, debounce waits until typing has paused for 500 ms, and
                        // PriceWatcher then gets only the latest text, on the main thread.
                        RxTextView.textChanges(inputEditText)
                                .debounce(500, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new PriceWatcher(this));
                    }

                    // throttleFirst lets only the first tap in each second through, so a double
                    // tap does not start two purchases.
                    com.jakewharton.rxbinding.view.RxView.clicks(investBtn)
                            .throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe(new InvestClickAction(this));
                } else {// 未销售
                    setupCountdown(product);
                }
                productStatusLayout.setVisibility(View.GONE);
            } else {
                statusRemindBtn.setText(product.getStatusDetailText());
            }
            // The protocol checkbox listener is attached only in this last branch; the three
            // earlier branches leave it unset.
            checkProtocol.setOnCheckedChangeListener(new ProductDetailInvestCheckListener(this));
        }
    }

    // 设置倒数
    private void setupCountdown(Product product) {
        // Chooses between the live clock and the reminder button from two facts: whether an Alarm
        // row exists for this productNo, and whether more than 300000 ms (5 minutes) remain. The
        // remaining time is the absolute value of the field product's timeCha, so a timeCha of
        // -600000 gives 600000 ms, which is over the limit.
        countTimeLayout.setVisibility(View.VISIBLE);
        List<?> alarms = DbHelper.queryWhere(Alarm.class, "no", new String[]{product.productNo});
        // 是否超过5分钟没到销售时间
        long countDownMill = Math.abs(this.product.timeCha);
        boolean isAlarm = (alarms != null && alarms.size() > 0);
        boolean isFiveMinutes = countDownMill > 300000 ? true : false;

        sellTimeText.setText(product.startDate);

        // The outcomes are as follows. With no alarm and over 5 minutes, the clock runs and the
        // button reads 设置提醒 and is enabled. With an alarm and over 5 minutes, the clock is hidden
        // and the button is disabled. At 5 minutes or less, the clock runs and the button is
        // hidden, whether or not an alarm exists.
        if (!isAlarm || !isFiveMinutes) {
            countdown.setVisibility(View.VISIBLE);
            // The clock gets the remaining milliseconds, and ProductDetailCountdownListener
            // receives its events.
            countdown.start(this, countDownMill);
            countdown.setClockListener(new ProductDetailCountdownListener(this));
        } else {
            countdown.setVisibility(View.GONE);
            setAlarmBtn.setText("已设置，开售前5分钟提醒");
            setAlarmBtn.setEnabled(false);
        }

        // This check runs after the first if, so it overrides the button text and state set there.
        if (!isAlarm) {
            setAlarmBtn.setText("设置提醒");
            setAlarmBtn.setEnabled(true);
        }

        if (!isFiveMinutes) {
            setAlarmBtn.setVisibility(View.GONE);
        }
    }


    /**
     * Used after login. Users without a custody account go to their profile (and nowhere else).
     * Type-20 products for non-new users restart the app at the home page's invest area, clearing
     * the task.
     */
    final void redirectAfterLogin() {
        if (getCurrentUser() != null && getCurrentUser().attStatus == 0) {
            Person_ProfileActivity.start(self, false);
            return;
        }


        // Needs productDetail to be loaded first, because isNew is read from it.
        if (product.productType == Product.TYPE_XSB && !productDetail.isNew) {
            Intent intent = new Intent();
            // NEW_TASK together with CLEAR_TASK removes every activity in the task before the home
            // page starts, and toInvest=true is passed along to it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClass(this, HomePageFragmentActivity.class);
            intent.putExtra("toInvest", true);
            startActivity(intent);
            finish();
        }
    }

    // 设置提醒
    @OnClick(R.id.set_alarm_btn)
    void onSetAlarmClick() {
        // A guest is sent to login and nothing is saved. Saving the Alarm lets setupCountdown find
        // it on later visits and show the disabled button, and the saved alarm is also handed to
        // AlarmScheduler.
        if (checkLogin()) {
            Alarm alarm = new Alarm();
            alarm.productNo = product.productNo;
            alarm.message = product.productName + "还有5分钟就开售啦";
            alarm.setAlarmTime(product.startDate);
            DbHelper.save(alarm);
            AlarmScheduler.schedule(this, alarm);

            // Switches to the alarm-saved state at once, matching what setupCountdown would show,
            // and stops the running clock.
            setAlarmBtn.setText("已设置，开售前5分钟提醒");
            setAlarmBtn.setEnabled(false);
            countdown.setVisibility(View.GONE);
            countdown.stop();
        }
    }

    // 全部投资
    @OnClick(R.id.purchase_all_btn)
    void onAllPurchaseClick() {
        if (balance <= product.remainAmount) {
            // The balance is rounded down to a multiple of minAmount. For example, a balance of
            // 2350 with a minAmount of 100 leaves 2350 % 100 = 50, so the amount is 2300. When the
            // balance exceeds remainAmount, the else branch uses remainAmount as it is.
            int amount = (int) (balance - balance % product.minAmount); // 余额应该减去相应的投资倍数,否则购买失败
            inputEditText.setText(String.valueOf(amount));
        } else {
            inputEditText.setText(String.valueOf(product.remainAmount));
        }
    }

    // 验证同意协议
    final void invest() {
        // Checks run in this order: login, protocol checkbox, then input. TYPE_JBP sends
        // eachAmount together with the entered code. For other types, empty text is caught first,
        // then an amount above the balance opens the recharge dialog, then an amount that is not a
        // multiple of minAmount is rejected: 250 with a minAmount of 100 leaves 50 and gets the
        // toast, while 300 passes.
        if (checkLogin()) {
            ActivityUtils.hideKeyboard(self);

            if (!checkProtocol.isChecked()) {
                showToast("请确认已阅读合同或投资服务协议");
            } else {
                if (product.productType == Product.TYPE_JBP) {// 房产计划

                    String inputCode = inputEditText.getText().toString();
                    if (StringUtils.isEmpty(inputCode)) {
                        showToast("请输入楼盘口令");
                    } else {
                        purchase(String.valueOf(product.eachAmount), inputCode);
                    }
                } else { // 普通计划
                    // 验证投资金额
                    String inputMoney = inputEditText.getText().toString();
                    // The input is parsed before the emptiness check, but the result is used only
                    // after that check passes.
                    int amount = StringUtils.parseAmount(inputMoney);
                    if (StringUtils.isEmpty(inputMoney)) {
                        showToast("请输入您的投资金额");
                    } else if (amount > balance) {
                        showBalanceDialog();
                    } else if (amount % product.minAmount != 0) {
                        showToast("投资金额" + "请输入" + product.minAmount + "的整数倍");
                    } else {
                        purchase(inputMoney, "");
                    }
                }
            }
        }
    }

    /**
     * Recharge is the first button and cancel the second, and the two listeners are passed in that
     * same order. The dismiss listener also gets the dialog instance.
     */
    private void showBalanceDialog() {
        int cancelColor = getResources().getColor(R.color.grey800);
        int rechargeColor = getResources().getColor(R.color.holo_orange_light);
        NormalDialog dialog = new NormalDialog(self);
        dialog.content("\n您的账户余额不足\n")
                .isTitleShow(false)
                .style(1)
                .btnText("充值", "取消")
                .btnTextColor(rechargeColor, cancelColor)
                .show();
        dialog.setOnBtnClickL(new ProductDetailRechargeClickListener(this),
                new ProductDetailDialogDismissListener(this, dialog));
    }

    /**
     * code is an empty string for ordinary products. The buy response is flat-mapped by
     * PayOrderMapper into a follow-up stream whose result goes to WebPageAction; errors go to
     * LoadErrorAction.
     */
    private void purchase(String amount, String code) {
        showLoading();
        addSubscription(dataSource.buyProduct(product.productNo, amount, code)// 标的购买操作
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new PayOrderMapper(this))
                .subscribe(new WebPageAction(this), new LoadErrorAction(this)));
    }

    /**
     * Clears tabTitles and refills it together with the fragment list, so index i of each refers
     * to the same tab. The first matching branch wins, so isRealtyProduct is tested before the
     * TYPE_ZQZR and TYPE_JBP checks. A type that matches no branch gives two empty lists.
     */
    public List<Fragment> createFragments(DProductData data) {
        List<Fragment> fragments = new ArrayList<>();
        tabTitles.clear();

        if (product.productType == Product.TYPE_XSB) {
            tabTitles.add(getString(R.string.product_detail_info));
            tabTitles.add(getString(R.string.product_invest_purchase));

            fragments.add(ProductDInfoFragment.newInstance(data.data));
            fragments.add(ProductDPurchaseFragment.newInstance(product.productNo));
        } else if (product.productType == Product.TYPE_JUC) {
            tabTitles.add(getString(R.string.product_detail_info));
            tabTitles.add(getString(R.string.product_invest_purchase));
            tabTitles.add(getString(R.string.product_some_question));
            fragments.add(ProductDInfoFragment.newInstance(data.data));
            fragments.add(ProductDPurchaseFragment.newInstance(product.productNo));
            fragments.add(ProductDWebViewFragment.newInstance("file:///android_asset/product_365_questions.html"));
        } else if (product.isRealtyProduct()) {// 房产计划
            tabTitles.add(getString(R.string.product_detail_info));
            tabTitles.add(getString(R.string.product_invest_purchase));
            tabTitles.add(getString(R.string.product_repay_plan));
            fragments.add(ProductDInfoFragment.newInstance(data.data));
            fragments.add(ProductDPurchaseFragment.newInstance(product.productNo));
            fragments.add(ProductDRepayFragment.newInstance(product.productNo, product.repaymentName));
        } else if (product.productType == Product.TYPE_ZQZR) {// 债权计划
            tabTitles.add(getString(R.string.product_detail_info));
            tabTitles.add(getString(R.string.product_invest_purchase));
            tabTitles.add(getString(R.string.product_repay_plan));
            fragments.add(ProductDTransferFragment.newInstance(data.data.productDetail));
            fragments.add(ProductDPurchaseFragment.newInstance(product.productNo));
            fragments.add(ProductDRepayFragment.newInstance(product.productNo, product.repaymentName));
        } else if (product.productType == Product.TYPE_JBP) {// 房产计划
            tabTitles.add(getString(R.string.product_detail_info));
            tabTitles.add(getString(R.string.product_booking_list));
            tabTitles.add(getString(R.string.product_building_info));
            fragments.add(ProductDInfoFragment.newInstance(data.data));
            fragments.add(ProductDBookingFragment.newInstance(product.productNo));
            fragments.add(ProductDBuildescFragment.newInstance(data.data.productDetail.buildDesc));
        }
        return fragments;
    }

    // setup 协议 URL
    private void setupProtocolLinks(String loanContractUrl, String investProtocolUrl) {
        // setText resets the text, so the link labels are appended after this fixed prefix on
        // every call. When both URLs are empty the view is hidden, but the prefix is still set.
        protocolLink.setText("我已认真阅读并完全同意");
        if (StringUtils.isEmpty(loanContractUrl) && StringUtils.isEmpty(investProtocolUrl)) {
            protocolLink.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(loanContractUrl)) {
            ProtocolLinkSpan loanLinkSpan = new ProtocolLinkSpan(mLoanContract, loanContractUrl);

            SpannableString contractText = new SpannableString(mLoanContract);
            // The span covers the whole label, from 0 to its length, so any tap on the label opens
            // the contract.
            contractText.setSpan(loanLinkSpan, 0, mLoanContract.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            protocolLink.append(contractText);
        }

        if (!StringUtils.isEmpty(investProtocolUrl)) {
            SpannableString protocolText = new SpannableString(mInvestProtocol);
            protocolText.setSpan(new ProtocolLinkSpan(mInvestProtocol, investProtocolUrl),
                    0, mInvestProtocol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            protocolLink.append(protocolText);
        }

        // Without LinkMovementMethod, taps would never reach the ClickableSpan's onClick.
        protocolLink.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * An inner class rather than a static one, so that it can use the activity's getResources and
     * self. It draws the label in holo_orange_light without an underline, and a tap opens url in
     * CommonWebView with an empty title.
     */
    private class ProtocolLinkSpan extends ClickableSpan {
        String linkText, url;

        public ProtocolLinkSpan(String linkText, String url) {
            super();
            this.linkText = linkText;
            this.url = url;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.holo_orange_light));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            CommonWebView.start(self, "", url);
        }
    }

    // check login
    private boolean checkLogin() {
        // Returns true for a logged-in user. Otherwise it starts LoginActivity and returns false,
        // so callers stop before acting.
        if (getCurrentUser() == null) {
            LoginActivity.start(self);
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Stops the clock and drops the bus key before super.onDestroy, while the view fields are
        // still bound.
        countdown.stop();
        RxBus.getInstance().unregister(REFRESH_EVENT);
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // Load-more dispatches 1 on the tab refresh event, while onRefresh dispatches 0; guests
        // are sent to login instead.
        if (getCurrentUser() == null) {
            LoginActivity.start(this);
        } else {
            RxBus.getInstance().dispatch(NestedListFragment.EVENT_TAB_REFRESH, 1);
        }
    }

    @Override
    public void onRefresh() {
        // The product is reloaded for every user, signed in or not; only the tab refresh event
        // depends on login.
        loadProduct(product.productNo);
        if (getCurrentUser() == null) {
            LoginActivity.start(this);
        } else {
            RxBus.getInstance().dispatch(NestedListFragment.EVENT_TAB_REFRESH, 0);
        }
    }

    public void stopRefreshing() {
        // Ends the pull-to-refresh indicator; loadProduct does not end it itself.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void stopLoadingMore() {
        mSwipeRefreshLayout.setLoadingMore(false);
    }

    /**
     * Stores the product as a Serializable under the key "product", which onCreate reads back;
     * without it onCreate finishes at once.
     */
    public static void start(Activity activity, Product product) {
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", product);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
