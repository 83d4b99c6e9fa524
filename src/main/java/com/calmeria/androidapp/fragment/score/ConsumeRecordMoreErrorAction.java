/*
 * Rx error callback for a failed consume-record load-more; the Throwable itself is not used.
 */
package com.calmeria.androidapp.fragment.score;

import rx.functions.Action1;

class ConsumeRecordMoreErrorAction implements Action1 {
    final Score_ConsumeRecordActivity activity;

    ConsumeRecordMoreErrorAction(Score_ConsumeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        this.onMoreRecordsError((Throwable)o);
    }

    public void onMoreRecordsError(Throwable e) {
        // Steps pageIndex back by one, since none of the failed page's records were appended.
        activity.pageIndex--;
        activity.mSwipeRefreshLayout.setLoadingMore(false);
    }

}
