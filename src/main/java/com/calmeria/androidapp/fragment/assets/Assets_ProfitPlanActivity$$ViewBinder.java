/*
 * Copies five views from the inflated layout onto the planned income screen's fields when bound,
 * and clears them when unbound. Each lookup uses a resource ID, and the quoted field name only
 * labels the error raised if that view is absent or of the wrong type.
 */
package com.calmeria.androidapp.fragment.assets;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class Assets_ProfitPlanActivity$$ViewBinder<T extends Assets_ProfitPlanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an ID is absent, so every bound field is
   * non-null once bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.person_tv_outer_sum, "field 'outerSumText'");
    target.outerSumText = finder.castView(view, R.id.person_tv_outer_sum, "field 'outerSumText'");
    view = finder.findRequiredView(source, R.id.person_tv_outer_capital, "field 'outerCapitalText'");
    target.outerCapitalText = finder.castView(view, R.id.person_tv_outer_capital, "field 'outerCapitalText'");
    view = finder.findRequiredView(source, R.id.person_tv_outerprofit, "field 'outerProfitText'");
    target.outerProfitText = finder.castView(view, R.id.person_tv_outerprofit, "field 'outerProfitText'");
    view = finder.findRequiredView(source, R.id.profit_lv_plan, "field 'profitListView'");
    target.profitListView = finder.castView(view, R.id.profit_lv_plan, "field 'profitListView'");
    view = finder.findRequiredView(source, R.id.profit_no_data, "field 'mEmptyDataText'");
    target.mEmptyDataText = finder.castView(view, R.id.profit_no_data, "field 'mEmptyDataText'");
  }

  /**
   * Nulls each field so the target stops holding its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.outerSumText = null;
    target.outerCapitalText = null;
    target.outerProfitText = null;
    target.profitListView = null;
    target.mEmptyDataText = null;
  }
}
