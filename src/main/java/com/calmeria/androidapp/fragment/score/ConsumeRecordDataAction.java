/*
 * Rx success callback for the first page of consume records: it stops the pull-to-refresh spinner,
 * then hands the page's list and total page count to the activity to render.
 */
package com.calmeria.androidapp.fragment.score;

import com.calmeria.androidapp.data.ScoreListData;

import rx.functions.Action1;

class ConsumeRecordDataAction implements Action1 {
    final Score_ConsumeRecordActivity activity;

    ConsumeRecordDataAction(Score_ConsumeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        this.onRecordsLoaded((ScoreListData)o);
    }

    public void onRecordsLoaded(ScoreListData data) {
        activity.mSwipeRefreshLayout.setRefreshing(false);
        activity.renderRecords(data.data.list, data.data.totalPage);
    }

}
