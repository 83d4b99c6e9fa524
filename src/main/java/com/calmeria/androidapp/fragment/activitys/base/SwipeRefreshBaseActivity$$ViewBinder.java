/*
 * ButterKnife binder for list screens. It looks up the swipe-to-load layout, its list, and the
 * empty-state container, image and text by id, casts each one and assigns it to the activity. Each
 * lookup is required, so a subclass layout missing any of these five ids fails at bind time.
 * unbind nulls the same five fields so the views can be released.
 */
package com.calmeria.androidapp.fragment.activitys.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.widget.swipeloadlayout.SwipeToLoadLayout;

public class SwipeRefreshBaseActivity$$ViewBinder<T extends SwipeRefreshBaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.swipe_target, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.fragment_no_data_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.fragment_no_data_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.load_no_data_img, "field 'emptyImageView'");
    target.emptyImageView = finder.castView(view, R.id.load_no_data_img, "field 'emptyImageView'");
    view = finder.findRequiredView(source, R.id.load_no_data_text, "field 'emptyTextView'");
    target.emptyTextView = finder.castView(view, R.id.load_no_data_text, "field 'emptyTextView'");
  }

  /**
   * unbind only clears these references; it does not remove the listeners that onCreate set on the
   * swipe layout.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
    target.mEmptyLayout = null;
    target.emptyImageView = null;
    target.emptyTextView = null;
  }
}
