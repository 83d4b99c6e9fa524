/*
 * Adds item-click wiring on top of the base swipe-refresh binding. After the base class binds its
 * views, the view with id swipe_target is cast to an AdapterView, and its item clicks go through
 * ItemClickBinding to the fragment's onItemClick.
 */
package com.calmeria.androidapp.fragment.product;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.fragment.activitys.base.SwipeRefreshBaseFragment$$ViewBinder;

public class ProductListFragment$$ViewBinder<T extends ProductListFragment> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "method 'onItemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(new ItemClickBinding(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
