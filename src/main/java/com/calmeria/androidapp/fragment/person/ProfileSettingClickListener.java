/*
 * Debounced click handler for the profile entry on the settings screen. Each accepted click calls
 * onProfileClick, and DebouncingOnClickListener drops rapid repeat taps before doClick runs.
 */
package com.calmeria.androidapp.fragment.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileSettingClickListener extends DebouncingOnClickListener {

    final Person_ProfileSettingActivity$$ViewBinder binder;
    final Person_ProfileSettingActivity activity;

    ProfileSettingClickListener(Person_ProfileSettingActivity$$ViewBinder target, Person_ProfileSettingActivity body) {
        binder = target;
        activity = body;
    }

    @Override
    public void doClick(View view) {
        activity.onProfileClick();
    }
}
