/*
 * Last step when product details load: it stops the activity's swipe-refresh spinner and passes
 * the fragment list it receives to setupViewPager, which fills the detail pager.
 */
package com.calmeria.androidapp.fragment.product;

import android.support.v4.app.Fragment;

import java.util.List;

import rx.functions.Action1;

class ShowFragmentsAction implements Action1<List<Fragment>> {
    final ProductDetailActivity activity;

    ShowFragmentsAction(ProductDetailActivity activity) {
        this.activity = activity;
    }

    public void call(List<Fragment> fragments) {
        showFragments(fragments);
    }

    public void showFragments(List<Fragment> fragments) {
        activity.mSwipeRefreshLayout.setRefreshing(false);
        activity.setupViewPager(fragments);
    }
}
