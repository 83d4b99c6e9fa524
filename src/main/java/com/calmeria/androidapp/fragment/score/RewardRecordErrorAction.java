/*
 * Rx error callback for a reward-record refresh; it only stops the refresh spinner and drops the
 * Throwable.
 */
package com.calmeria.androidapp.fragment.score;

import rx.functions.Action1;

class RewardRecordErrorAction implements Action1 {
    final Score_RewardRecordsActivity activity;

    RewardRecordErrorAction(Score_RewardRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        this.onAwardsError((Throwable)o);
    }

    public void onAwardsError(Throwable e) {
        activity.mSwipeRefreshLayout.setRefreshing(false);
    }

}
