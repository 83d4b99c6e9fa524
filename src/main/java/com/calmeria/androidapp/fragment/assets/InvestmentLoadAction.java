/*
 * Handles a first page of investments. If the fragment is still added, it stops the refresh
 * spinner, marks data as loaded, and passes the list and page count to showInvestments.
 */
package com.calmeria.androidapp.fragment.assets;

import com.calmeria.androidapp.data.InvestmentData;
import com.calmeria.androidapp.data.entities.Investment;

import java.util.List;

import rx.functions.Action1;

class InvestmentLoadAction implements Action1<InvestmentData> {
  final InvestmentFragment fragment;

  InvestmentLoadAction(InvestmentFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void call(InvestmentData investmentData) {
    onLoaded(investmentData);
  }

  public void onLoaded(InvestmentData data) {
    if (fragment.isAdded()) {
      fragment.mSwipeRefreshLayout.setRefreshing(false);
      fragment.dataLoaded = true;
      List<Investment> investList = null;
      int pageCount = 0;

      // A null payload goes on as a null list with page count 0, which showInvestments treats as
      // empty.
      if (data.data != null) {
        investList = data.data.list;
        pageCount = data.data.total;
      }

      fragment.showInvestments(investList, pageCount);
    }
  }
}
