/*
 * Receives the push-id update reply at the end of the registration chain, hides the progress
 * dialog and moves on to the success screen.
 */
package com.calmeria.androidapp.fragment.comm;

import com.calmeria.androidapp.data.BaseData;
import com.calmeria.androidapp.util.AccountInfo;

import rx.functions.Action1;

class RegisterSuccessAction implements Action1<BaseData> {
	final RegisterActivity activity;
	final String registrationId;

	RegisterSuccessAction(RegisterActivity registerActivity, String registrationId) {
		this.activity = registerActivity;
		this.registrationId = registrationId;
	}

	@Override
	public void call(BaseData baseData) {
		handleResult(baseData);
	}

    /**
     * Opens the success screen even for a nonzero errorCode; only errorCode zero saves the registration id.
     */
    public void handleResult(BaseData baseData) {
        this.activity.hideProgressDialog();
        if (baseData.errorCode == 0) {
            // The id saved is the one captured at construction, not a value read from the reply.
            AccountInfo.setRegistrationId(this.activity.self, this.registrationId);
        }
        RegisterSuccessActivity.start(this.activity.self);
    }
}
