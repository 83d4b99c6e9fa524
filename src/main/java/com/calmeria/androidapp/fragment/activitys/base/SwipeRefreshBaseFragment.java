/*
 * Adds pull-to-refresh and load-more on a SwipeToLoadLayout wrapping a ListView, plus an
 * empty-state panel and an animated loading panel. lazyLoad starts an automatic refresh only when
 * the view exists, the fragment is visible and dataLoaded is still false. onResult and onError
 * from TaskCallback both just stop the refresh spinner. onPause stops both refresh and load-more,
 * so no indicator is left running.
 */
package com.calmeria.androidapp.fragment.activitys.base;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.callback.TaskCallback;
import com.calmeria.androidapp.widget.swipeloadlayout.OnLoadMoreListener;
import com.calmeria.androidapp.widget.swipeloadlayout.OnRefreshListener;
import com.calmeria.androidapp.widget.swipeloadlayout.SwipeToLoadLayout;

import rx.Subscription;

/***
 * 具备下拉刷新和分页功能
 */
public abstract class SwipeRefreshBaseFragment extends BaseFragment implements
        TaskCallback, OnRefreshListener, OnLoadMoreListener{

    @Bind(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeRefreshLayout;
    @Bind(R.id.swipe_target)
    protected ListView mListView;

    @Bind(R.id.fragment_no_data_layout)
    protected RelativeLayout mEmptyLayout;
    @Bind(R.id.load_no_data_img)
    protected ImageView emptyImageView;
    @Bind(R.id.load_no_data_text)
    protected TextView emptyTextView;
    @Bind(R.id.load_no_data_view)
    protected View emptyUIView;

    @Bind(R.id.fragment_refresh_data_layout)
    protected RelativeLayout mRefreshLayout;
    @Bind(R.id.refresh_anbaby_img)
    protected ImageView refreshImgView;
    @Bind(R.id.refresh_hint_text)
    protected TextView refreshHint;

    /**
     * Taken from refreshImgView's background, which must be an AnimationDrawable or initViews
     * fails the cast. showRefreshLayout starts it and showContentLayout stops it.
     */
    private AnimationDrawable refreshAnimation;

    /**
     * While true, lazyLoad does not trigger an automatic refresh.
     */
    public boolean dataLoaded;

    /**
     * Posting defers setRefreshing to the UI thread's queue. Nothing happens if the layout was
     * never bound.
     */
    protected void autoRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.post(new StartRefreshFragmentRunnable(this));
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        mSwipeRefreshLayout = (SwipeToLoadLayout) view
                .findViewById(R.id.swipeToLoadLayout);
        refreshImgView = (ImageView) view.findViewById(R.id.refresh_anbaby_img);
        mRefreshLayout = (RelativeLayout) view.findViewById(R.id.fragment_refresh_data_layout);
        mEmptyLayout = (RelativeLayout) view.findViewById(R.id.fragment_no_data_layout);
        // This fragment receives both the pull-down refresh and the pull-up load-more events.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);

        refreshAnimation = (AnimationDrawable) refreshImgView.getBackground();
    }

    @Override
    protected void lazyLoad() {
        // Example: if the visible hint arrives first, viewCreated is false and nothing happens.
        // onViewCreated then sets viewCreated and calls lazyLoad again, and it refreshes if
        // dataLoaded is still false.
        if (viewCreated && userVisible) {
            if (!dataLoaded) {
                autoRefresh();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mSwipeRefreshLayout.isLoadingMore()) {
            mSwipeRefreshLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onResult(int tag, Object data) {
        // tag and data are ignored here. An override that skips super leaves the spinner running.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(int tag) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    protected void addSubscription(Subscription subscription) {
        // The host activity owns the subscription. If activity is still null, the subscription is
        // not tracked at all.
        if (activity != null) {
            activity.addSubscription(subscription);
        }
    }

    protected void showEmptyLayout() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        // Both gestures are turned off so the empty list cannot be pulled. No method here turns
        // refresh back on.
        mSwipeRefreshLayout.setRefreshEnabled(false);
        mSwipeRefreshLayout.setLoadMoreEnabled(false);
    }

    protected void showEmptyLayoutWithImage(int resId, int str) {
        emptyImageView.setImageResource(resId);
        emptyTextView.setText(getText(str));
        mEmptyLayout.setVisibility(View.VISIBLE);
        // Unlike showEmptyLayout, this also hides the list layout while keeping its space
        // (INVISIBLE).
        mSwipeRefreshLayout.setVisibility(View.INVISIBLE);
        mSwipeRefreshLayout.setRefreshEnabled(false);
        mSwipeRefreshLayout.setLoadMoreEnabled(false);
    }

    protected void setEmptyUiVisible(boolean isVisible) {
        int visible = isVisible ? View.VISIBLE : View.GONE;
        emptyUIView.setVisibility(visible);
    }

    protected void showRefreshLayout() {
        mRefreshLayout.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setVisibility(View.INVISIBLE);
       if ( !refreshAnimation.isRunning()) {
           refreshAnimation.start();
       }
    }


    public void showContentLayout() {
        // Reverses showRefreshLayout: hides the loading panel, shows the list and stops the
        // animation.
        mRefreshLayout.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        refreshAnimation.stop();
    }

    protected void setLoadMoreEnabled(boolean loadMoreEnabled) {
        mSwipeRefreshLayout.setLoadMoreEnabled(loadMoreEnabled);
    }

    protected boolean isRefreshing() {
        return mSwipeRefreshLayout.isRefreshing();
    }

    protected void stopRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
