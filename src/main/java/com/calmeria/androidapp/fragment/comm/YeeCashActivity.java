/*
 * Screen that submits an amount through dataSource.draw. onCreate reads the current user, sets the
 * title and theme, and fills the reminder text and the usable amount from the intent. It then
 * shows a loading indicator and loads the card info. A cash click formats the amount, calls draw,
 * and flatMaps the response through YeeCashPayFunc; YeeCashPayResultAction then opens the returned
 * URL. Every request is registered through addSubscription.
 */
package com.calmeria.androidapp.fragment.comm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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

public class YeeCashActivity extends BaseToolbarActivity {
    User user;

    @Bind(R.id.cash_bank_text)
    TextView cashBankText;
    @Bind(R.id.amount_usable_text)
    TextView amountUsableText;
    @Bind(R.id.amount_money_edit)
    EditText amountEditText;
    @Bind(R.id.yeepay_remind_text)
    TextView remindTextView;


    @Override
    public int getLayoutId() {
        return R.layout.person_cash_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = getCurrentUser();

        setToolbarTitleRes(R.string.cash);
        applyHighlightTheme();

        // The extra is put there by launch; when it is null, the usable-amount text keeps the text
        // it has in the layout.
        String amount = getIntent().getStringExtra("amount");

        String remindWarmStr = "<font color='#666666'>温馨提示：</font><br/>" +
                "1.每日可提现3次，提现费用已包含在平台服务费中（详见网站资费说明）。<br/>" +
                "2.提现到账时间： T+1，即当日24：00前提现，次工作日到账，具体到账时间以各银行实际情况为准。<br/>" +
                "3.如遇问题，请联系客服：400-555-0199转1000。";

        remindTextView.setText(Html.fromHtml(remindWarmStr));

        if (amount != null) {
            amountUsableText.setText(amount + "元");
        }
        loadCardInfo();
    }

    private void loadCardInfo() {
        showLoading();
        addSubscription(dataSource.getCards()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YeeCashBankAction(this), new YeeCashBankErrorAction(this)));
    }

    /**
     * 提现
     */

    @OnClick({R.id.cash_btn})
    void onCashClick() {
        // The pattern "#.##" keeps at most two decimals and drops trailing zeros: "3.456" becomes
        // "3.46", "12.50" becomes "12.5" and "7" stays "7".
        DecimalFormat df = new DecimalFormat("#.##");
        String amount = amountEditText.getText().toString();
        // Empty input returns quietly, with no toast and no request, unlike the recharge screen.
        if (!StringUtils.isEmpty(amount)) {
            ActivityUtils.hideSoftKeyboard(self);
            showLoading();
            addSubscription(dataSource.draw(df.format(StringUtils.toDouble(amount)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new YeeCashPayFunc(this))
                    .subscribe(new YeeCashPayResultAction(this), new YeeCashPayErrorAction(this)));
        }
    }


    public static void launch(Activity launchingActivity, String amount) {
        Intent intent = new Intent(launchingActivity, YeeCashActivity.class);
        intent.putExtra("amount", amount);
        launchingActivity.startActivity(intent);
    }


}
