package com.calmeria.androidapp.fragment.homepage;

import com.calmeria.androidapp.data.SignData;
import com.calmeria.androidapp.util.AccountInfo;
import com.calmeria.androidapp.widget.customdialog.SignToastDialog;

import rx.functions.Action1;

class SignResultSubscriber implements Action1 {
  final HomePageMainFragment fragment;

  SignResultSubscriber(HomePageMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void call(Object o) {
    handleSignResult((SignData)o);
  }
  public void handleSignResult(SignData signData) {
    // The dialog also shows when a reward is still pending, but only for a reply without error.
    // The pending flag is then cleared.
    if (signData.errorCode == 0 && (signData.data.result || AccountInfo.isSignRewardPending(fragment.activity))) {
      new SignToastDialog(fragment.activity).setScore(signData.data.addPoints).setDays(signData.data.continuousDays).show();
      AccountInfo.setSignRewardPending(fragment.activity, false);
    }
  }
}
