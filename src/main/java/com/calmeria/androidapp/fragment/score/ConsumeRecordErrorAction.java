/*
 * Rx error callback for a consume-record refresh; it only stops the refresh spinner, so rows
 * already shown stay and the Throwable is dropped.
 */
package com.calmeria.androidapp.fragment.score;

import rx.functions.Action1;

class ConsumeRecordErrorAction implements Action1 {
    final Score_ConsumeRecordActivity activity;

    ConsumeRecordErrorAction(Score_ConsumeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        this.onRecordsError((Throwable)o);
    }

    public void onRecordsError(Throwable e) {
        activity.mSwipeRefreshLayout.setRefreshing(false);
    }

}
