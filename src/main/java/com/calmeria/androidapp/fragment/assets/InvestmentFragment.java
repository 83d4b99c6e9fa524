/*
 * Lists the user's investments for one status, which newInstance stores in the arguments and
 * onAttach reads back. A pull to refresh calls loadFirstPage, and load-more calls loadNextPage.
 * Each call subscribes to getInvestRecords on the main thread with action objects that call back
 * into showInvestments or appendInvestments, which fill the investments list and the adapter. The
 * page field is shared with those actions: it is reset to 1 for a refresh, raised before each
 * further request, and lowered again by the further-page error action.
 */
package com.calmeria.androidapp.fragment.assets;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.data.entities.Investment;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;
import com.calmeria.androidapp.fragment.activitys.base.SwipeRefreshBaseFragment;
import com.calmeria.androidapp.widget.swipeloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 *  我的投资
 *
 */
public class InvestmentFragment extends SwipeRefreshBaseFragment
{

    private BaseListAdapter<Investment> adapter;
    public static final String INVEST_STATUS_KEY = "invest_status";

    /**
     * Status filter sent with every request; it stays 0 when the fragment has no arguments.
     * InvestmentAdapter also reads it to treat status 2 specially.
     */
    int investStatus;
    private List<Investment> investments = new ArrayList<>();
    /**
     * Page last requested, counted from 1.
     */
    int page = 1;

    public static InvestmentFragment newInstance(int investStatus)
    {
        InvestmentFragment fragment = new InvestmentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INVEST_STATUS_KEY, investStatus);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        Bundle bundle = getArguments();
        if (bundle != null)
        {
            investStatus = bundle.getInt(INVEST_STATUS_KEY);
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.person_fragment_listview_layout;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState)
    {
        super.initViews(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Created only while null, so running initViews again reuses the same adapter and its
        // rows.
        if (adapter == null)
        {
            adapter = new InvestmentAdapter(this, activity, R.layout.assets_invest_item_layout);
        }

        // 初始化刷新视图
        mSwipeRefreshLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        mListView = (ListView) rootView.findViewById(R.id.swipe_target);

        mListView.setAdapter(adapter);
    }


    private void loadFirstPage()
    {
        // 重置页码
        page = 1;
        // 请求投资列表
        Subscription subscription = BaseActivity.dataSource.getInvestRecords(1, investStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InvestmentLoadAction(this), new InvestmentLoadErrorAction(this));
        // The subscription is registered with the hosting activity, not with the fragment.
        activity.addSubscription(subscription);
    }

    private void loadNextPage()
    {
        // Incremented before the request; the error action moves it back.
        page++;
        Subscription subscription = BaseActivity.dataSource.getInvestRecords(page, investStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InvestmentMoreAction(this), new InvestmentMoreErrorAction(this));
        activity.addSubscription(subscription);
    }

    void showInvestments(List<Investment> list, int pageCount)
    {
        // 页数据为空时
        if (list == null || list.size() == 0)
        {
            // A null or empty first page shows the empty layout without clearing investments or
            // the adapter, so earlier rows remain.
            showEmptyLayoutWithImage(R.mipmap.default_bg_annbaby_sleep, R.string.investment_load_no_data);
            setEmptyUiVisible(true);
        }
        else
        {
            // Load-more stays on until the returned page count equals the current page. With a
            // count of 3, page 1 enables it and page 3 disables it. The list is cleared before
            // copying, so a refresh replaces earlier rows.
            setLoadMoreEnabled(pageCount == page ? false : true);

            // 清空数据
            investments.clear();
            // 追加数据
            for (Investment item : list)
            {
                investments.add(item);
            }
            adapter.setData(investments);
        }
    }

    final void appendInvestments(List<Investment> list, int pageCount) {
        // 页数据为空时
        if (list == null || list.size() == 0) {
            // An empty further page turns load-more off, and page keeps its raised value.
            setLoadMoreEnabled(false);
        } else {
            setLoadMoreEnabled(pageCount != page);
            // 追加数据
            for (Investment item : list) {
                investments.add(item);
            }
            // 追加数据
            adapter.addData(list);
        }
    }

    /**
     * Opens the income detail screen for one investment, using the values captured when its row
     * was bound.
     */
    class ProfitDetailClickListener implements View.OnClickListener
    {
        private String productNo;
        private String orderNo ;
        private double payMoney;

        public ProfitDetailClickListener(String productNo,String orderNo , double payMoney)
        {
            this.productNo = productNo;
            this.orderNo = orderNo;
            this.payMoney = payMoney;
        }

        @Override
        public void onClick(View v)
        {
            Assets_ProfitDetailActivity.start(activity, productNo, orderNo, payMoney);
        }
    }

    @Override
    public void onRefresh()
    {
        loadFirstPage();
    }

    @Override
    public void onLoadMore()
    {
        loadNextPage();
    }
}
