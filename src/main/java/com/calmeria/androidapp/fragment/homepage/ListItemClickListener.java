/*
 * Forwards a list item click to the fragment's onItemClick, passing only the position and dropping
 * the parent, view and id.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
  final HomePageMainFragment$$ViewBinder viewBinder;
  final HomePageMainFragment fragment;

  ListItemClickListener(HomePageMainFragment$$ViewBinder viewBinder,
      HomePageMainFragment fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    fragment.onItemClick(position);
  }
}
