/*
 * Debounced click handler for the name view on the profile screen. Each accepted click calls
 * onProfileNameClick, and DebouncingOnClickListener drops rapid repeat taps.
 */
package com.calmeria.androidapp.fragment.person;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileNameClickListener extends DebouncingOnClickListener {

    final Person_ProfileActivity$$ViewBinder binder;
    final Person_ProfileActivity activity;

    ProfileNameClickListener(Person_ProfileActivity$$ViewBinder target, Person_ProfileActivity body) {
        binder = target;
        activity = body;
    }

    @Override
    public void doClick(View view) {
        activity.onProfileNameClick();
    }
}
