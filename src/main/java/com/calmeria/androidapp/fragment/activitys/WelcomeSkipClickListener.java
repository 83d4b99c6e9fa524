/*
 * Debounced click listener for the welcome skip button. It passes each accepted click to the
 * activity's onSkipClick, which counts as one trigger toward leaving the screen.
 */
package com.calmeria.androidapp.fragment.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WelcomeSkipClickListener extends DebouncingOnClickListener {
    final WelcomeActivity activity;

    final WelcomeActivity$$ViewBinder binder;

    WelcomeSkipClickListener(WelcomeActivity$$ViewBinder binder, WelcomeActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.onSkipClick();
    }
}
