/*
 * Debounced click handler for the save view on the profile edit screen. Each accepted click calls
 * onSaveClick, and DebouncingOnClickListener drops rapid repeat taps.
 */
package com.calmeria.androidapp.fragment.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileSaveClickListener extends DebouncingOnClickListener {

    final Person_ProfileEditActivity$$ViewBinder binder;
    final Person_ProfileEditActivity activity;

    ProfileSaveClickListener(Person_ProfileEditActivity$$ViewBinder target, Person_ProfileEditActivity body) {
        binder = target;
        activity = body;
    }

    @Override
    public void doClick(View view) {
        activity.onSaveClick();
    }
}
