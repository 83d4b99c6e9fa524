/*
 * Success handler for the rule-info request: dismisses the rule activity's progress dialog, then
 * hands the response's data field to the activity's showRules.
 */
package com.calmeria.androidapp.fragment.recommend;

import com.calmeria.androidapp.data.RRuleData;

import rx.functions.Action1;

class RuleInfoLoadAction implements Action1<RRuleData> {

    final Recommend_RuleInfoActivity activity;

    RuleInfoLoadAction(Recommend_RuleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(RRuleData data) {
        onRuleLoaded(data);
    }

    public void onRuleLoaded(RRuleData data) {
        activity.hideProgressDialog();
        activity.showRules(data.data);
    }
}
