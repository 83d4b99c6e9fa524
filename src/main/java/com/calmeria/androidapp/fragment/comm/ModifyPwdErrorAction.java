package com.calmeria.androidapp.fragment.comm;

import rx.functions.Action1;

class ModifyPwdErrorAction implements Action1<Throwable> {
	final ModifyPwdActivity activity;

	ModifyPwdErrorAction(ModifyPwdActivity modifyPwdActivity) {
		this.activity = modifyPwdActivity;
	}

	@Override
	public void call(Throwable throwable) {
		handleError(throwable);
	}

    /**
     * Hides the dialog and prints the trace; the screen stays open and no message reaches the
     * user.
     */
    public void handleError(Throwable throwable) {
        this.activity.hideProgressDialog();
        throwable.printStackTrace();
    }
}
