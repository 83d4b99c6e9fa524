/*
 * Rx callback that ignores the received string and asks the fragment to refresh through
 * refreshIfReady.
 */
package com.calmeria.androidapp.fragment.homepage;

import rx.functions.Action1;

class RefreshSubscriber implements Action1 {
  final HomePageMainFragment fragment;

  RefreshSubscriber(HomePageMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void call(Object o) {
    refreshData((String)o);
  }
  public void refreshData(String value) {
    fragment.refreshIfReady();
  }
}
