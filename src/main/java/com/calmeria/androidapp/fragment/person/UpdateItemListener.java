/*
 * Table click handler on the settings screen that asks UmengUpdateAgent to force an update check
 * from the activity, whatever row position is tapped.
 */
package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.widget.MyTableView;
import com.umeng.update.UmengUpdateAgent;

class UpdateItemListener implements MyTableView.ClickListener {

    final Person_ProfileSettingActivity activity;

    UpdateItemListener(Person_ProfileSettingActivity target) {
        activity = target;
    }

    @Override
    public void onItemClick(int position) {
        UmengUpdateAgent.forceUpdate(activity.self);
    }
}
