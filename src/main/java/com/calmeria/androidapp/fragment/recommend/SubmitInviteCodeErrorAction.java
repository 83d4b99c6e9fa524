/*
 * Error handler for the invite-code submission: prints the stack trace and hides the fragment's
 * loading indicator; the recommend-person layout is left as it was and no message is shown.
 */
package com.calmeria.androidapp.fragment.recommend;

import rx.functions.Action1;

class SubmitInviteCodeErrorAction implements Action1<Throwable> {

	final Recommend_MainFragment fragment;

	SubmitInviteCodeErrorAction(Recommend_MainFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void call(Throwable throwable) {
		onSubmitError(throwable);
	}

	public void onSubmitError(Throwable throwable) {
		throwable.printStackTrace();
		fragment.hideLoading();
	}
}
