/*
 * Error handler for the invite-code generation request: prints the stack trace and hides the
 * fragment's loading indicator, leaving both layouts as they were and showing no message.
 */
package com.calmeria.androidapp.fragment.recommend;

import rx.functions.Action1;

class GenerateInviteCodeErrorAction implements Action1<Throwable> {

	final Recommend_MainFragment fragment;

	GenerateInviteCodeErrorAction(Recommend_MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void call(Throwable throwable) {
		onGenerateError(throwable);
	}

	public void onGenerateError(Throwable throwable) {
		throwable.printStackTrace();
		fragment.hideLoading();
	}
}
