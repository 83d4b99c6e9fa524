package com.calmeria.androidapp.fragment.comm;

import com.calmeria.androidapp.data.BaseData;
import com.calmeria.androidapp.util.AccountInfo;

import rx.functions.Action1;

class LoginSuccessAction implements Action1<BaseData> {
	final LoginActivity activity;
	final String registrationId;

	LoginSuccessAction(LoginActivity loginActivity, String registrationId) {
		this.activity = loginActivity;
		this.registrationId = registrationId;
	}

	@Override
	public void call(BaseData baseData) {
		handleResult(baseData);
	}

    /**
     * Runs after the push id is bound; the activity finishes whether or not errorCode is zero, but
     * the registration id is saved only on zero.
     */
    public void handleResult(BaseData baseData) {
        this.activity.hideProgressDialog();
        if (baseData.errorCode == 0) {
            AccountInfo.setRegistrationId(this.activity.self, this.registrationId);
        }
        this.activity.finish();
    }
}
