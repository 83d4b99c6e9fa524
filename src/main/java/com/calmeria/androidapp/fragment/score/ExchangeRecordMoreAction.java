/*
 * Rx success callback for an exchange-record load-more: it ends the load-more indicator and gives
 * the next page's goods and total page count to the activity's appendGoods.
 */
package com.calmeria.androidapp.fragment.score;

import com.calmeria.androidapp.data.GoodsData;

import rx.functions.Action1;

class ExchangeRecordMoreAction implements Action1 {
    final Score_ExchangeRecordActivity activity;

    ExchangeRecordMoreAction(Score_ExchangeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        this.onMoreGoodsLoaded((GoodsData)o);
    }

    public void onMoreGoodsLoaded(GoodsData data) {
        activity.mSwipeRefreshLayout.setLoadingMore(false);
        activity.appendGoods(data.data.list, data.data.totalPage);
    }

}
