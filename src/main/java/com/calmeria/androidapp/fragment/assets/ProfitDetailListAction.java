/*
 * Shows the income detail rows. A non-empty list hides the empty text and goes to the adapter. A
 * null or empty list shows the empty text without clearing the adapter, so rows from an earlier
 * load stay in place.
 */
package com.calmeria.androidapp.fragment.assets;

import android.view.View;

import com.calmeria.androidapp.data.entities.ProfitDetail;

import java.util.List;

import rx.functions.Action1;

class ProfitDetailListAction implements Action1<List<ProfitDetail>> {
  final Assets_ProfitDetailActivity activity;

  ProfitDetailListAction(Assets_ProfitDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void call(List<ProfitDetail> profitDetails) {
    onDetailsLoaded(profitDetails);
  }

  public void onDetailsLoaded(List<ProfitDetail> details) {
    if (details != null && details.size() > 0) {
      // 隐藏空布局
      activity.mEmptyDataText.setVisibility(View.GONE);
      // 绑定数据
      activity.profitAdapter.setData(details);
    } else {
      // 显示空布局
      activity.mEmptyDataText.setVisibility(View.VISIBLE);
    }
  }
}
