/*
 * Rx callback for a SignData result: each emission closes the host activity's progress dialog and
 * then passes the data to handleSignResult.
 */
package com.calmeria.androidapp.fragment.activitys.base;

import com.calmeria.androidapp.data.SignData;

import rx.functions.Action1;

class SignDataAction implements Action1<SignData> {
    final BaseActivity activity;
    SignDataAction(BaseActivity activity){
      this.activity = activity;
    }


    @Override
    public void call(SignData signData) {
        handleSign(signData);
    }

    public void handleSign(SignData signData) {
        activity.hideProgressDialog();
        activity.handleSignResult(signData);
    }
}
