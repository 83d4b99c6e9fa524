/*
 * Handles the password-reset response for RegisterActivity. It hides the progress dialog and
 * enables the register button again. On error code 0 it saves the activity's phone number in
 * UserPrefs, opens LoginActivity at the home index and closes this activity.
 */
package com.calmeria.androidapp.fragment.comm;

import android.text.TextUtils;

import com.calmeria.androidapp.data.ActionData;
import com.calmeria.androidapp.util.UserPrefs;

import rx.functions.Action1;

class PasswordResetSubscriber implements Action1<ActionData> {
    final RegisterActivity activity;

    @Override
    public void call(ActionData actionData) {
        handleResult(actionData);
    }

    PasswordResetSubscriber(RegisterActivity act) {
        this.activity = act;
    }

    public void handleResult(ActionData actionData) {
        activity.hideProgressDialog();
        // onRegisterClick disabled the button before the request; a failed reset can be retried.
        activity.registerBtn.setEnabled(true);
        if (actionData.errorCode == 0) {
            activity.showToast("密码已重设成功");
            new UserPrefs(activity.self).setMobile(activity.phoneNum);
            LoginActivity.startWithIndex(activity.self, LoginActivity.INDEX_HOME);
            activity.finish();
        } else if (!TextUtils.isEmpty(actionData.errorMsg)) {
            activity.showToast(actionData.errorMsg);
        }
    }
}
