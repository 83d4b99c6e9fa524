/*
 * Binds ModifyPwdActivity's four view fields by id and attaches click listeners to the captcha
 * image and the confirm button. The confirm button is looked up only for its listener, so unbind
 * clears just the four fields.
 */
package com.calmeria.androidapp.fragment.comm;

import android.view.View;

import com.calmeria.androidapp.R;

public class ModifyPwdActivity$$ViewBinder<T extends com.calmeria.androidapp.fragment.comm.ModifyPwdActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.modify_old_pwd, "field 'modifyOldPwd'");
        target.modifyOldPwd = finder.castView(view, R.id.modify_old_pwd, "field 'modifyOldPwd'");
        view = finder.findRequiredView(source, R.id.modify_new_pwd, "field 'modifyNewPwd'");
        target.modifyNewPwd = finder.castView(view, R.id.modify_new_pwd, "field 'modifyNewPwd'");
        // The captcha image is both a field and a click target, so a single lookup serves the
        // field assignment and the listener.
        view = finder.findRequiredView(source, R.id.code_img, "field 'codeImg' and method 'onCodeImgClick'");
        target.codeImg = finder.castView(view, R.id.code_img, "field 'codeImg'");
        view.setOnClickListener(new ModifyPwdCodeClickListener(this,target));
        view = finder.findRequiredView(source, R.id.pic_code_cet, "field 'picCodeCet'");
        target.picCodeCet = finder.castView(view, R.id.pic_code_cet, "field 'picCodeCet'");
        // findRequiredView still fails if confirm_btn is missing, even though no field keeps this
        // view.
        view = finder.findRequiredView(source, R.id.confirm_btn, "method 'onConfirmModifyClick'");
        view.setOnClickListener(new ModifyPwdSubmitClickListener(this,target));
    }

    @Override public void unbind(T target) {
        target.modifyOldPwd = null;
        target.modifyNewPwd = null;
        target.codeImg = null;
        target.picCodeCet = null;
    }
}
