/*
 * Passes each click that the debouncing base class lets through to the login activity's
 * onRegisterClick; neither the clicked view nor the held binder takes part.
 */
package com.calmeria.androidapp.fragment.comm;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginRegisterClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    LoginRegisterClickListener(LoginActivity$$ViewBinder loginActivity$$ViewBinder, LoginActivity loginActivity) {
        this.binder = loginActivity$$ViewBinder;
        this.activity = loginActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onRegisterClick();
    }
}
