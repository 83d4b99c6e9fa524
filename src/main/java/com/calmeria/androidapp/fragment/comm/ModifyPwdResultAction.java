/*
 * Handles the password-change reply, hiding the dialog first on every path. An errorCode of zero
 * shows success, saves the activity's newPassword to preferences and closes the screen. Any other
 * code shows the server's message and leaves the screen open.
 */
package com.calmeria.androidapp.fragment.comm;

import com.calmeria.androidapp.data.ActionData;
import com.calmeria.androidapp.util.UserPrefs;

import rx.functions.Action1;

class ModifyPwdResultAction implements Action1<ActionData> {
	final ModifyPwdActivity activity;

	ModifyPwdResultAction(ModifyPwdActivity modifyPwdActivity) {
		this.activity = modifyPwdActivity;
	}

	@Override
	public void call(ActionData actionData) {
		handleResult(actionData);
	}

    public void handleResult(ActionData actionData) {
        this.activity.hideProgressDialog();
        if (actionData.errorCode == 0) {
            this.activity.showToast("修改密码成功");
            new UserPrefs(this.activity.self).setPassword(this.activity.newPassword);
            this.activity.finish();
        } else {
            this.activity.showToast(actionData.errorMsg);
        }
    }
}
