package com.calmeria.androidapp.fragment.assets;

import rx.functions.Action1;

/**
 * Further-page failure: stops the load-more spinner and logs.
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
    throwable.printStackTrace();
  }
}
