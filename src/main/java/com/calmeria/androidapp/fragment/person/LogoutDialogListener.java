/*
 * Confirm-button handler for the logout dialog that starts the logout request through the
 * activity; LogoutCallback or LogoutErrorCallback dismisses the dialog later.
 */
package com.calmeria.androidapp.fragment.person;

import com.flyco.dialog.listener.OnBtnClickL;

class LogoutDialogListener implements OnBtnClickL {

    final Person_ProfileSettingActivity activity;

    LogoutDialogListener(Person_ProfileSettingActivity target) {
        activity = target;
    }

    @Override
    public void onBtnClick() {
        activity.requestLogout();
    }
}
