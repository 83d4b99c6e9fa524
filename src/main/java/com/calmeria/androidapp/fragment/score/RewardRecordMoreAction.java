/*
 * Rx success callback for a reward-record load-more: it ends the load-more indicator and gives the
 * next page's list and total page count to the activity's appendRecords.
 */
package com.calmeria.androidapp.fragment.score;

import com.calmeria.androidapp.data.ScoreListData;

import rx.functions.Action1;

class RewardRecordMoreAction implements Action1 {
    final Score_RewardRecordsActivity activity;

    RewardRecordMoreAction(Score_RewardRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        this.onMoreAwardsLoaded((ScoreListData)o);
    }

    public void onMoreAwardsLoaded(ScoreListData data) {
        activity.mSwipeRefreshLayout.setLoadingMore(false);
        activity.appendRecords(data.data.list, data.data.totalPage);
    }

}
