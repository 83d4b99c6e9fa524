package com.calmeria.androidapp.fragment.comm;

import com.calmeria.androidapp.R;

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
	 * A failure anywhere in the register chain shows the network failure and lets the user try
	 * again.
	 */
	public void handleError(Throwable throwable) {
        this.activity.hideProgressDialog();
		throwable.printStackTrace();
		this.activity.registerBtn.setEnabled(true);
		this.activity.showToastRes(R.string.net_dialog_title);
	}
}
