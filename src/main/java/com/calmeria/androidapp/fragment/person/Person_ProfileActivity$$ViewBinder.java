/*
 * Connects the profile activity's views to its fields and click handlers through Butter Knife's
 * Finder, and clears those fields on unbind. bind finds each view by id, casts it to the field's
 * type and stores it. The name row and the next button also get a debouncing listener that calls
 * the target's handler. The two star images are collected into one list in this order: the name
 * star, then the ID card star.
 */
package com.calmeria.androidapp.fragment.person;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeria.androidapp.R;

public class Person_ProfileActivity$$ViewBinder<T extends Person_ProfileActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted description is what Butter Knife reports when a required view is missing, so
    // every id used here must be in the layout.
    view = finder.findRequiredView(source, R.id.profile_name_layout, "field 'profileNameLayout' and method 'onProfileNameClick'");
    target.profileNameLayout = finder.castView(view, R.id.profile_name_layout, "field 'profileNameLayout'");
    // The listener goes on the same view just stored in profileNameLayout.
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap runs
    // onProfileNameClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onProfileNameClick();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_name_text, "field 'profileNameText'");
    target.profileNameText = finder.castView(view, R.id.profile_name_text, "field 'profileNameText'");
    view = finder.findRequiredView(source, R.id.person_profile_img_arrow, "field 'nameArrowImg'");
    target.nameArrowImg = finder.castView(view, R.id.person_profile_img_arrow, "field 'nameArrowImg'");
    view = finder.findRequiredView(source, R.id.profile_mobile_text, "field 'profileMobileText'");
    target.profileMobileText = finder.castView(view, R.id.profile_mobile_text, "field 'profileMobileText'");
    view = finder.findRequiredView(source, R.id.profile_real_name_text, "field 'profileRealNameText'");
    target.profileRealNameText = finder.castView(view, R.id.profile_real_name_text, "field 'profileRealNameText'");
    view = finder.findRequiredView(source, R.id.profile_idcard_text, "field 'profileIdcardText'");
    target.profileIdcardText = finder.castView(view, R.id.profile_idcard_text, "field 'profileIdcardText'");
    view = finder.findRequiredView(source, R.id.next_btn, "field 'mNextButton' and method 'onNextClick'");
    target.mNextButton = finder.castView(view, R.id.next_btn, "field 'mNextButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.imgStars = Finder.listOf(
        finder.<ImageView>findRequiredView(source, R.id.profile_name_input_star, "field 'imgStars'"),
        finder.<ImageView>findRequiredView(source, R.id.profile_idcard_input_star, "field 'imgStars'"));
  }

  /**
   * Nulls every field that bind set, including the star list, so the activity holds no view
   * references afterwards. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.profileNameLayout = null;
    target.profileNameText = null;
    target.nameArrowImg = null;
    target.profileMobileText = null;
    target.profileRealNameText = null;
    target.profileIdcardText = null;
    target.mNextButton = null;
    target.imgStars = null;
  }
}
