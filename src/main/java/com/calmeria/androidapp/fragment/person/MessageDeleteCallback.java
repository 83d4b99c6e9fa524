/*
 * Result handler for deleting one message. It keeps the list position that was chosen when the
 * request was made, and on success it removes that row from the activity's adapter.
 */
package com.calmeria.androidapp.fragment.person;

import android.text.TextUtils;

import com.calmeria.androidapp.app.AppConstants;
import com.calmeria.androidapp.data.ActionData;

import rx.functions.Action1;

class MessageDeleteCallback implements Action1<ActionData> {

    final Person_MessageActivity activity;
    final int position;

    MessageDeleteCallback(Person_MessageActivity target, int position) {
        activity = target;
        this.position = position;
    }

    @Override
    public void call(ActionData actionData) {
        handleActionResult(actionData);
    }

    public void handleActionResult(ActionData actionData) {
        // A failed result shows the server message only when that message is non-empty. The
        // progress dialog is hidden in either case.
        if (actionData.errorCode == AppConstants.ResultCode.success)
            activity.messageAdapter.removeItem(position);
        else if (!TextUtils.isEmpty(actionData.errorMsg))
            activity.showToast(actionData.errorMsg);
        activity.hideProgressDialog();
    }
}
