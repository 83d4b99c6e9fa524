/*
 * Runnable, meant to be posted, that turns on the activity's swipe-refresh indicator when the UI
 * thread runs it later.
 */
package com.calmeria.androidapp.fragment.activitys.base;

class StartRefreshActivityRunnable implements Runnable {
    final SwipeRefreshBaseActivity activity;

    StartRefreshActivityRunnable(SwipeRefreshBaseActivity activity){
        this.activity =activity;
    }

    @Override
    public void run() {
        activity.mSwipeRefreshLayout.setRefreshing(true);
    }
}
