/*
 * Binds the personal account fragment. Nine required views are found and cast into the target's
 * fields, six views get click listeners that each hold this binder and the target, and five labels
 * are read from the context's resources. unbind clears only the nine view fields, so the string
 * fields keep their values. It implements ButterKnife.ViewBinder directly and has no base bindings
 * to call first.
 */
package com.calmeria.androidapp.fragment.person;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class Person_MainFragment$$ViewBinder<T extends com.calmeria.androidapp.fragment.person.Person_MainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description text when the id is absent from source, and
    // castView fails when the view is not of the field's type. A layout change must therefore keep
    // these ids and classes.
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.person_mtv_tab, "field 'personTabs'");
    target.personTabs = finder.castView(view, R.id.person_mtv_tab, "field 'personTabs'");
    view = finder.findRequiredView(source, R.id.unread_msg, "field 'unreadMsg'");
    target.unreadMsg = finder.castView(view, R.id.unread_msg, "field 'unreadMsg'");
    view = finder.findRequiredView(source, R.id.unread_icon, "field 'unreadIcon'");
    target.unreadIcon = finder.castView(view, R.id.unread_icon, "field 'unreadIcon'");
    view = finder.findRequiredView(source, R.id.yesterday_profit_text, "field 'yesterdayProfitText'");
    target.yesterdayProfitText = finder.castView(view, R.id.yesterday_profit_text, "field 'yesterdayProfitText'");
    view = finder.findRequiredView(source, R.id.profit_total_text, "field 'profitTotalText'");
    target.profitTotalText = finder.castView(view, R.id.profit_total_text, "field 'profitTotalText'");
    view = finder.findRequiredView(source, R.id.outer_capital_text, "field 'outerCapitalText'");
    target.outerCapitalText = finder.castView(view, R.id.outer_capital_text, "field 'outerCapitalText'");
    view = finder.findRequiredView(source, R.id.account_assets_text, "field 'accountAssetsText'");
    target.accountAssetsText = finder.castView(view, R.id.account_assets_text, "field 'accountAssetsText'");
    view = finder.findRequiredView(source, R.id.total_assets_text, "field 'totalAssetsText'");
    target.totalAssetsText = finder.castView(view, R.id.total_assets_text, "field 'totalAssetsText'");
    // This view only gets a listener; no field holds it, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.person_img_msg, "method 'onMessageClick'");
    view.setOnClickListener(
      new MainMessageClickListener(
        this,
        target
      )
    );
    view = finder.findRequiredView(source, R.id.person_outer_capital_layout, "method 'onOuterCapitalClick'");
    view.setOnClickListener(
      new OuterCapitalClickListener(
        this,
        target
      )
    );
    view = finder.findRequiredView(source, R.id.person_asset_account_layout, "method 'onAssetAccountClick'");
    view.setOnClickListener(
      new AssetAccountClickListener(
        this,
        target
      )
    );
    view = finder.findRequiredView(source, R.id.person_asset_total_layout, "method 'onAssetTotalClick'");
    view.setOnClickListener(
      new AssetTotalClickListener(
        this,
        target
      )
    );
    view = finder.findRequiredView(source, R.id.person_btn_recharge, "method 'onBtnRechargeClick'");
    view.setOnClickListener(
      new RechargeClickListener(
        this,
        target
      )
    );
    view = finder.findRequiredView(source, R.id.person_btn_cash, "method 'onBtnCashClick'");
    view.setOnClickListener(
      new CashClickListener(
        this,
        target
      )
    );
    // Labels come from the context found for source. initViews passes them to personTabs.addItem,
    // so they must be set before it runs.
    Resources res = finder.getContext(source).getResources();
    target.personWelfare = res.getString(R.string.person_welfare_text);
    target.personScore = res.getString(R.string.person_score_text);
    target.personLoans = res.getString(R.string.person_loans_text);
    target.personSetting = res.getString(R.string.person_setting_text);
    target.customService = res.getString(R.string.person_custom_service);
  }

  /**
   * Nulls only the view references; the listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.personTabs = null;
    target.unreadMsg = null;
    target.unreadIcon = null;
    target.yesterdayProfitText = null;
    target.profitTotalText = null;
    target.outerCapitalText = null;
    target.accountAssetsText = null;
    target.totalAssetsText = null;
  }
}
