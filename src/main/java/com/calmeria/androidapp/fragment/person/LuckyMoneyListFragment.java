/*
 * List screen that loads no data: its views start on the empty layout with its image and hint, and
 * pull-to-refresh and load-more each stop their own spinner at once without making a request.
 */
package com.calmeria.androidapp.fragment.person;

import android.os.Bundle;
import android.view.View;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.fragment.activitys.base.SwipeRefreshBaseFragment;

public class LuckyMoneyListFragment extends SwipeRefreshBaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.person_fragment_listview_layout;
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        showEmptyLayoutWithImage(R.mipmap.default_bg_annbaby_terrible, R.string.person_luckyMoney_empty_text);
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        mSwipeRefreshLayout.setLoadingMore(false);
    }
}
