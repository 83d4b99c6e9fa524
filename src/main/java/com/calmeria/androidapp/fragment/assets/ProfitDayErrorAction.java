/*
 * Error handler for the day income request. It only prints the stack trace, so the totals, the
 * list and the loaded flag keep their previous state.
 */
package com.calmeria.androidapp.fragment.assets;

import rx.functions.Action1;

class ProfitDayErrorAction implements Action1<Throwable> {
  final Assets_ProfitCalendarFragment fragment;

  ProfitDayErrorAction(Assets_ProfitCalendarFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void call(Throwable throwable) {
    onProfitDayError(throwable);
  }

  public void onProfitDayError(Throwable e) {
    e.printStackTrace();
  }
}
