/*
 * Result callback for the borrow submission: it hides the progress dialog first, whatever the
 * outcome, then branches on the server's error code.
 */
package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.app.AppConstants;
import com.calmeria.androidapp.data.ActionData;
import com.calmeria.androidapp.model.RxBus;

import rx.functions.Action1;

class BorrowSubmitResultAction implements Action1 {

    private final Person_BorrowingActivity activity;

    BorrowSubmitResultAction(Person_BorrowingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        handleResult((ActionData) o);
    }

    public void handleResult(ActionData data) {
        activity.hideProgressDialog();
        // On success it toasts, posts Person_LoansListActivity.LOAN_REFRESH_KEY on RxBus for its
        // subscribers and finishes the activity; any other code toasts the server's errorMsg and
        // leaves the form open.
        if (data.errorCode == AppConstants.ResultCode.success) {
            activity.showToast("提交成功");
            RxBus.getInstance().post(Person_LoansListActivity.LOAN_REFRESH_KEY);
            activity.finish();
        } else {
            activity.showToast(data.errorMsg);
        }
    }
}
