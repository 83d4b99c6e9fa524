/*
 * Error handler for the recommend-data request: it prints the stack trace and sets dataLoaded, so
 * lazyLoad will not fetch again after a failure.
 */
package com.calmeria.androidapp.fragment.recommend;

import rx.functions.Action1;

class ErrorAction implements Action1<Throwable> {
    final Recommend_MainFragment fragment;

    ErrorAction(Recommend_MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
        fragment.dataLoaded = true;
    }
}
