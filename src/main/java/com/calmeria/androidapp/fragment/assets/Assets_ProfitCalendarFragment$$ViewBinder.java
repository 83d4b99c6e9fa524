/*
 * Binds the views of Assets_ProfitCalendarFragment: the scroll container, calendar card, two money
 * texts, the list area, its list and the empty-data text. Each view is looked up in the source
 * view and cast to the field's type. A missing id or a wrong view type fails at bind time. unbind
 * clears every one of these fields so the fragment no longer holds views after its view is
 * destroyed.
 */
package com.calmeria.androidapp.fragment.assets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.widget.TextWithOne;
import com.calmeria.androidapp.widget.calendarcard.CalendarCard;

public class Assets_ProfitCalendarFragment$$ViewBinder<T extends com.calmeria.androidapp.fragment.assets.Assets_ProfitCalendarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The field named mScrollView is bound to the view with id rootView.
    view = finder.findRequiredView(source, R.id.rootView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.rootView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.profit_calendar, "field 'profitCalendar'");
    target.profitCalendar = finder.castView(view, R.id.profit_calendar, "field 'profitCalendar'");
    view = finder.findRequiredView(source, R.id.profit_tv_outer_money, "field 'profitOutText'");
    target.profitOutText = finder.castView(view, R.id.profit_tv_outer_money, "field 'profitOutText'");
    view = finder.findRequiredView(source, R.id.profit_tv_inner_money, "field 'profitInnerText'");
    target.profitInnerText = finder.castView(view, R.id.profit_tv_inner_money, "field 'profitInnerText'");
    view = finder.findRequiredView(source, R.id.profit_listView_layout, "field 'mListViewLayout'");
    target.mListViewLayout = finder.castView(view, R.id.profit_listView_layout, "field 'mListViewLayout'");
    view = finder.findRequiredView(source, R.id.profit_lv_date, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.profit_lv_date, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.profit_no_data, "field 'mEmptyDataText'");
    target.mEmptyDataText = finder.castView(view, R.id.profit_no_data, "field 'mEmptyDataText'");
  }

  /**
   * Every field assigned in bind is set back to null here, one for one.
   */
  @Override public void unbind(T target) {
    target.mScrollView = null;
    target.profitCalendar = null;
    target.profitOutText = null;
    target.profitInnerText = null;
    target.mListViewLayout = null;
    target.mListView = null;
    target.mEmptyDataText = null;
  }
}
