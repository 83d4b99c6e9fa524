/*
 * Rx error callback for an exchange-record refresh; it only stops the refresh spinner, leaving
 * rows already shown and dropping the Throwable.
 */
package com.calmeria.androidapp.fragment.score;

import rx.functions.Action1;

class ExchangeRecordErrorAction implements Action1 {
    final Score_ExchangeRecordActivity activity;

    ExchangeRecordErrorAction(Score_ExchangeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        this.onGoodsError((Throwable)o);
    }

    public void onGoodsError(Throwable e) {
        activity.mSwipeRefreshLayout.setRefreshing(false);
    }

}
