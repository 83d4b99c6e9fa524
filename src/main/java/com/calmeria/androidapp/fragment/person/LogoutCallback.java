/*
 * Success handler for the logout request. It closes the confirmation dialog and the progress
 * dialog whatever the result, and lets the activity finish logging out only on the success code.
 */
package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.app.AppConstants;
import com.calmeria.androidapp.data.BaseData;

import rx.functions.Action1;

class LogoutCallback implements Action1<BaseData> {

    final Person_ProfileSettingActivity activity;

    LogoutCallback(Person_ProfileSettingActivity target) {
        activity = target;
    }

    @Override
    public void call(BaseData baseData) {
        handleLogoutResult(baseData);
    }

    public void handleLogoutResult(BaseData baseData) {
        activity.logoutDialog.dismiss();
        activity.hideProgressDialog();
        // Any other result code leaves the user logged in and shows no message.
        if (baseData.errorCode == AppConstants.ResultCode.success) {
            activity.onLogoutSuccess();
        }
    }
}
