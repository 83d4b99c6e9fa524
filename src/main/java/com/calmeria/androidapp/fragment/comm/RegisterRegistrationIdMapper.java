package com.calmeria.androidapp.fragment.comm;

import com.calmeria.androidapp.app.AnjdApplication;
import com.calmeria.androidapp.data.BaseData;
import com.calmeria.androidapp.data.UserData;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;
import com.calmeria.androidapp.util.UserPrefs;

import rx.Observable;
import rx.functions.Func1;

class RegisterRegistrationIdMapper implements Func1<UserData, Observable<BaseData>> {
	final RegisterActivity activity;
	final String registrationId;

	RegisterRegistrationIdMapper(RegisterActivity registerActivity, String registrationId) {
		this.activity = registerActivity;
		this.registrationId = registrationId;
	}

	@Override
	public Observable<BaseData> call(UserData userData) {
		return toRegistrationResult(userData);
	}

	/**
	 * errorCode is not checked; any response with user data stores the user and binds the push registration id.
	 */
	public Observable<BaseData> toRegistrationResult(UserData userData) {
		if (userData.data != null) {
            // The phone comes from the activity's phoneNum.
            userData.data.phone = this.activity.phoneNum;
            AnjdApplication.getInstance().updateUser(userData.data);
            new UserPrefs(this.activity.self).setPassword(this.activity.password);
            this.activity.saveUser(userData.data);
            return BaseActivity.dataSource.updatePushId(this.registrationId);
        } else {
            // A null data ends the chain here, so no success or error action runs; the reply's
            // message shows and the button works again.
            this.activity.hideProgressDialog();
            this.activity.registerBtn.setEnabled(true);
            this.activity.showToast(userData.errorMsg);
            return Observable.empty();
        }
    }
}
