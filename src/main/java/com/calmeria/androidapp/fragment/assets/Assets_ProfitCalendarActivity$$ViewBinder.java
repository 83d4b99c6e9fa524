/*
 * Binds the single view pager of Assets_ProfitCalendarActivity to its field. findRequiredView
 * fails when the id is absent from the layout, and unbind clears the field again.
 */
package com.calmeria.androidapp.fragment.assets;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class Assets_ProfitCalendarActivity$$ViewBinder<T extends Assets_ProfitCalendarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
  }
}
