/*
 * Handles the mobile-check response after hiding the progress dialog, and the meaning of error
 * code 0 depends on the activity's type.
 */
package com.calmeria.androidapp.fragment.comm;

import com.calmeria.androidapp.data.BaseData;

import rx.functions.Action1;

class RegisterVerifyResultAction implements Action1<BaseData> {
    final RegisterVerifyActivity activity;
    final String inviteCode;

    @Override
    public void call(BaseData baseData) {
        handleVerifyResult(baseData);
    }

    RegisterVerifyResultAction(RegisterVerifyActivity act, String inviteCode) {
        this.activity = act;
        this.inviteCode = inviteCode;
    }

    public void handleVerifyResult(BaseData baseData) {
        activity.hideProgressDialog();
        // With TYPE_REGISTER, code 0 moves on to RegisterActivity with the mobile number, invite
        // code and type, and a non-zero code shows the error message. With any other type the
        // roles swap: code 0 shows a fixed toast and a non-zero code moves on.
        if (activity.type == RegisterVerifyActivity.TYPE_REGISTER) {
            if (baseData.errorCode == 0) {
                RegisterActivity.start(activity.self, activity.mobile, inviteCode, activity.type);
            } else {
                activity.showToast(baseData.errorMsg);
            }
        } else {
            if (baseData.errorCode == 0) {
                activity.showToast("手机号未被注册");
            } else {
                RegisterActivity.start(activity.self, activity.mobile, inviteCode, activity.type);
            }
        }
    }
}
