/*
 * Handles the register reply as the first step of the chain. A zero errorCode congratulates the
 * user and chains a login with the same phoneNum and password. Any other code hides the dialog,
 * enables the button again, shows the server's message and ends the stream empty.
 */
package com.calmeria.androidapp.fragment.comm;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.data.ActionData;
import com.calmeria.androidapp.data.UserData;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;

import rx.Observable;
import rx.functions.Func1;

class RegisterResultMapper implements Func1<ActionData, Observable<UserData>> {
	final RegisterActivity activity;

	RegisterResultMapper(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public Observable<UserData> call(ActionData actionData) {
		return toResult(actionData);
	}

	public Observable<UserData> toResult(ActionData data) {
        Observable<UserData> observable;
        if (data.errorCode == 0) {
            this.activity.showToastRes(R.string.register_success_congratulation);
            // The login reads the activity's phoneNum and password fields, so they must still hold
            // the values that were just registered; the progress dialog stays up on this path.
            observable = BaseActivity.dataSource.login(this.activity.phoneNum, this.activity.password);
        } else {
            this.activity.hideProgressDialog();
            this.activity.registerBtn.setEnabled(true);
            this.activity.showToast(data.errorMsg);
            observable = Observable.empty();
        }
        return observable;
    }
}
