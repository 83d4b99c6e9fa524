/*
 * Handles taps on a settings table with two destinations: row 0 opens the push message settings
 * and any other position opens the about screen.
 */
package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.fragment.activitys.AboutusActivity;
import com.calmeria.androidapp.fragment.setting.SettingPushMessageActivity;
import com.calmeria.androidapp.widget.MyTableView;

class PushMessageAboutListener implements MyTableView.ClickListener {

    final Person_ProfileSettingActivity activity;

    PushMessageAboutListener(Person_ProfileSettingActivity target) {
        activity = target;
    }

    @Override
    public void onItemClick(int position) {
        switch (position) {
            case 0:
                SettingPushMessageActivity.start(activity.self);
                break;
            // The default case takes every row after 0, so a new row added to this table also
            // opens the about screen unless it gets its own case.
            default:
                AboutusActivity.start(activity.self);
                break;
        }
    }
}
