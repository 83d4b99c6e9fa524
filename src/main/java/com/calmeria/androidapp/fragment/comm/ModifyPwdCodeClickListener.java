/*
 * Passes each click that the debouncing base class lets through to the modify-password activity's
 * onCodeImgClick, without handing on the clicked view or the held binder.
 */
package com.calmeria.androidapp.fragment.comm;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPwdCodeClickListener extends DebouncingOnClickListener {
    final ModifyPwdActivity$$ViewBinder binder;
    final ModifyPwdActivity activity;

    ModifyPwdCodeClickListener(ModifyPwdActivity$$ViewBinder modifyPwdActivity$$ViewBinder, ModifyPwdActivity modifyPwdActivity) {
        this.binder = modifyPwdActivity$$ViewBinder;
        this.activity = modifyPwdActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onCodeImgClick();
    }
}
