package com.calmeria.androidapp.fragment.homepage;

import com.calmeria.androidapp.R;

import rx.functions.Action1;

class SupplyErrorSubscriber implements Action1 {
  final HomePageSignCalendarActivity activity;

  SupplyErrorSubscriber(HomePageSignCalendarActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Object o) {
    handleSupplyError((Throwable)o);
  }
  /**
   * A transport failure dismisses the dialog and shows the network failure; the checked dates
   * and hint are kept.
   */
  public void handleSupplyError(Throwable throwable) {
    activity.hideProgressDialog();
    throwable.printStackTrace();
    activity.showToastRes(R.string.net_dialog_title);
  }
}
