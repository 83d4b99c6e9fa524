/*
 * Table click handler on the settings screen. It opens ModifyPwdActivity from the activity
 * whatever row is tapped, because the position is ignored.
 */
package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.fragment.comm.ModifyPwdActivity;
import com.calmeria.androidapp.widget.MyTableView;

class ModifyPwdItemListener implements MyTableView.ClickListener {

    final Person_ProfileSettingActivity activity;

    ModifyPwdItemListener(Person_ProfileSettingActivity target) {
        activity = target;
    }

    @Override
    public void onItemClick(int position) {
        ModifyPwdActivity.start(activity.self);
    }
}
