/*
 * Binds eight fields of a RegisterVerifyActivity from the given source. It also attaches click
 * listeners to the captcha image and to the next button. bind must finish before the activity uses
 * these fields, as its onCreate does. unbind clears the same eight fields.
 */
package com.calmeria.androidapp.fragment.comm;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class RegisterVerifyActivity$$ViewBinder<T extends RegisterVerifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_mobile_cet, "field 'mobileEditText'");
    target.mobileEditText = finder.castView(view, R.id.register_mobile_cet, "field 'mobileEditText'");
    view = finder.findRequiredView(source, R.id.invite_code_layout, "field 'inviteCodeLayout'");
    target.inviteCodeLayout = finder.castView(view, R.id.invite_code_layout, "field 'inviteCodeLayout'");
    view = finder.findRequiredView(source, R.id.pic_code_cet, "field 'picCodeCet'");
    target.picCodeCet = finder.castView(view, R.id.pic_code_cet, "field 'picCodeCet'");
    view = finder.findRequiredView(source, R.id.code_img, "field 'codeImg' and method 'onCodeImgClick'");
    target.codeImg = finder.castView(view, R.id.code_img, "field 'codeImg'");
    // This listener is on the captcha image view, so taps on the image are handled too.
    view.setOnClickListener(new RegisterVerifyCodeImgClickListener(this, target));
    view = finder.findRequiredView(source, R.id.invite_code_cet, "field 'inviteCodeCet'");
    target.inviteCodeCet = finder.castView(view, R.id.invite_code_cet, "field 'inviteCodeCet'");
    view = finder.findRequiredView(source, R.id.protocol_layout, "field 'protocolLayout'");
    target.protocolLayout = finder.castView(view, R.id.protocol_layout, "field 'protocolLayout'");
    view = finder.findRequiredView(source, R.id.check_protocol, "field 'agreeCheck'");
    target.agreeCheck = finder.castView(view, R.id.check_protocol, "field 'agreeCheck'");
    view = finder.findRequiredView(source, R.id.tv_protocol_link, "field 'protocolText'");
    // The tv_protocol_link id fills protocolText here; RegisterActivity binds the same id to a
    // field named protocolLink.
    target.protocolText = finder.castView(view, R.id.tv_protocol_link, "field 'protocolText'");
    // The next button is looked up only to attach its listener and is never stored.
    view = finder.findRequiredView(source, R.id.register_next_btn, "method 'onNextClick'");
    view.setOnClickListener(new RegisterVerifyNextClickListener(this, target));
  }

  /**
   * Leaves the listeners on the views and only drops the references held by the activity.
   */
  @Override public void unbind(T target) {
    target.mobileEditText = null;
    target.inviteCodeLayout = null;
    target.picCodeCet = null;
    target.codeImg = null;
    target.inviteCodeCet = null;
    target.protocolLayout = null;
    target.agreeCheck = null;
    target.protocolText = null;
  }
}
