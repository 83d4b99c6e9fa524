/*
 * Result handler for renaming the user on the profile edit screen. It hides the progress dialog
 * first. On success it shows a toast, records that the name was changed and calls onNameSaved; on
 * failure it shows the server message.
 */
package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.app.AppConstants;
import com.calmeria.androidapp.data.ActionData;
import com.calmeria.androidapp.util.UserPrefs;

import rx.functions.Action1;

class NameChangeCallback implements Action1<ActionData> {
    
    final Person_ProfileEditActivity activity;

    NameChangeCallback(Person_ProfileEditActivity target) {
        activity = target;
    }

    @Override
    public void call(ActionData actionData) {
        handleNameChangeResult(actionData);
    }

    public void handleNameChangeResult(ActionData actionData) {

        activity.hideProgressDialog();

        if (actionData.errorCode == AppConstants.ResultCode.success) {

            activity.showToast("用户名修改成功");
            // The changed flag is set to 1 on the in-memory user and in UserPrefs, which keeps the
            // two in step.
            activity.getCurrentUser().hasChangeName = 1;
            new UserPrefs(activity.self).setNickNameChanged(1);
            activity.onNameSaved();

        } else {
            activity.showToast(actionData.errorMsg);
        }
    }
}
