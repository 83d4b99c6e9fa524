/*
 * Button handler for the logout dialog that only dismisses the activity's logoutDialog, sending no
 * request and leaving the user logged in.
 */
package com.calmeria.androidapp.fragment.person;

import com.flyco.dialog.listener.OnBtnClickL;

class DismissDialogListener implements OnBtnClickL {

    final Person_ProfileSettingActivity activity;

    DismissDialogListener(Person_ProfileSettingActivity target) {
        activity = target;
    }

    @Override
    public void onBtnClick() {
        activity.logoutDialog.dismiss();
    }
}
