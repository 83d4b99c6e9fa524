/*
 * Runnable that turns on the fragment's swipe refresh spinner when run.
 */
package com.calmeria.androidapp.fragment.homepage;

class RefreshingRunnable implements Runnable {
  final HomePageMainFragment fragment;

  RefreshingRunnable(HomePageMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    fragment.mSwipeRefreshLayout.setRefreshing(true);
  }
}
