/*
 * Applies a home page reply to the fragment: it stops the refresh spinner, replaces the banners
 * and notices when present, and passes the products to showProducts.
 */
package com.calmeria.androidapp.fragment.homepage;

import com.calmeria.androidapp.data.HomeData;

import rx.functions.Action1;

class HomeDataSubscriber implements Action1 {
  final HomePageMainFragment fragment;

  HomeDataSubscriber(HomePageMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void call(Object o) {
    handleHomeData((HomeData)o);
  }
  public void handleHomeData(HomeData data) {
    fragment.isResumed = true;
    // The flag is cleared first, so it becomes true again only if a product row with status 0 is
    // bound from this reply.
    fragment.isPageReady = false;
    fragment.mSwipeRefreshLayout.setRefreshing(false);

    if (data.data.banner != null)
      fragment.bannerView.setTopEntities(data.data.banner);

    if (data.data.bulletin != null) {
      // The notice list is replaced rather than appended to, so the positions used by
      // MessageItemClickListener match the new notices.
      fragment.notices.clear();
      fragment.notices.addAll(data.data.bulletin);
      fragment.mTextSwitcher.setNotices(fragment.notices);
    }

    fragment.showProducts(data.data.product);
  }
}
