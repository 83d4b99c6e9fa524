/*
 * Connects ProductDetailActivity's view fields and click handlers to the views of an inflated
 * layout, and later clears those fields. bind looks up each view by resource id in the given
 * source through ButterKnife's Finder, casts it to the field's declared type and writes it
 * straight into the target. Two of the views also get click listeners that call back into the
 * activity, and two string resources are loaded into String fields. unbind sets the same view
 * fields back to null, so bind has to run after the layout exists and unbind after the views are
 * no longer needed.
 */
package com.calmeria.androidapp.fragment.product;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

/**
 * Generic over T so one binder serves the activity and any subclass of it. Fields are assigned
 * directly rather than through setters, so they must stay non-private and this class must stay in
 * the activity's package.
 */
public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each pair of lines fetches one view and stores it, following the field order of the
     * activity. source is the object the views are searched in, and it is also the way to reach a
     * Context for the string resources at the end.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView throws instead of returning null when the id is absent. The quoted
        // description names the field in that error, so a layout missing any of these ids makes
        // bind fail here.
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeRefreshLayout'");
        // castView casts to the field's declared type, SwipeToLoadLayout here. If the layout holds
        // a view of another class under this id, this line throws instead of assigning.
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRootView'");
        target.mRootView = finder.castView(view, R.id.swipe_target, "field 'mRootView'");
        view = finder.findRequiredView(source, R.id.detail_main_activity_layout, "field 'detailMainLayout'");
        target.detailMainLayout = finder.castView(view, R.id.detail_main_activity_layout, "field 'detailMainLayout'");
        view = finder.findRequiredView(source, R.id.product_name_text, "field 'productNameText'");
        target.productNameText = finder.castView(view, R.id.product_name_text, "field 'productNameText'");
        view = finder.findRequiredView(source, R.id.product_rate_text, "field 'productRateText'");
        target.productRateText = finder.castView(view, R.id.product_rate_text, "field 'productRateText'");
        view = finder.findRequiredView(source, R.id.total_main_text, "field 'eachAmountText'");
        target.eachAmountText = finder.castView(view, R.id.total_main_text, "field 'eachAmountText'");
        view = finder.findRequiredView(source, R.id.total_amount_text, "field 'totalAmountText'");
        target.totalAmountText = finder.castView(view, R.id.total_amount_text, "field 'totalAmountText'");
        view = finder.findRequiredView(source, R.id.term_main_text, "field 'expiredDateText'");
        target.expiredDateText = finder.castView(view, R.id.term_main_text, "field 'expiredDateText'");
        view = finder.findRequiredView(source, R.id.product_time_text, "field 'investTermText'");
        target.investTermText = finder.castView(view, R.id.product_time_text, "field 'investTermText'");
        view = finder.findRequiredView(source, R.id.product_investing_progress, "field 'investingProgress'");
        target.investingProgress = finder.castView(view, R.id.product_investing_progress, "field 'investingProgress'");
        view = finder.findRequiredView(source, R.id.progress_divide_view, "field 'progressDivideView'");
        // progressDivideView is typed as a plain View, so the found view is assigned without a
        // cast.
        target.progressDivideView = view;
        view = finder.findRequiredView(source, R.id.min_amount_text, "field 'minAmountOne'");
        target.minAmountOne = finder.castView(view, R.id.min_amount_text, "field 'minAmountOne'");
        view = finder.findRequiredView(source, R.id.remain_main_layout, "field 'remainAmountLayout'");
        target.remainAmountLayout = finder.castView(view, R.id.remain_main_layout, "field 'remainAmountLayout'");
        view = finder.findRequiredView(source, R.id.remain_amount_text, "field 'remainAmountOne'");
        target.remainAmountOne = finder.castView(view, R.id.remain_amount_text, "field 'remainAmountOne'");
        view = finder.findRequiredView(source, R.id.product_type_img, "field 'productLabelImg'");
        target.productLabelImg = finder.castView(view, R.id.product_type_img, "field 'productLabelImg'");
        view = finder.findRequiredView(source, R.id.purchase_limiter_one, "field 'limiterOne'");
        target.limiterOne = finder.castView(view, R.id.purchase_limiter_one, "field 'limiterOne'");
        view = finder.findRequiredView(source, R.id.count_down_layout, "field 'countTimeLayout'");
        target.countTimeLayout = finder.castView(view, R.id.count_down_layout, "field 'countTimeLayout'");
        // The description names both the field and the handler because this one view feeds both
        // bindings. A failed lookup therefore reports both.
        view = finder.findRequiredView(source, R.id.set_alarm_btn, "field 'setAlarmBtn' and method 'onSetAlarmClick'");
        target.setAlarmBtn = finder.castView(view, R.id.set_alarm_btn, "field 'setAlarmBtn'");
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap runs onSetAlarmClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                // target is final so the anonymous listener can capture it. The listener stays on
                // the view after unbind, which clears only the fields.
                target.onSetAlarmClick();
            }
        });
        view = finder.findRequiredView(source, R.id.count_down_clock, "field 'countdown'");
        target.countdown = finder.castView(view, R.id.count_down_clock, "field 'countdown'");
        view = finder.findRequiredView(source, R.id.product_sell_time, "field 'sellTimeText'");
        target.sellTimeText = finder.castView(view, R.id.product_sell_time, "field 'sellTimeText'");
        view = finder.findRequiredView(source, R.id.invest_input_layout, "field 'investInputLayout'");
        target.investInputLayout = finder.castView(view, R.id.invest_input_layout, "field 'investInputLayout'");
        view = finder.findRequiredView(source, R.id.account_money_text, "field 'accountMoneyOne'");
        target.accountMoneyOne = finder.castView(view, R.id.account_money_text, "field 'accountMoneyOne'");
        view = finder.findRequiredView(source, R.id.expect_profit_text, "field 'expectProfitOne'");
        target.expectProfitOne = finder.castView(view, R.id.expect_profit_text, "field 'expectProfitOne'");
        view = finder.findRequiredView(source, R.id.invest_input_edit, "field 'inputEditText'");
        target.inputEditText = finder.castView(view, R.id.invest_input_edit, "field 'inputEditText'");
        view = finder.findRequiredView(source, R.id.purchase_all_btn, "field 'investAllText' and method 'onAllPurchaseClick'");
        target.investAllText = finder.castView(view, R.id.purchase_all_btn, "field 'investAllText'");
        // Same debounced pattern for the buy-all text, routed to onAllPurchaseClick.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onAllPurchaseClick();
            }
        });
        view = finder.findRequiredView(source, R.id.check_protocol, "field 'checkProtocol'");
        target.checkProtocol = finder.castView(view, R.id.check_protocol, "field 'checkProtocol'");
        view = finder.findRequiredView(source, R.id.tv_protocol_link, "field 'protocolLink'");
        target.protocolLink = finder.castView(view, R.id.tv_protocol_link, "field 'protocolLink'");
        view = finder.findRequiredView(source, R.id.invest_all_layout, "field 'investAllLayout'");
        target.investAllLayout = finder.castView(view, R.id.invest_all_layout, "field 'investAllLayout'");
        view = finder.findRequiredView(source, R.id.will_invest_btn, "field 'investBtn'");
        target.investBtn = finder.castView(view, R.id.will_invest_btn, "field 'investBtn'");
        view = finder.findRequiredView(source, R.id.product_status_layout, "field 'productStatusLayout'");
        target.productStatusLayout = finder.castView(view, R.id.product_status_layout, "field 'productStatusLayout'");
        view = finder.findRequiredView(source, R.id.product_status_text, "field 'productStatusText'");
        target.productStatusText = finder.castView(view, R.id.product_status_text, "field 'productStatusText'");
        view = finder.findRequiredView(source, R.id.status_remind_btn, "field 'statusRemindBtn'");
        target.statusRemindBtn = finder.castView(view, R.id.status_remind_btn, "field 'statusRemindBtn'");
        view = finder.findRequiredView(source, R.id.booking_number_btn, "field 'bookingNumber'");
        target.bookingNumber = finder.castView(view, R.id.booking_number_btn, "field 'bookingNumber'");
        view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'");
        target.mAppBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'mAppBarLayout'");
        view = finder.findRequiredView(source, R.id.detail_tab_layout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.detail_tab_layout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        // The two link labels are read through the Resources of the Context reached from source.
        // Unlike the views, these String fields are left unchanged by unbind.
        Resources res = finder.getContext(source).getResources();
        target.mLoanContract = res.getString(R.string.link_loan_contract);
        target.mInvestProtocol = res.getString(R.string.link_invest_protocol);
    }

    /**
     * Nulls every view field assigned in bind, in the same order. After this call the activity
     * must not touch those fields until bind runs again.
     */
    @Override
    public void unbind(
            T target
    ) {
        target.mSwipeRefreshLayout = null;
        target.mRootView = null;
        target.detailMainLayout = null;
        target.productNameText = null;
        target.productRateText = null;
        target.eachAmountText = null;
        target.totalAmountText = null;
        target.expiredDateText = null;
        target.investTermText = null;
        target.investingProgress = null;
        target.progressDivideView = null;
        target.minAmountOne = null;
        target.remainAmountLayout = null;
        target.remainAmountOne = null;
        target.productLabelImg = null;
        target.limiterOne = null;
        target.countTimeLayout = null;
        target.setAlarmBtn = null;
        target.countdown = null;
        target.sellTimeText = null;
        target.investInputLayout = null;
        target.accountMoneyOne = null;
        target.expectProfitOne = null;
        target.inputEditText = null;
        target.investAllText = null;
        target.checkProtocol = null;
        target.protocolLink = null;
        target.investAllLayout = null;
        target.investBtn = null;
        target.productStatusLayout = null;
        target.productStatusText = null;
        target.statusRemindBtn = null;
        target.bookingNumber = null;
        target.mAppBarLayout = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
