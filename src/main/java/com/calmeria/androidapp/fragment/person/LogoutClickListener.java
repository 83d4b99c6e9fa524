/*
 * Debounced click handler bound to the logout view. Each accepted click calls onLoginoutClick on
 * the settings activity, and DebouncingOnClickListener drops rapid repeat taps.
 */
package com.calmeria.androidapp.fragment.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutClickListener extends DebouncingOnClickListener {

    final Person_ProfileSettingActivity$$ViewBinder binder;
    final Person_ProfileSettingActivity activity;

    LogoutClickListener(Person_ProfileSettingActivity$$ViewBinder target, Person_ProfileSettingActivity body) {
        binder = target;
        activity = body;
    }

    @Override
    public void doClick(View view) {
        activity.onLoginoutClick();
    }
}
