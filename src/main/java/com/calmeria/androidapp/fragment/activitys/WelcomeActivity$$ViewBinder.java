/*
 * Binds the welcome screen's root layout and skip button onto the activity and sends skip clicks
 * to onSkipClick; unbind clears both fields.
 */
package com.calmeria.androidapp.fragment.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // a layout without these views breaks at bind time.
    view = finder.findRequiredView(source, R.id.welcome_rootview, "field 'welcomeView'");
    target.welcomeView = finder.castView(view, R.id.welcome_rootview, "field 'welcomeView'");
    view = finder.findRequiredView(source, R.id.skip_button, "field 'skipButton' and method 'onSkipClick'");
    target.skipButton = finder.castView(view, R.id.skip_button, "field 'skipButton'");
    view.setOnClickListener(new WelcomeSkipClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.welcomeView = null;
    target.skipButton = null;
  }
}
