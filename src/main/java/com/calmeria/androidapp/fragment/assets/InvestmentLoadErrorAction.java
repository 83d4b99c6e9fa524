/*
 * First-page failure handler. If the fragment is still added, it stops the refresh spinner, marks
 * data as loaded and prints the trace; page and rows are left unchanged.
 */
package com.calmeria.androidapp.fragment.assets;

import rx.functions.Action1;

class InvestmentLoadErrorAction implements Action1<Throwable> {
  final InvestmentFragment fragment;

  InvestmentLoadErrorAction(InvestmentFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void call(Throwable throwable) {
    onLoadError(throwable);
  }

  public void onLoadError(Throwable throwable) {
    if (fragment.isAdded()) {
      fragment.mSwipeRefreshLayout.setRefreshing(false);
      fragment.dataLoaded = true;
      throwable.printStackTrace();
    }
  }
}
