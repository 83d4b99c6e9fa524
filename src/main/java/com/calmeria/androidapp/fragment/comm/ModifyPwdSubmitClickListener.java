/*
 * Passes each click that the debouncing base class lets through to the modify-password activity's
 * onConfirmModifyClick, without handing on the clicked view or the held binder.
 */
package com.calmeria.androidapp.fragment.comm;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPwdSubmitClickListener extends DebouncingOnClickListener {
    final ModifyPwdActivity$$ViewBinder binder;
    final ModifyPwdActivity activity;

    ModifyPwdSubmitClickListener(ModifyPwdActivity$$ViewBinder modifyPwdActivity$$ViewBinder, ModifyPwdActivity modifyPwdActivity) {
        this.binder = modifyPwdActivity$$ViewBinder;
        this.activity = modifyPwdActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onConfirmModifyClick();
    }
}
