/*
 * Posted by autoRefresh through the layout's queue, so the fragment's refresh indicator is
 * switched on later on the UI thread.
 */
package com.calmeria.androidapp.fragment.activitys.base;

class StartRefreshFragmentRunnable implements Runnable {
    final SwipeRefreshBaseFragment fragment;
    StartRefreshFragmentRunnable(SwipeRefreshBaseFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void run() {
        fragment.mSwipeRefreshLayout.setRefreshing(true);
    }
}
