/*
 * Looks up the list view with id fragment_listview in the source and stores it in the fragment's
 * mListView; unbind clears the field again.
 */
package com.calmeria.androidapp.fragment.product;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class ProductDPurchaseFragment$$ViewBinder<T extends ProductDPurchaseFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails when the id is absent, and the quoted field name goes into its message.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.fragment_listview, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
