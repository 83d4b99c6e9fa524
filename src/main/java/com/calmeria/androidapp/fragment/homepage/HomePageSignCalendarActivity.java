/*
 * Shows a monthly sign-in calendar where the user can pick missed days to sign in for afterwards
 * by spending points, or open a points web page. The calendar data loads on create, after a sign
 * result, and on resume once the lottery page has been opened. Each load and each supply request
 * shows a loading state and hands its results to subscriber classes on the main thread.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.app.AnjdApplication;
import com.calmeria.androidapp.data.SignData;
import com.calmeria.androidapp.fragment.activitys.CommonWebView;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;
import com.calmeria.androidapp.util.StringUtils;
import com.calmeria.androidapp.util.UserPrefs;
import com.calmeria.androidapp.widget.calendarcard.CalendarSign;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 签到日历
 */
public class HomePageSignCalendarActivity extends BaseActivity {


    @Bind(R.id.home_sign_calendar)
    CalendarSign signCalendar;

    @Bind(R.id.supply_hint_text)
    TextView supplyHintText;

    @Bind(R.id.lottery_sign_btn)
    Button goLotteryButton;
    /**
     * Set when the lottery page opens, so that the next resume reloads the calendar.
     */
    private boolean lotteryPending;

    @Override
    public int getLayoutId() {
        return R.layout.homepage_sign_calendar_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signCalendar.setOnBackClick(new CloseClickListener(this));
        signCalendar.setOnCellItemClick(new CalendarDateCheckListener(this));
        //显示默认的月 签到情况和天数
        signCalendar.setSeriesDayText(0);
        signCalendar.setCostScoreText(50);
        loadSignCalendar();
    }

    @Override
    protected void handleSignResult(SignData signData) {
        super.handleSignResult(signData);
        // Reloads after a sign so the calendar shows the new day.
        loadSignCalendar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (lotteryPending) {
            loadSignCalendar();
        }
    }

    @OnClick(R.id.supply_sign_btn)
    void onSupplySignClick() {
        List<String> dates = signCalendar.getCheckedDates();
        // With no dates checked, only a toast is shown and nothing is sent.
        if (dates == null || dates.size() == 0) {
            showToast("请选择补签日期");
        } else {

            // Needs supplyCount times 50 points; e.g. 3 days need 150, so a score of 100 is
            // refused. The check is skipped while signData or its data is null.
            if (signData != null && signData.data != null && ((supplyCount * 50) > signData.data.score)) {
                showToast("您当前积分不足，每天登陆可获得10积分");
            } else {

                // The checked dates are read again and joined into one string for the request.
                supplySign(StringUtils.join(signCalendar.getCheckedDates()));
            }

        }

    }

    @OnClick(R.id.lottery_sign_btn)
    void onLotteryClick() {

        lotteryPending = true;
        // The user's private code is appended to the points page address as a query parameter.
        UserPrefs userPrefs =  new UserPrefs(AnjdApplication.context);
        String privateCode = userPrefs.getPrivateCode();
        String linkUrl = "https://m.p2p-platform.example/toScore.app?privateToken="+privateCode;
        CommonWebView.start(self, getString(R.string.person_score_text), linkUrl);
    }

    /**
     * supplyCount and signData feed the points check in onSupplySignClick.
     */
    int supplyCount;
    SignData signData;

    final  void loadSignCalendar() {
        showLoading();
        addSubscription(dataSource.getSignCalendar().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignDataSubscriber(this), new SignDataErrorSubscriber(this)));
    }

    /**
     * Sends the joined dates; results go to SupplyResultSubscriber or SupplyErrorSubscriber.
     */
    private void supplySign(String supplyDays) {
        showLoading();
        addSubscription(dataSource.reSign(supplyDays).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SupplyResultSubscriber(this), new SupplyErrorSubscriber(this)));
    }


    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HomePageSignCalendarActivity.class));
    }


}
