/*
 * Handles one day's income response for the calendar fragment, always marking data as loaded. With
 * error code 0, it shows the pending and received totals. When showList is also true, it shows
 * either the day's entry list or the empty text. Any other code resets both totals to "0.00" and
 * leaves the list as it was.
 */
package com.calmeria.androidapp.fragment.assets;

import android.view.View;

import com.calmeria.androidapp.data.ProfitDayData;
import com.calmeria.androidapp.data.entities.Product;
import com.calmeria.androidapp.data.entities.ProfitDay;
import com.calmeria.androidapp.util.GridStyler;

import java.util.List;

import rx.functions.Action1;

class ProfitDayDataAction implements Action1<ProfitDayData> {
  final Assets_ProfitCalendarFragment fragment;
  /**
   * Fixed per request; when false, the response updates only the totals and never touches the list
   * or the empty text.
   */
  final boolean showList;

  ProfitDayDataAction(Assets_ProfitCalendarFragment fragment, boolean showList) {
    this.fragment = fragment;
    this.showList = showList;
  }

  @Override public void call(ProfitDayData profitDayData) {
    onProfitDayLoaded(profitDayData);
  }

  public void onProfitDayLoaded(ProfitDayData data) {
    fragment.dataLoaded = true;
    if (data.errorCode == 0) {
      // 已收益和待收益
      fragment.profitOutText.setUnitTitle(Product.getMoneyKbNot(data.data.stayIncome) + "元");
      fragment.profitInnerText.setUnitTitle(Product.getMoneyKbNot(data.data.alreadyIncome) + "元");

      if (showList) {
        List<ProfitDay> list = data.data.list;
        if (list == null || list.size() == 0) {
          fragment.mListViewLayout.setVisibility(View.GONE);
          // 显示空布局
          fragment.mEmptyDataText.setVisibility(View.VISIBLE);
        }
        else {
          fragment.mEmptyDataText.setVisibility(View.GONE);
          // 显示列表
          fragment.mListViewLayout.setVisibility(View.VISIBLE);

          // 绑定列表数据
          fragment.listAdapter.setData(list);

          GridStyler.apply(fragment.mListView, fragment.activity);
        }
      }
    } else {
      // Unlike the success branch, no "元" suffix is appended to these values.
      fragment.profitOutText.setUnitTitle("0.00");
      fragment.profitInnerText.setUnitTitle("0.00");
    }
  }
}
