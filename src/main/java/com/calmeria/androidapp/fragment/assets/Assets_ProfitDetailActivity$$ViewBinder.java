/*
 * Binds the summary texts, the profit list, the three column-label texts and the empty-data text
 * of Assets_ProfitDetailActivity. Each view is found by id in the source and cast to its field's
 * type. A missing id or a mismatched type fails while binding, not later. unbind sets all eight
 * fields back to null so the activity no longer holds its views.
 */
package com.calmeria.androidapp.fragment.assets;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class Assets_ProfitDetailActivity$$ViewBinder<T extends com.calmeria.androidapp.fragment.assets.Assets_ProfitDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups does not matter; each field is filled from its own id.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.person_tv_outer_sum, "field 'outerSumText'");
    target.outerSumText = finder.castView(view, R.id.person_tv_outer_sum, "field 'outerSumText'");
    view = finder.findRequiredView(source, R.id.person_tv_outer_capital, "field 'outerCapitalText'");
    target.outerCapitalText = finder.castView(view, R.id.person_tv_outer_capital, "field 'outerCapitalText'");
    view = finder.findRequiredView(source, R.id.person_tv_outerprofit, "field 'outerProfitText'");
    target.outerProfitText = finder.castView(view, R.id.person_tv_outerprofit, "field 'outerProfitText'");
    view = finder.findRequiredView(source, R.id.profit_lv_plan, "field 'profitListView'");
    target.profitListView = finder.castView(view, R.id.profit_lv_plan, "field 'profitListView'");
    view = finder.findRequiredView(source, R.id.profit_amount_text, "field 'profitAmountText'");
    target.profitAmountText = finder.castView(view, R.id.profit_amount_text, "field 'profitAmountText'");
    view = finder.findRequiredView(source, R.id.profit_capital_text, "field 'profitCapitalText'");
    target.profitCapitalText = finder.castView(view, R.id.profit_capital_text, "field 'profitCapitalText'");
    view = finder.findRequiredView(source, R.id.profit_profit_text, "field 'profitProfitText'");
    target.profitProfitText = finder.castView(view, R.id.profit_profit_text, "field 'profitProfitText'");
    view = finder.findRequiredView(source, R.id.profit_no_data, "field 'mEmptyDataText'");
    target.mEmptyDataText = finder.castView(view, R.id.profit_no_data, "field 'mEmptyDataText'");
  }

  /**
   * Clears exactly the eight fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.outerSumText = null;
    target.outerCapitalText = null;
    target.outerProfitText = null;
    target.profitListView = null;
    target.profitAmountText = null;
    target.profitCapitalText = null;
    target.profitProfitText = null;
    target.mEmptyDataText = null;
  }
}
