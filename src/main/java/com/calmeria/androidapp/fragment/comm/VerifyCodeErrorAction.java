/*
 * When the code request fails, only the progress dialog is hidden; the error is neither logged nor
 * shown, and no button changes.
 */
package com.calmeria.androidapp.fragment.comm;

import rx.functions.Action1;

class VerifyCodeErrorAction implements Action1<Throwable> {
	final RegisterActivity activity;

	VerifyCodeErrorAction(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void call(Throwable throwable) {
		handleError(throwable);
	}

	public void handleError(Throwable throwable) {
		activity.hideProgressDialog();
	}
}
