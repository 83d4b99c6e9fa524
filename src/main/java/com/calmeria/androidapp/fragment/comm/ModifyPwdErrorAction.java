package com.calmeria.androidapp.fragment.comm;

import com.calmeria.androidapp.R;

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
     * Hides the dialog, prints the trace and shows the network failure; the screen stays open.
     */
    public void handleError(Throwable throwable) {
        this.activity.hideProgressDialog();
        throwable.printStackTrace();
        this.activity.showToastRes(R.string.net_dialog_title);
    }
}
