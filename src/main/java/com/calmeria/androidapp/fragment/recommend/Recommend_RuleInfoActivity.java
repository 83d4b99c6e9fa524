/*
 * Screen that shows the current referral rules. On creation it sets up the toolbar and requests
 * the rule data from getRecommendRule, which delivers the result on the main thread to
 * RuleInfoLoadAction or RuleInfoErrorAction. showRules writes the validity dates as HTML and
 * fills, for each level, one referral-count range and one per-mille rate into the bound view
 * lists. Other screens open it through start.
 */
package com.calmeria.androidapp.fragment.recommend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.data.RRuleData;
import com.calmeria.androidapp.data.entities.RLevel;
import com.calmeria.androidapp.fragment.activitys.base.BaseToolbarActivity;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class Recommend_RuleInfoActivity extends BaseToolbarActivity {

    @Bind(R.id.recommend_activity_date_text)
    TextView activityDateText;
    @Bind({R.id.recommend_number_text_1, R.id.recommend_number_text_2,
            R.id.recommend_number_text_3, R.id.recommend_number_text_4})
    List<TextView> numberTextsList;
    @Bind({R.id.repay_rate_text_1, R.id.repay_rate_text_2,
            R.id.repay_rate_text_3, R.id.repay_rate_text_4})
    List<TextView> rateTextsList;

    @Override
    public int getLayoutId() {
        return R.layout.recommend_rule_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitleRes(R.string.recommend_rule_title);
        setToolbarColor(R.color.recommend_rule_title_bg);
        // The rules are requested on every creation, re-creation included, because nothing here
        // caches them.
        loadRules();
    }


    private void loadRules() {
        showLoading();
        Subscription subscription = dataSource.getRecommendRule()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RuleInfoLoadAction(this),
                        new RuleInfoErrorAction(this));
        addSubscription(subscription);
    }

    void showRules(RRuleData.RuleData rules) {
        // Both dates are wrapped in font and big tags and run through Html.fromHtml, so they show
        // in red and enlarged; startDate and endDate are inserted exactly as received.
        String dateDesc = "本期活动有效期：" + "<font color='#F63C3F'><big>" + rules.startDate + "</big></font>"
                + "至"
                + "<font color='#F63C3F'><big>" + rules.endDate + "</big></font>";
        activityDateText.setText(Html.fromHtml(dateDesc));


        // A null levelList leaves every number and rate view in the state the layout gave it.
        if (rules.levelList != null) {
            // Index i addresses the four bound views, so levelList must hold at most four levels;
            // views beyond its size are left untouched.
            for (int i = 0; i < rules.levelList.size(); i++) {
                RLevel level = rules.levelList.get(i);
                // For example, rewardLevel 3 is shown as "3.0‰".
                rateTextsList.get(i).setText(level.rewardLevel + ".0" + "‰");//千分比提点
                rateTextsList.get(i).setVisibility(View.VISIBLE);
                numberTextsList.get(i).setVisibility(View.VISIBLE);

                // Every level except the last shows a min-max range, and the last one is
                // open-ended; for example, levels 1–5, 6–10 and 11 upward show as "1-5人", "6-10人"
                // and ">=11人".
                if (i < rules.levelList.size() - 1) {
                    numberTextsList.get(i).setText(level.minRecommendNum + "-" + level.maxRecommendNum + "人");
                } else {
                    numberTextsList.get(i).setText(">=" + level.minRecommendNum + "人");
                }
            }
        }
    }


    /**
     * Launches the screen with an explicit intent that carries no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, Recommend_RuleInfoActivity.class);
        activity.startActivity(intent);
    }
}
