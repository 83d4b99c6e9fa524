/*
 * Error callback for loading sign data that hides the progress dialog so it does not stay on
 * screen, then prints the stack trace.
 */
package com.calmeria.androidapp.fragment.homepage;

import rx.functions.Action1;

class SignDataErrorSubscriber implements Action1 {
  final HomePageSignCalendarActivity activity;

  SignDataErrorSubscriber(HomePageSignCalendarActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Object o) {
    handleError((Throwable)o);
  }
  public void handleError(Throwable e) {
    activity.hideProgressDialog();
    e.printStackTrace();
  }
}
