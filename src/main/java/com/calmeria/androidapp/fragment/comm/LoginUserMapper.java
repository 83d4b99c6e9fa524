/*
 * Maps a login reply to the next step of the login stream. On success it stores the user, the
 * password and the profile, then returns the push-id update request. On any other outcome it
 * updates the screen itself and returns an empty stream, so downstream actions receive nothing.
 */
package com.calmeria.androidapp.fragment.comm;

import android.view.View;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.app.AnjdApplication;
import com.calmeria.androidapp.data.BaseData;
import com.calmeria.androidapp.data.UserData;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;
import com.calmeria.androidapp.util.UserPrefs;

import rx.Observable;
import rx.functions.Func1;

class LoginUserMapper implements Func1<UserData, Observable<BaseData>> {
	final LoginActivity activity;
	final String registrationId;
	LoginUserMapper(LoginActivity loginActivity, String registrationId) {
		this.activity = loginActivity;
		this.registrationId = registrationId;
	}

	@Override
	public Observable<BaseData> call(UserData userData) {
		return toLoginResult(userData);
	}

	/**
	 * Step of the login chain: a zero errorCode with user data goes on to bind the push registration id, and
	 * every other path ends the chain empty.
	 */
	public Observable<BaseData> toLoginResult(UserData baseData) {
		if (baseData.errorCode == 0) {
			if (baseData.data != null) {
                // The phone comes from the activity's mobile field.
                baseData.data.phone = this.activity.mobile;
                AnjdApplication.getInstance().updateUser(baseData.data);
                // The password is read from the edit text when the reply arrives, so it is
                // whatever the field holds at that moment.
                new UserPrefs(this.activity.self).setPassword(this.activity.passwordEditText.getText().toString());
                this.activity.saveUserInfo(baseData.data);
                return BaseActivity.dataSource.updatePushId(this.registrationId);
			}
		} else if (baseData.errorCode == 999) {
            this.activity.serviceTextView.setVisibility(View.VISIBLE);
            this.activity.hideProgressDialog();
            this.activity.showToastRes(R.string.login_error_five_times);
		} else {
            this.activity.loginButton.setEnabled(true);
            this.activity.showToast(baseData.errorMsg);
            this.activity.hideProgressDialog();
            // With the count at zero before, the first failure already reaches 1 and shows the
            // code layout.
            activity.loginFailCount++;
			if (activity.loginFailCount >= 1) {
				activity.loginCodeLayout.setVisibility(View.VISIBLE);
			}
		}
		return Observable.empty();
	}
}
