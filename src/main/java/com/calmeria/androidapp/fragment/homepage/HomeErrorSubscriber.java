/*
 * Error callback for the home page request that only prints the stack trace; unlike
 * RefreshErrorSubscriber, it leaves the refresh spinner as it is.
 */
package com.calmeria.androidapp.fragment.homepage;

import rx.functions.Action1;

class HomeErrorSubscriber implements Action1 {
  final HomePageMainFragment fragment;

  HomeErrorSubscriber(HomePageMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void call(Object o) {
    handleError((Throwable)o);
  }
  public void handleError(Throwable throwable) {
    throwable.printStackTrace();
  }
}
