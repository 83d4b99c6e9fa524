package com.calmeria.androidapp.fragment.assets;

import rx.functions.Action1;

/**
 * Further-page failure: stops the load-more spinner, rolls the page back and logs.
 */
class InvestmentMoreErrorAction implements Action1<Throwable> {
  final InvestmentFragment fragment;

  InvestmentMoreErrorAction(InvestmentFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void call(Throwable throwable) {
    onMoreLoadError(throwable);
  }

  public void onMoreLoadError(Throwable throwable) {
    fragment.mSwipeRefreshLayout.setLoadingMore(false);
    fragment.page--;
    throwable.printStackTrace();
  }
}
