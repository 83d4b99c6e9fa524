/*
 * Error callback for the activity's account request: it casts the received object to a Throwable
 * and only prints its stack trace, leaving the screen unchanged.
 */
package com.calmeria.androidapp.fragment.homepage;

import rx.functions.Action1;

class AccountErrorSubscriber implements Action1 {
  final HomePageFragmentActivity activity;

  AccountErrorSubscriber(HomePageFragmentActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Object o) {
    handleError((Throwable)o);
  }
  public void handleError(Throwable e) {
    e.printStackTrace();
  }
}
