/*
 * Base for list screens with pull-to-refresh and load-more, where the activity is its own refresh,
 * load-more and task callback. onCreate wires the listeners and starts a refresh right away.
 * onResult and onError end the refresh animation for any key, and the empty-state methods switch
 * both gestures along with the empty layout.
 */
package com.calmeria.androidapp.fragment.activitys.base;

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

public abstract class SwipeRefreshBaseActivity extends BaseToolbarActivity implements TaskCallback, OnRefreshListener, OnLoadMoreListener {

    /**
     * Posted through the swipe layout, so the runnable runs on the UI thread after the current
     * onCreate work finishes.
     */
    protected void refreshData() {
        mSwipeRefreshLayout.post(new StartRefreshActivityRunnable(this));
    }

    @Bind(R.id.swipe_target)
    protected ListView mListView;

    @Bind(R.id.fragment_no_data_layout)
    public RelativeLayout mEmptyLayout;

    @Bind(R.id.load_no_data_img)
    protected ImageView emptyImageView;

    @Bind(R.id.load_no_data_text)
    protected TextView emptyTextView;

    @Bind(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mSwipeRefreshLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        // Registering this activity as both listeners means subclasses receive onRefresh and
        // onLoadMore.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);
        refreshData();
    }

    @Override
    public void onResult(int key, Object object) {
        // Only a running refresh is stopped; the key is not checked.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(int key) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The empty state turns off pull-to-refresh and load-more so the gestures cannot fire over it.
     */
    protected void showEmptyLayout() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshEnabled(false);
        mSwipeRefreshLayout.setLoadMoreEnabled(false);
    }

    public void showEmptyLayoutWithIcon(int icon, int text) {
        emptyImageView.setImageResource(icon);
        emptyTextView.setText(getText(text));
        mEmptyLayout.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshEnabled(false);
        mSwipeRefreshLayout.setLoadMoreEnabled(false);
    }

    /**
     * Turns both gestures back on, including load-more even if enableLoadMore(false) was set
     * earlier.
     */
    public void hideEmptyLayout() {
        mEmptyLayout.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshEnabled(true);
        mSwipeRefreshLayout.setLoadMoreEnabled(true);
    }

    protected void enableLoadMore(boolean enable) {
        mSwipeRefreshLayout.setLoadMoreEnabled(enable);
    }

    protected boolean isRefreshing() {
        return mSwipeRefreshLayout.isRefreshing();
    }

    protected void stopRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
