package com.calmeria.androidapp.fragment.homepage;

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
   * A transport failure only dismisses the dialog; the checked dates and hint are kept.
   */
  public void handleSupplyError(Throwable throwable) {
    activity.hideProgressDialog();
  }
}
