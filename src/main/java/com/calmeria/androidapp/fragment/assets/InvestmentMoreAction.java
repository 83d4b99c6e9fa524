/*
 * Handles a further page of investments. It stops the load-more spinner and passes the page's list
 * and its total field to appendInvestments, which compares that total with the fragment's page.
 */
package com.calmeria.androidapp.fragment.assets;

import com.calmeria.androidapp.data.InvestmentData;

import rx.functions.Action1;

class InvestmentMoreAction implements Action1<InvestmentData> {
  final InvestmentFragment fragment;

  InvestmentMoreAction(InvestmentFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void call(InvestmentData investmentData) {
    onMoreLoaded(investmentData);
  }

  public void onMoreLoaded(InvestmentData data) {
    fragment.mSwipeRefreshLayout.setLoadingMore(false);
    fragment.appendInvestments(data.data.list, data.data.total);
  }
}
