/*
 * Passes each click that the debouncing base class lets through to the login activity's
 * onResetpwdClick, without handing on the clicked view or the held binder.
 */
package com.calmeria.androidapp.fragment.comm;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgotPwdClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    ForgotPwdClickListener(LoginActivity$$ViewBinder loginActivity$$ViewBinder, LoginActivity loginActivity) {
        this.binder = loginActivity$$ViewBinder;
        this.activity = loginActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onResetpwdClick();
    }
}
