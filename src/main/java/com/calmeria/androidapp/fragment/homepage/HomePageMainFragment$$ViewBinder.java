/*
 * Binds the home fragment's plus icon, title bar, notice text switcher, swipe layout and product
 * list from the inflated layout. Small listener classes route clicks on the plus icon and the
 * notice icon, and item clicks on the list, to the fragment's handlers. unbind nulls the five
 * fields; the listeners stay on the views.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class HomePageMainFragment$$ViewBinder<T extends HomePageMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the plusMenu field and its click listener.
    view = finder.findRequiredView(source, R.id.plus_icon, "field 'plusMenu' and method 'onPlusMenuClick'");
    target.plusMenu = finder.castView(view, R.id.plus_icon, "field 'plusMenu'");
    view.setOnClickListener(new PlusMenuClickListener(this, target));
    view = finder.findRequiredView(source, R.id.home_title_bar, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.home_title_bar, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.home_atv_notice, "field 'mTextSwitcher'");
    target.mTextSwitcher = finder.castView(view, R.id.home_atv_notice, "field 'mTextSwitcher'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'productListView' and method 'onItemClick'");
    target.productListView = finder.castView(view, R.id.swipe_target, "field 'productListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new ListItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.notice_icon, "method 'onNoticeIconClick'");
    // The notice icon gets a listener only, with no field.
    view.setOnClickListener(new NoticeIconClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.plusMenu = null;
    target.titleLayout = null;
    target.mTextSwitcher = null;
    target.mSwipeRefreshLayout = null;
    target.productListView = null;
  }
}
