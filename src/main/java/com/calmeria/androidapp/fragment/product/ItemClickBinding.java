/*
 * Adapts a list's item-click callback to the fragment's onItemClick, passing on only the clicked
 * position; the parent view, row view and row id are dropped.
 */
package com.calmeria.androidapp.fragment.product;

import android.view.View;
import android.widget.AdapterView;

class ItemClickBinding implements AdapterView.OnItemClickListener {
    final ProductListFragment$$ViewBinder binder;
    final ProductListFragment fragment;

    ItemClickBinding(ProductListFragment$$ViewBinder binder, ProductListFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is the adapter index, which onItemClick uses to fetch the product for the
        // row.
        fragment.onItemClick(position);
    }
}
