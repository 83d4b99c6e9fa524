/*
 * Rx success callback for the first page of reward records: it stops the refresh spinner and
 * passes the list and total page count to the activity's renderRecords.
 */
package com.calmeria.androidapp.fragment.score;

import com.calmeria.androidapp.data.ScoreListData;

import rx.functions.Action1;

class RewardRecordDataAction implements Action1 {
    final Score_RewardRecordsActivity activity;

    RewardRecordDataAction(Score_RewardRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        this.onAwardsLoaded((ScoreListData)o);
    }

    public void onAwardsLoaded(ScoreListData data) {
        activity.mSwipeRefreshLayout.setRefreshing(false);
        activity.renderRecords(data.data.list, data.data.totalPage);
    }

}
