/*
 * Click listener for the splash start button. ButterKnife's debouncing base drops rapid repeat
 * taps, and each click it accepts calls the activity's onStartClick.
 */
package com.calmeria.androidapp.fragment.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SplashStartClickListener extends DebouncingOnClickListener {
    final SplashActivity activity;

    final SplashActivity$$ViewBinder binder;

    SplashStartClickListener(SplashActivity$$ViewBinder binder, SplashActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.onStartClick();
    }
}
