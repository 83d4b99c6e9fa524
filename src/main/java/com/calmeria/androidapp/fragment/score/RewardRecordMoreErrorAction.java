/*
 * Rx error callback for a failed reward-record load-more; the Throwable itself is not used.
 */
package com.calmeria.androidapp.fragment.score;

import rx.functions.Action1;

class RewardRecordMoreErrorAction implements Action1 {
    final Score_RewardRecordsActivity activity;

    RewardRecordMoreErrorAction(Score_RewardRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        this.onMoreAwardsError((Throwable)o);
    }

    public void onMoreAwardsError(Throwable e) {
        // Steps pageIndex back by one, since none of the failed page's records were appended.
        activity.pageIndex--;
        activity.mSwipeRefreshLayout.setLoadingMore(false);
    }

}
