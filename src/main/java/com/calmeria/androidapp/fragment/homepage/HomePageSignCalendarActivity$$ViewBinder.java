/*
 * Binds the sign calendar screen's calendar, hint text and lottery button fields, and attaches
 * debounced listeners for the lottery and supply-sign buttons. The lottery button's single lookup
 * serves both its field and its listener; the supply-sign button gets a listener but no field.
 * unbind nulls the three fields.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class HomePageSignCalendarActivity$$ViewBinder<T extends HomePageSignCalendarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if any of these ids is missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.home_sign_calendar, "field 'signCalendar'");
    target.signCalendar = finder.castView(view, R.id.home_sign_calendar, "field 'signCalendar'");
    view = finder.findRequiredView(source, R.id.supply_hint_text, "field 'supplyHintText'");
    target.supplyHintText = finder.castView(view, R.id.supply_hint_text, "field 'supplyHintText'");
    view = finder.findRequiredView(source, R.id.lottery_sign_btn, "field 'goLotteryButton' and method 'onLotteryClick'");
    target.goLotteryButton = finder.castView(view, R.id.lottery_sign_btn, "field 'goLotteryButton'");
    view.setOnClickListener(new LotteryClickListener(this, target));
    view = finder.findRequiredView(source, R.id.supply_sign_btn, "method 'onSupplySignClick'");
    view.setOnClickListener(new SupplySignClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.signCalendar = null;
    target.supplyHintText = null;
    target.goLotteryButton = null;
  }
}
