/*
 * Screen that submits an amount through dataSource.recharge. onCreate sets the title and theme,
 * shows the current user's name and the reminder text, and loads a fixed page into the embedded
 * WebView. A recharge click formats the amount, calls recharge, and flatMaps the response through
 * YeeRechargePayFunc. YeeRechargeResultAction then opens the returned URL in CommonWebView.
 * Failures anywhere in that chain go to YeeRechargeErrorAction.
 */
package com.calmeria.androidapp.fragment.comm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.data.entities.User;
import com.calmeria.androidapp.fragment.activitys.base.BaseToolbarActivity;
import com.calmeria.androidapp.util.ActivityUtils;
import com.calmeria.androidapp.util.StringUtils;

import java.text.DecimalFormat;

import rx.android.schedulers.AndroidSchedulers;

public class YeeRechargeActivity extends BaseToolbarActivity {


    User user;

    @Bind(R.id.recharge_name_text)
    TextView rechargeNameText;
    @Bind(R.id.recharge_amount_edit)
    EditText amountEditText;
    @Bind(R.id.mWebView)
    WebView mWebView;

    @Bind(R.id.recharge_remind_text)
    TextView remindWarmText;


    @Override
    public int getLayoutId() {
        return R.layout.person_recharge_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitleRes(R.string.recharge);
        applyHighlightTheme();

        user = getCurrentUser();

        // getCurrentUser must return a user at this point, because its userName is read directly.
        rechargeNameText.setText(user.userName);


        String remindWarmStr = "<font color='#666666'>温馨提示：<br></font>1.限借记卡充值。<br> <font color='#666666'>2.大额投资请使用电脑登录网站操作。</font> <br>"
                + "3.如遇充值问题，请联系客服：400-555-0199转1000";
        remindWarmText.setText(Html.fromHtml(remindWarmStr));

        setupWebView();

    }

    private void setupWebView() {
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.loadUrl("https://m.lender.example/rechargeBankInfo.app");
        // Links followed inside the page are loaded in this same WebView by
        // YeeRechargeWebViewClient.
        mWebView.setWebViewClient(new YeeRechargeWebViewClient(this));
    }

    /**
     * 充值
     */
    @OnClick(R.id.recharge_btn)
    void onRechargeClick() {
        // The pattern "#.##" keeps at most two decimals and drops trailing zeros: "3.456" becomes
        // "3.46", "12.50" becomes "12.5" and "7" stays "7".
        DecimalFormat df = new DecimalFormat("#.##");
        String amount = amountEditText.getText().toString();
        // Empty input shows a prompt toast and sends no request.
        if (StringUtils.isEmpty(amount)) {
            showToast("请输入充值金额");
        } else {
            ActivityUtils.hideSoftKeyboard(self);
            showLoading();
            addSubscription(dataSource.recharge(df.format(StringUtils.toDouble(amount)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new YeeRechargePayFunc(this))
                    .subscribe(new YeeRechargeResultAction(this), new YeeRechargeErrorAction(this)));
        }
    }


    /**
     * No extras are passed; the screen takes everything it needs from the current user and its own
     * input.
     */
    public static void launch(Activity launchingActivity) {
        Intent intent = new Intent(launchingActivity, YeeRechargeActivity.class);
        launchingActivity.startActivity(intent);
    }


}
