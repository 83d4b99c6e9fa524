/*
 * Customer service screen: it styles the service phone text and fills two item tables, three
 * question rows and one feedback row, with icons and bound strings. Click listeners are attached
 * in onActivityReady, separately from building the rows in onCreate. The static start method opens
 * the screen without extras.
 */
package com.calmeria.androidapp.fragment.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.fragment.activitys.base.BaseToolbarActivity;
import com.calmeria.androidapp.util.GridStyler;
import com.calmeria.androidapp.widget.UIsTableView;

public class ServiceActivity extends BaseToolbarActivity {

    @Bind(R.id.service_phone_text)
    TextView servicePhoneText;
    @Bind(R.id.customer_question_tab)
    UIsTableView questionTabLayout;
    @Bind(R.id.customer_feedback_tab)
    UIsTableView feedbackTabLayout;
    @BindString(R.string.customer_account_question)
    String accountQuestion;
    @BindString(R.string.customer_investment_question)
    String investmentQuestion;
    @BindString(R.string.customer_loan_question)
    String loanQuestion;
    @BindString(R.string.customer_feedback)
    String feedback;

    @Override
    public int getLayoutId() {
        return R.layout.customer_service_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound strings and views used below are already set when this runs after
        // super.onCreate.
        setToolbarTitle(getString(R.string.customer_advisory));
        // 设置客服电话文字样式
        GridStyler.applyStyle(self, servicePhoneText);

        // 添加listView item
        questionTabLayout.addItem(R.mipmap.setting_icon_zhanghu, accountQuestion);
        // The question rows are added in a fixed order: account, investment, then loan.
        questionTabLayout.addItem(R.mipmap.setting_icon_voteques, investmentQuestion);
        questionTabLayout.addItem(R.mipmap.setting_icon_loanques, loanQuestion);
        feedbackTabLayout.addItem(R.mipmap.setting_icon_suggestion, feedback);

        // 渲染item
        questionTabLayout.renderItems();
        // renderItems runs after every addItem call for its table, so all added rows are included.
        feedbackTabLayout.renderItems();
    }

    @Override
    public void onActivityReady() {
        // Each table gets its own listener class, built with this activity.
        questionTabLayout.setClickListener(new ServiceItemClickListener(this));
        feedbackTabLayout.setClickListener(new FeedbackItemClickListener(this));
    }

    static public void start(Activity owner) {
        Intent intent = new Intent();
        intent.setClass(owner, ServiceActivity.class);
        owner.startActivity(intent);
    }
}
