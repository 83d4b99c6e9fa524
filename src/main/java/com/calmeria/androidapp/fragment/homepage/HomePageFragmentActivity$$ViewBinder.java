/*
 * Wires the main activity's views by resource id. It fills the content frame, the unread icon and
 * the four-button tab list, and attaches one debounced click listener per tab that calls the
 * matching activity method. bind must run before the activity reads these fields. unbind clears
 * the fields but leaves the click listeners on the views.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class HomePageFragmentActivity$$ViewBinder<T extends HomePageFragmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
    target.fl_content = finder.castView(view, R.id.fl_content, "field 'fl_content'");
    view = finder.findRequiredView(source, R.id.unread_person_icon, "field 'unReadIcon'");
    target.unReadIcon = finder.castView(view, R.id.unread_person_icon, "field 'unReadIcon'");
    // Each tab button is looked up twice: once here for its listener and once below for the list.
    // findRequiredView throws if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.main_btn_home, "method 'btnHomeClick'");
    view.setOnClickListener(new HomeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.main_btn_invest, "method 'btnProductClick'");
    view.setOnClickListener(new ProductClickListener(this, target));
    view = finder.findRequiredView(source, R.id.main_btn_recommend, "method 'btnRecommendClick'");
    view.setOnClickListener(new RecommendClickListener(this, target));
    view = finder.findRequiredView(source, R.id.main_btn_person, "method 'btnPersonClick'");
    view.setOnClickListener(new PersonClickListener(this, target));
    // The order home, invest, recommend, person fixes the indexes 0 to 3 that the activity passes
    // to setSelectedView.
    target.buttonList = ButterKnife.Finder.listOf(
        (Button) finder.findRequiredView(source, R.id.main_btn_home, "field 'buttonList'"), 
        (Button) finder.findRequiredView(source, R.id.main_btn_invest, "field 'buttonList'"), 
        (Button) finder.findRequiredView(source, R.id.main_btn_recommend, "field 'buttonList'"), 
        (Button) finder.findRequiredView(source, R.id.main_btn_person, "field 'buttonList'"));
  }

  @Override public void unbind(T target) {
    target.fl_content = null;
    target.unReadIcon = null;
    target.buttonList = null;
  }
}
