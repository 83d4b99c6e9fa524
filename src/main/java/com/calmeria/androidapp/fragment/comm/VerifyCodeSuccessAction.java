/*
 * After a code is sent, shows the prompt and the target number, locks the resend button and starts
 * the countdown by running countdownRunnable directly on the calling thread.
 */
package com.calmeria.androidapp.fragment.comm;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.data.ActionData;

import rx.functions.Action1;

class VerifyCodeSuccessAction implements Action1<ActionData> {
	final RegisterActivity activity;

	VerifyCodeSuccessAction(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void call(ActionData actionData) {
        handleResult(actionData);
	}

	public void handleResult(ActionData actionData) {
        this.activity.hideProgressDialog();
        this.activity.showToastRes(R.string.please_check_message_code);
        this.activity.verifyMobileText.setText(activity.getString(R.string.verify_mobile_sent, activity.phoneNum));
        // The first run below rewrites this same text, for example "60s", before lowering the
        // count to 59.
        this.activity.resendButton.setText(activity.countdownSeconds + "s后重发");
        this.activity.resendButton.setEnabled(false);
        this.activity.countdownRunnable.run();
    }
}
