/*
 * Rx callback for account data that casts each emission to AccountData and shows the activity's
 * unread icon only when the welfare count is above zero.
 */
package com.calmeria.androidapp.fragment.homepage;

import com.calmeria.androidapp.data.AccountData;

import rx.functions.Action1;

class AccountSubscriber implements Action1 {
  final HomePageFragmentActivity activity;

  AccountSubscriber(HomePageFragmentActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Object o) {
    handleAccount((AccountData)o);
  }
  public void handleAccount(AccountData accountData) {
    // A count of 0 or less hides the icon, so a later reply with no items clears it again.
    activity.setUnreadIconVisible(accountData.data.welfareCount > 0);
  }
}
