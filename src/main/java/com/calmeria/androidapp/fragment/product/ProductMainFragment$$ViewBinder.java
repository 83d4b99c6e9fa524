/*
 * Connects ProductMainFragment's tab layout, view pager and title bar fields to their views by id.
 * bind requires each view, throws if one is missing, and casts it to the field's type. unbind sets
 * all three to null so the fragment drops its view references.
 */
package com.calmeria.androidapp.fragment.product;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class ProductMainFragment$$ViewBinder<T extends ProductMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'toolbarLayout'");
    target.toolbarLayout = finder.castView(view, R.id.title_layout, "field 'toolbarLayout'");
  }

  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
    target.toolbarLayout = null;
  }
}
