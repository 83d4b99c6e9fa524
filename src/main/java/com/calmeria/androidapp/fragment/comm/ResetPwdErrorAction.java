package com.calmeria.androidapp.fragment.comm;

import rx.functions.Action1;

class ResetPwdErrorAction implements Action1<Throwable> {
	final RegisterActivity activity;

	ResetPwdErrorAction(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void call(Throwable throwable) {
		handleError(throwable);
	}

	/**
	 * Hides the dialog and re-enables the button; the error is neither logged nor shown.
	 */
	public void handleError(Throwable throwable) {
		activity.hideProgressDialog();
		activity.registerBtn.setEnabled(true);
	}
}
