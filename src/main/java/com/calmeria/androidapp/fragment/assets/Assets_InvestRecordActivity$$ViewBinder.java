/*
 * Binds the tab layout and view pager of Assets_InvestRecordActivity to its fields.
 * findRequiredView fails at bind time if either id is missing from the inflated layout, and
 * castView fails if the view has the wrong type.
 */
package com.calmeria.androidapp.fragment.assets;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class Assets_InvestRecordActivity$$ViewBinder<T extends com.calmeria.androidapp.fragment.assets.Assets_InvestRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  /**
   * Clears both references so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
