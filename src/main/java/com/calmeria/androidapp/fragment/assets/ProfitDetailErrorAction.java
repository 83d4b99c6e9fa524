/*
 * Error handler for the income detail request. It only prints the stack trace, leaving the list
 * and the empty text unchanged.
 */
package com.calmeria.androidapp.fragment.assets;

import rx.functions.Action1;

class ProfitDetailErrorAction implements Action1<Throwable> {
  final Assets_ProfitDetailActivity activity;

  ProfitDetailErrorAction(Assets_ProfitDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Throwable throwable) {
    onDetailError(throwable);
  }

  public void onDetailError(Throwable e) {
    e.printStackTrace();
  }
}
