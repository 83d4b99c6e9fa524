/*
 * Looks up each view of a SwipeRefreshBaseFragment by its resource id in the given source and
 * assigns it to the matching field on the target. unbind sets the same nine fields back to null,
 * so the fragment keeps no references to a destroyed view hierarchy.
 */
package com.calmeria.androidapp.fragment.activitys.base;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class SwipeRefreshBaseFragment$$ViewBinder<T extends com.calmeria.androidapp.fragment.activitys.base.SwipeRefreshBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup is required: a missing id or a view of the wrong type makes the call fail, and
    // the quoted field description appears in the error.
    target.mSwipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeRefreshLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeRefreshLayout'");
    target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'mListView'"), R.id.swipe_target, "field 'mListView'");
    target.mEmptyLayout = finder.castView((View) finder.findRequiredView(source, R.id.fragment_no_data_layout, "field 'mEmptyLayout'"), R.id.fragment_no_data_layout, "field 'mEmptyLayout'");
    target.emptyImageView = finder.castView((View) finder.findRequiredView(source, R.id.load_no_data_img, "field 'emptyImageView'"), R.id.load_no_data_img, "field 'emptyImageView'");
    target.emptyTextView = finder.castView((View) finder.findRequiredView(source, R.id.load_no_data_text, "field 'emptyTextView'"), R.id.load_no_data_text, "field 'emptyTextView'");
    // emptyUIView is declared as a plain View, so it needs no castView step.
    target.emptyUIView = (View) finder.findRequiredView(source, R.id.load_no_data_view, "field 'emptyUIView'");
    target.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.fragment_refresh_data_layout, "field 'mRefreshLayout'"), R.id.fragment_refresh_data_layout, "field 'mRefreshLayout'");
    target.refreshImgView = finder.castView((View) finder.findRequiredView(source, R.id.refresh_anbaby_img, "field 'refreshImgView'"), R.id.refresh_anbaby_img, "field 'refreshImgView'");
    target.refreshHint = finder.castView((View) finder.findRequiredView(source, R.id.refresh_hint_text, "field 'refreshHint'"), R.id.refresh_hint_text, "field 'refreshHint'");
  }

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind in onDestroyView; the fields stay null until the next
    // bind.
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
    target.mEmptyLayout = null;
    target.emptyImageView = null;
    target.emptyTextView = null;
    target.emptyUIView = null;
    target.mRefreshLayout = null;
    target.refreshImgView = null;
    target.refreshHint = null;
  }
}
