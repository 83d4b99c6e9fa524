/*
 * On each click of the status reminder, asks the detail activity to call redirectAfterLogin. The
 * Void event value is ignored.
 */
package com.calmeria.androidapp.fragment.product;

import rx.functions.Action1;

class StatusRemindClickAction implements Action1<Void> {
    final ProductDetailActivity activity;

    StatusRemindClickAction(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void t) {
        onStatusRemindClick(t);
    }

    public void onStatusRemindClick(Void aVoid) {
        activity.redirectAfterLogin();
    }
}
