package com.calmeria.androidapp.fragment.comm;

import rx.functions.Action1;

class RegisterErrorAction implements Action1<Throwable> {
	final RegisterActivity activity;

	RegisterErrorAction(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void call(Throwable throwable) {
		handleError(throwable);
	}

	/**
	 * A failure anywhere in the register chain still opens the success screen.
	 */
	public void handleError(Throwable throwable) {
        this.activity.hideProgressDialog();
		throwable.printStackTrace();
		RegisterSuccessActivity.start(this.activity.self);
	}
}
