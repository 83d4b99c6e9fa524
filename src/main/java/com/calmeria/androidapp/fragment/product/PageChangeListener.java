package com.calmeria.androidapp.fragment.product;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

/**
 * Load more follows the selected page: a list page uses its own flag and any other page turns it
 * off. The pager takes the selected page's height; run() does this for the first page once its
 * view exists.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener, Runnable {
    final ProductDetailActivity activity;

    PageChangeListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    public void run() {
        onPageSelected(activity.mViewPager.getCurrentItem());
    }

    public void onPageSelected(int pos) {
        Fragment fragment = activity.pagerAdapter.getItem(pos);
        activity.mViewPager.setTrackedView(fragment.getView());
        if (fragment.getView() instanceof ListView) {
            // A list page that is not a NestedListFragment leaves the setting as it was.
            if (fragment instanceof NestedListFragment) {
                NestedListFragment nestedListFragment = (NestedListFragment) fragment;
                activity.mSwipeRefreshLayout.setLoadMoreEnabled(nestedListFragment.isLoadMoreEnabled());
            }
        } else {
            activity.mSwipeRefreshLayout.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onPageScrolled(int pos, float v, int i1) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

}
