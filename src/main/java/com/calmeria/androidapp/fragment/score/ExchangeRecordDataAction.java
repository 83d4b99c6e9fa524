/*
 * Rx success callback for the first page of exchange records: it stops the refresh spinner and
 * passes the goods list and total page count to the activity's renderGoods.
 */
package com.calmeria.androidapp.fragment.score;

import com.calmeria.androidapp.data.GoodsData;

import rx.functions.Action1;

class ExchangeRecordDataAction implements Action1 {
    final Score_ExchangeRecordActivity activity;

    ExchangeRecordDataAction(Score_ExchangeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        this.onGoodsLoaded((GoodsData)o);
    }

    public void onGoodsLoaded(GoodsData data) {
        activity.mSwipeRefreshLayout.setRefreshing(false);
        activity.renderGoods(data.data.list, data.data.totalPage);
    }

}
