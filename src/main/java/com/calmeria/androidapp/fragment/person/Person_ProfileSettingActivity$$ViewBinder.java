/*
 * Connects the settings screen's views and label strings to its fields through Butter Knife's
 * Finder. Each view is found by id, cast and stored. The profile row, the open account button and
 * the logout button get debouncing listeners that call onProfileClick, onOpenAccountClick and
 * onLoginoutClick. The four labels are read from the context's resources during bind.
 */
package com.calmeria.androidapp.fragment.person;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeria.androidapp.R;

public class Person_ProfileSettingActivity$$ViewBinder<T extends Person_ProfileSettingActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.person_nickname_text, "field 'personNicknameText'");
    target.personNicknameText = finder.castView(view, R.id.person_nickname_text, "field 'personNicknameText'");
    view = finder.findRequiredView(source, R.id.person_mobile_text, "field 'personMobileText'");
    target.personMobileText = finder.castView(view, R.id.person_mobile_text, "field 'personMobileText'");
    // One view serves both as the personPrifleLayout field and as the click source for
    // onProfileClick.
    view = finder.findRequiredView(source, R.id.person_profile_layout, "field 'personPrifleLayout' and method 'onProfileClick'");
    target.personPrifleLayout = finder.castView(view, R.id.person_profile_layout, "field 'personPrifleLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onProfileClick();
      }
    });
    view = finder.findRequiredView(source, R.id.account_opened_layout, "field 'accountOpenedLayout'");
    target.accountOpenedLayout = finder.castView(view, R.id.account_opened_layout, "field 'accountOpenedLayout'");
    view = finder.findRequiredView(source, R.id.open_account_btn, "field 'openButton' and method 'onOpenAccountClick'");
    target.openButton = finder.castView(view, R.id.open_account_btn, "field 'openButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOpenAccountClick();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_safe_table, "field 'safeTable'");
    target.safeTable = finder.castView(view, R.id.setting_safe_table, "field 'safeTable'");
    view = finder.findRequiredView(source, R.id.setting_permission_table, "field 'permissionTable'");
    target.permissionTable = finder.castView(view, R.id.setting_permission_table, "field 'permissionTable'");
    view = finder.findRequiredView(source, R.id.setting_version_table, "field 'versionTable'");
    target.versionTable = finder.castView(view, R.id.setting_version_table, "field 'versionTable'");
    view = finder.findRequiredView(source, R.id.main_loginout_layout, "field 'loginOutLayout'");
    target.loginOutLayout = finder.castView(view, R.id.main_loginout_layout, "field 'loginOutLayout'");
    // The logout button only gets a listener. No field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.loginout_btn, "method 'onLoginoutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLoginoutClick();
      }
    });
    // The context comes from the same source the views were found in.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.loginPassword = res.getString(R.string.setting_login_password);
    target.pushMessage = res.getString(R.string.setting_push_message);
    target.aboutus = res.getString(R.string.setting_about_us);
    target.modify = res.getString(R.string.setting_modify_password);
  }

  /**
   * Nulls the nine view fields that bind set. The loginPassword, pushMessage, aboutus and modify
   * strings keep their values.
   */
  @Override public void unbind(T target) {
    target.personNicknameText = null;
    target.personMobileText = null;
    target.personPrifleLayout = null;
    target.accountOpenedLayout = null;
    target.openButton = null;
    target.safeTable = null;
    target.permissionTable = null;
    target.versionTable = null;
    target.loginOutLayout = null;
  }
}
