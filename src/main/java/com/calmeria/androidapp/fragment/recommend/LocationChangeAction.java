/*
 * Subscriber for RxBus location-change events, registered in the fragment's onStart; each event
 * reloads recommend data using the province and city now stored.
 */
package com.calmeria.androidapp.fragment.recommend;

import rx.functions.Action1;

class LocationChangeAction implements Action1<String> {
    final Recommend_MainFragment fragment;

    LocationChangeAction(Recommend_MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(String event) {
        fragment.loadRecommendData();
    }
}
