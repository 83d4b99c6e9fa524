/*
 * Rx error callback for a failed exchange-record load-more; the Throwable itself is not used.
 */
package com.calmeria.androidapp.fragment.score;

import rx.functions.Action1;

class ExchangeRecordMoreErrorAction implements Action1 {
    final Score_ExchangeRecordActivity activity;

    ExchangeRecordMoreErrorAction(Score_ExchangeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        this.onMoreGoodsError((Throwable)o);
    }

    public void onMoreGoodsError(Throwable e) {
        // Steps pageIndex back by one, since none of the failed page's goods were appended.
        activity.pageIndex--;
        activity.mSwipeRefreshLayout.setLoadingMore(false);
    }

}
