/*
 * Reacts to an API response whose errorCode says the account has logged in elsewhere: it wipes
 * local account data and sends the user to the login screen. call casts its argument to BaseData,
 * so it must be subscribed only to streams that emit BaseData. The cleanup and the toast need both
 * the top activity and a user saved in prefs; without either, only the login launch runs.
 */
package com.calmeria.androidapp.app;

import android.app.Activity;

import com.calmeria.androidapp.data.BaseData;
import com.calmeria.androidapp.data.entities.Alarm;
import com.calmeria.androidapp.data.entities.User;
import com.calmeria.androidapp.fragment.comm.LoginActivity;
import com.calmeria.androidapp.util.AccountInfo;
import com.calmeria.androidapp.util.DbHelper;
import com.calmeria.androidapp.util.UserPrefs;
import com.broil.support.utils.ToastUtils;

import rx.functions.Action1;

class ForcedLogoutAction implements Action1 {
    final ApiClient.ResponseConverter converter;

    ForcedLogoutAction(ApiClient.ResponseConverter converter) {
        this.converter = converter;
    }

    @Override
    public void call(Object response) {
        handleResponse((BaseData) response);
    }

    public void handleResponse(BaseData response) {
        if (response.errorCode == AppConstants.ResultCode.loggedInElsewhere) {
            Activity activity = ActivityStack.getInstance().getTopActivity();
            User user = AnjdApplication.getInstance().loadUserFromPrefs();
            // Clears stored Alarm rows, user prefs, account and session before the toast, which
            // names the user's phone and asks them to log in again.
            if (activity != null && user != null) {

                DbHelper.deleteAll(Alarm.class);
                new UserPrefs(activity).clear();
                AccountInfo.clearAccount(activity, null);
                AccountInfo.clearSession(activity, null);
                ToastUtils.show(activity, user.phone + "已在其他设备上登录，请重新登录");
            }
            // Runs whenever the code matches, even when activity is null.
            LoginActivity.startWithIndex(activity, LoginActivity.INDEX_HOME);
        }
    }
}
