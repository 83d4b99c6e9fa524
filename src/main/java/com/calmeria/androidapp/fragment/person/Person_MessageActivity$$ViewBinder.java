/*
 * Adds an item-click listener on swipe_target to the base list bindings; the view must be an
 * AdapterView or the cast throws, and the listener holds this binder and the target. No fields are
 * bound here, so unbind only defers to the base.
 */
package com.calmeria.androidapp.fragment.person;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class Person_MessageActivity$$ViewBinder<T extends com.calmeria.androidapp.fragment.person.Person_MessageActivity> extends com.calmeria.androidapp.fragment.activitys.base.SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "method 'onItemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new MessageItemClickListener(
        this,
        target
      )
    );
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
