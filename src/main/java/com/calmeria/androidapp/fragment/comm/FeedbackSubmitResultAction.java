/*
 * Handles the feedback submit response. It first hides the progress dialog. On error code 0 it
 * shows a success toast and closes the activity; any other code shows the server's error message
 * as a toast.
 */
package com.calmeria.androidapp.fragment.comm;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.data.ActionData;

import rx.functions.Action1;

class FeedbackSubmitResultAction implements Action1<ActionData> {
    final FeedbackActivity activity;

    @Override
    public void call(ActionData bData) {
        handleSubmitResult(bData);
    }

    FeedbackSubmitResultAction(FeedbackActivity act) {
        this.activity = act;
    }

    public void handleSubmitResult(ActionData bData) {
        activity.hideProgressDialog();
        if (bData.errorCode == 0) {
            activity.showToastRes(R.string.feedback_submit_success);
            activity.finish();
        } else {
            activity.showToast(bData.errorMsg);
        }
    }
}
