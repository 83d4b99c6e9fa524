/*
 * Error handler for the rule-info request: prints the stack trace and dismisses the activity's
 * progress dialog, showing no rules and no message.
 */
package com.calmeria.androidapp.fragment.recommend;

import rx.functions.Action1;

class RuleInfoErrorAction implements Action1<Throwable> {

	final Recommend_RuleInfoActivity activity;

	RuleInfoErrorAction(Recommend_RuleInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(Throwable throwable) {
		onRuleError(throwable);
	}

	public void onRuleError(Throwable throwable) {
		throwable.printStackTrace();
		activity.hideProgressDialog();
	}
}
