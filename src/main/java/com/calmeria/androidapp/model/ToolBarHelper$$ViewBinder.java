/*
 * Binds the six toolbar fields of ToolBarHelper to the views found by id in the given source, and
 * sets all six back to null on unbind.
 */
package com.calmeria.androidapp.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class ToolBarHelper$$ViewBinder<T extends ToolBarHelper> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted field description when its id is missing, so the
    // toolbar layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'mApplbarLayout'");
    // castView converts the view to the field's declared type; e.g. toolbar_layout must be a
    // RelativeLayout.
    target.mApplbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'mApplbarLayout'");
    view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'mLeftImageView'");
    target.mLeftImageView = finder.castView(view, R.id.toolbar_left_img, "field 'mLeftImageView'");
    view = finder.findRequiredView(source, R.id.toolbar_tv_title, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.toolbar_tv_title, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.toolbar_nav_title, "field 'mRightTextView'");
    target.mRightTextView = finder.castView(view, R.id.toolbar_nav_title, "field 'mRightTextView'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'mRightImageView'");
    target.mRightImageView = finder.castView(view, R.id.toolbar_right_img, "field 'mRightImageView'");
    view = finder.findRequiredView(source, R.id.toolbar_divide_view, "field 'mDivideView'");
    // The divide view is assigned without a cast because its field is a plain View.
    target.mDivideView = view;
  }

  /**
   * Clearing the references keeps the target from holding on to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mApplbarLayout = null;
    target.mLeftImageView = null;
    target.mTitleTextView = null;
    target.mRightTextView = null;
    target.mRightImageView = null;
    target.mDivideView = null;
  }
}
