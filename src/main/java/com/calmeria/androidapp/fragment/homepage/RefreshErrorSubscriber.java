/*
 * Error callback for a refresh that stops the swipe refresh spinner so it does not keep running,
 * then prints the stack trace.
 */
package com.calmeria.androidapp.fragment.homepage;

import rx.functions.Action1;

class RefreshErrorSubscriber implements Action1 {
  final HomePageMainFragment fragment;

  RefreshErrorSubscriber(HomePageMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void call(Object o) {
    handleRefreshError((Throwable)o);
  }
  public void handleRefreshError(Throwable e) {
    fragment.mSwipeRefreshLayout.setRefreshing(false);
    e.printStackTrace();
  }
}
