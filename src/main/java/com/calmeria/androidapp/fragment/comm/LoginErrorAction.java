package com.calmeria.androidapp.fragment.comm;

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
     * Any failure in the login chain closes the activity after hiding the dialog, with the trace
     * printed only.
     */
    public void handleError(Throwable throwable) {
        this.activity.hideProgressDialog();
        throwable.printStackTrace();
        this.activity.finish();
    }
}
