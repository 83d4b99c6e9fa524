/*
 * Error callback for Rx subscriptions on the profit plan screen: call passes each Throwable to
 * onError, which only prints its stack trace.
 */
package com.calmeria.androidapp.fragment.assets;

import rx.functions.Action1;

class ErrorSubscriber implements Action1<Throwable> {

    final Assets_ProfitPlanActivity activity;

    ErrorSubscriber(Assets_ProfitPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        onError(throwable);
    }

    public void onError(Throwable throwable) {
        throwable.printStackTrace();
    }
}
