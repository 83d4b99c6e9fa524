/*
 * Success handler for the recommend-data request that renders the result on the main thread.
 */
package com.calmeria.androidapp.fragment.recommend;

import com.calmeria.androidapp.data.RecommendData;

import rx.functions.Action1;

class RecommendDataAction implements Action1<RecommendData> {
    final Recommend_MainFragment fragment;

    RecommendDataAction(Recommend_MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(RecommendData data) {
        // Only errorCode 0 marks the data loaded and renders it; any other code is ignored and
        // leaves dataLoaded unchanged, so a later lazyLoad fetches again.
        if (data.errorCode == 0) {
            fragment.dataLoaded = true;
            fragment.showRecommendInfo(data.data);
        }
    }
}
