package com.calmeria.androidapp.fragment.comm;

import com.calmeria.androidapp.R;

import rx.functions.Action1;

class LoginErrorAction implements Action1<Throwable> {
	final LoginActivity activity;

	LoginErrorAction(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void call(Throwable throwable) {
		handleError(throwable);
	}

    /**
     * A failure after the user was saved closes the activity as a login does; before that, the
     * network failure shows and the button works again.
     */
    public void handleError(Throwable throwable) {
        this.activity.hideProgressDialog();
        throwable.printStackTrace();
        if (this.activity.loggedIn) {
            this.activity.finish();
        } else {
            this.activity.loginButton.setEnabled(true);
            this.activity.showToastRes(R.string.net_dialog_title);
        }
    }
}
