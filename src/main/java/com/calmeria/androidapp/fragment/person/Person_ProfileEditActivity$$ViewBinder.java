/*
 * Binds the nickname text field and gives the save button a debouncing listener that calls
 * onSaveClick. unbind clears only the field, because the button is never stored on the target.
 */
package com.calmeria.androidapp.fragment.person;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeria.androidapp.R;

public class Person_ProfileEditActivity$$ViewBinder<T extends Person_ProfileEditActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profile_name_text, "field 'strEditText'");
    target.strEditText = finder.castView(view, R.id.profile_name_text, "field 'strEditText'");
    view = finder.findRequiredView(source, R.id.save_btn, "method 'onSaveClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.strEditText = null;
  }
}
