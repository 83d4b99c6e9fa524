/*
 * Binds LoginActivity's seven view fields by id and attaches four click listeners: the captcha
 * image, the login button, the forgotten-password text and the register text. The last two views
 * are looked up only for their listeners and are not kept in fields. For that reason, unbind
 * clears just the seven fields.
 */
package com.calmeria.androidapp.fragment.comm;

import android.view.View;

import com.calmeria.androidapp.R;

public class LoginActivity$$ViewBinder<T extends com.calmeria.androidapp.fragment.comm.LoginActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.login_mobile_cet, "field 'mobileEditText'");
        target.mobileEditText = finder.castView(view, R.id.login_mobile_cet, "field 'mobileEditText'");
        view = finder.findRequiredView(source, R.id.login_pwd_pet, "field 'passwordEditText'");
        target.passwordEditText = finder.castView(view, R.id.login_pwd_pet, "field 'passwordEditText'");
        view = finder.findRequiredView(source, R.id.login_code_layout, "field 'loginCodeLayout'");
        target.loginCodeLayout = finder.castView(view, R.id.login_code_layout, "field 'loginCodeLayout'");
        view = finder.findRequiredView(source, R.id.pic_code_cet, "field 'picodeEditText'");
        target.picodeEditText = finder.castView(view, R.id.pic_code_cet, "field 'picodeEditText'");
        view = finder.findRequiredView(source, R.id.service_phone_text, "field 'serviceTextView'");
        target.serviceTextView = finder.castView(view, R.id.service_phone_text, "field 'serviceTextView'");
        // Each view that has a click method gets its own listener class, built from this binder
        // and the target.
        view = finder.findRequiredView(source, R.id.code_img, "field 'codeImg' and method 'onCodeImgClick'");
        target.codeImg = finder.castView(view, R.id.code_img, "field 'codeImg'");
        view.setOnClickListener(new LoginCodeImgClickListener(this,target));
        view = finder.findRequiredView(source, R.id.login_btn, "field 'loginButton' and method 'onLoginClick'");
        target.loginButton = finder.castView(view, R.id.login_btn, "field 'loginButton'");
        view.setOnClickListener(new LoginClickListener(this,target));
        // Only a listener is attached here, but findRequiredView still fails if forget_pwd_text is
        // missing from the layout.
        view = finder.findRequiredView(source, R.id.forget_pwd_text, "method 'onResetpwdClick'");
        view.setOnClickListener(new ForgotPwdClickListener(this,target));
        view = finder.findRequiredView(source, R.id.register_text, "method 'onRegisterClick'");
        view.setOnClickListener(new LoginRegisterClickListener(this,target));
    }

    /**
     * The listeners stay on their views; only the field references are cleared.
     */
    @Override public void unbind(T target) {
        target.mobileEditText = null;
        target.passwordEditText = null;
        target.loginCodeLayout = null;
        target.picodeEditText = null;
        target.serviceTextView = null;
        target.codeImg = null;
        target.loginButton = null;
    }
}
