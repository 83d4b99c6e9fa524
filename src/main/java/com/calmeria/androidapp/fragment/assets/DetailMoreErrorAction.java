package com.calmeria.androidapp.fragment.assets;

import rx.functions.Action1;

/**
 * Failure of a further bill page: stops the load-more spinner, rolls the page back and logs.
 */
class DetailMoreErrorAction implements Action1<Throwable> {
    final Assets_DetailActivity activity;

    DetailMoreErrorAction(Assets_DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        onMoreError(throwable);
    }

    public void onMoreError(Throwable e) {
        activity.mSwipeRefreshLayout.setLoadingMore(false);
        activity.pageIndex--;
        e.printStackTrace();
    }
}
