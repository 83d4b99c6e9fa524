/*
 * Looks up each required view of a RegisterActivity in the given source, casts it to the type of
 * the matching field and stores it on the target. It also attaches click listeners to the resend
 * and register buttons. bind has to run before the activity reads any of these fields. unbind
 * clears the same nine fields that bind sets.
 */
package com.calmeria.androidapp.fragment.comm;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, and the description
    // string goes into that error message.
    view = finder.findRequiredView(source, R.id.verify_mobile_text, "field 'verifyMobileText'");
    target.verifyMobileText = finder.castView(view, R.id.verify_mobile_text, "field 'verifyMobileText'");
    view = finder.findRequiredView(source, R.id.register_pwd_pet, "field 'registerPwdPet'");
    target.registerPwdPet = finder.castView(view, R.id.register_pwd_pet, "field 'registerPwdPet'");
    view = finder.findRequiredView(source, R.id.resend_button, "field 'resendButton' and method 'onResendClick'");
    target.resendButton = finder.castView(view, R.id.resend_button, "field 'resendButton'");
    // The listener goes on the view just found for resend_button, before the view variable is
    // reused on the next line.
    view.setOnClickListener(new ResendClickListener(this, target));
    view = finder.findRequiredView(source, R.id.pic_code_cet, "field 'verifyCodeCet'");
    // The pic_code_cet id fills the field named verifyCodeCet, which holds the SMS code typed by
    // the user.
    target.verifyCodeCet = finder.castView(view, R.id.pic_code_cet, "field 'verifyCodeCet'");
    view = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onRegisterClick'");
    target.registerBtn = finder.castView(view, R.id.register_btn, "field 'registerBtn'");
    view.setOnClickListener(new RegisterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.check_protocol, "field 'agreeCheck'");
    target.agreeCheck = finder.castView(view, R.id.check_protocol, "field 'agreeCheck'");
    view = finder.findRequiredView(source, R.id.tv_protocol_link, "field 'protocolLink'");
    target.protocolLink = finder.castView(view, R.id.tv_protocol_link, "field 'protocolLink'");
    view = finder.findRequiredView(source, R.id.protocol_layout, "field 'protocolLayout'");
    target.protocolLayout = finder.castView(view, R.id.protocol_layout, "field 'protocolLayout'");
    view = finder.findRequiredView(source, R.id.service_phone_text, "field 'serviceTextView'");
    target.serviceTextView = finder.castView(view, R.id.service_phone_text, "field 'serviceTextView'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.verifyMobileText = null;
    target.registerPwdPet = null;
    target.resendButton = null;
    target.verifyCodeCet = null;
    target.registerBtn = null;
    target.agreeCheck = null;
    target.protocolLink = null;
    target.protocolLayout = null;
    target.serviceTextView = null;
  }
}
