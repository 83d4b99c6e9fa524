package com.calmeria.androidapp.fragment.comm;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.util.UserPrefs;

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
	 * A failure after the new user was saved (the push id step) still opens the success screen;
	 * before that, the network failure shows and the user can try again.
	 */
	public void handleError(Throwable throwable) {
        this.activity.hideProgressDialog();
		throwable.printStackTrace();
		if (!new UserPrefs(this.activity.self).getPrivateCode().isEmpty()) {
			RegisterSuccessActivity.start(this.activity.self);
		} else {
			this.activity.registerBtn.setEnabled(true);
			this.activity.showToastRes(R.string.net_dialog_title);
		}
	}
}
