/*
 * Binds the welfare screen's tab layout and view pager by id to mTabLayout and mViewPager, and
 * nulls both on unbind. It sets no click listeners, so only these two fields change.
 */
package com.calmeria.androidapp.fragment.person;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.calmeria.androidapp.R;

public class Person_WelfareFragmentActivity$$ViewBinder<T extends Person_WelfareFragmentActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
