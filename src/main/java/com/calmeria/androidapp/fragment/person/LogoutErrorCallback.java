/*
 * Error handler for the logout request that closes the confirmation dialog, prints the trace and
 * hides the progress dialog, leaving the user logged in.
 */
package com.calmeria.androidapp.fragment.person;

import rx.functions.Action1;

class LogoutErrorCallback implements Action1<Throwable> {

    final Person_ProfileSettingActivity activity;

    LogoutErrorCallback(Person_ProfileSettingActivity target) {
        activity = target;
    }

    @Override
    public void call(Throwable throwable) {
        handleLogoutError(throwable);
    }

    public void handleLogoutError(Throwable throwable) {
        activity.logoutDialog.dismiss();
        throwable.printStackTrace();
        activity.hideProgressDialog();
    }
}
