/*
 * Rx success callback for a consume-record load-more: it ends the load-more indicator and gives
 * the next page's list and total page count to the activity to append.
 */
package com.calmeria.androidapp.fragment.score;

import com.calmeria.androidapp.data.ScoreListData;

import rx.functions.Action1;

class ConsumeRecordMoreAction implements Action1 {
    final Score_ConsumeRecordActivity activity;

    ConsumeRecordMoreAction(Score_ConsumeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        this.onMoreRecordsLoaded((ScoreListData)o);
    }

    public void onMoreRecordsLoaded(ScoreListData data) {
        activity.mSwipeRefreshLayout.setLoadingMore(false);
        activity.appendRecords(data.data.list, data.data.totalPage);
    }

}
