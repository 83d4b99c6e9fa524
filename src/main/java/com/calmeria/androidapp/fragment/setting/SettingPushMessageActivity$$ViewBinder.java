/*
 * Attaches the activity's settingsContainer field to the view with id settings_container inside
 * the given source, and clears the field on unbind.
 */
package com.calmeria.androidapp.fragment.setting;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class SettingPushMessageActivity$$ViewBinder<T extends SettingPushMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.settings_container, "field 'settingsContainer'");
    target.settingsContainer = finder.castView(view, R.id.settings_container, "field 'settingsContainer'");
  }

  @Override public void unbind(T target) {
    target.settingsContainer = null;
  }
}
