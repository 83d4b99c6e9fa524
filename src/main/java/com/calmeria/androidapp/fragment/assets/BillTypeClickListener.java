/*
 * Applies a bill type filter: the tapped position becomes the detail activity's filterTypeId, a
 * loading view is shown, and the first page is requested again.
 */
package com.calmeria.androidapp.fragment.assets;

import android.view.View;

import com.calmeria.androidapp.listener.ItemClickListener;

class BillTypeClickListener implements ItemClickListener {
    final Assets_DetailActivity activity;

    BillTypeClickListener(Assets_DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        activity.filterTypeId = position;
        activity.showLoading();
        activity.loadFirstPage();
    }
}
