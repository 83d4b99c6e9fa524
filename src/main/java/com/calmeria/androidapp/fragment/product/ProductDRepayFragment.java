/*
 * Shows a paged repayment schedule of DRepay rows for one product. newInstance puts the product
 * number and a repayment label into the arguments, and onAttach reads both back. initViews builds
 * a header that shows the label, attaches the adapter and switches loading on; loadPage, an
 * override from NestedListFragment, starts the first or the next page through the shared data
 * source, observed on the main thread and registered with the activity. handleFirstPage and
 * handleNextPage take a page of rows with its total page count, fill the repayments list and the
 * adapter, and decide whether more pages may be loaded.
 */
package com.calmeria.androidapp.fragment.product;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.app.ApiProvider;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.data.entities.DRepay;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;
import com.broil.support.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ProductDRepayFragment extends NestedListFragment {

    public static final String PRODUCT_NO_KEY = "productNo";
    public static final String REPAYMENT_KEY = "repayment";

    public static ProductDRepayFragment newInstance(String productNo,String repayment) {

        Bundle args = new Bundle();
        args.putString(PRODUCT_NO_KEY, productNo);
        args.putString(REPAYMENT_KEY, repayment);

        ProductDRepayFragment fragment = new ProductDRepayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Bind(R.id.fragment_listview)
    ListView mListView;

    private String productNo;
    /**
     * Text shown inside the parentheses of the header label; null when there are no arguments.
     */
    private String repayment;

    private BaseListAdapter<DRepay> adapter;

    private List<DRepay> repayments = new ArrayList<>();
    /**
     * Number of the last requested page, counted from 1; loadFirstPage resets it to 1 and
     * loadNextPage raises it before each request.
     */
    int page = 1;
    private int pageSize = ApiProvider.PAGE_SIZE;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        Bundle args = getArguments();
        if(args != null){
            productNo = args.getString(PRODUCT_NO_KEY);
            repayment = args.getString(REPAYMENT_KEY);
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        View headView = LayoutInflater.from(activity).inflate(R.layout.layout_product_repayment_header, mListView, false);
        TextView repaymentView = (TextView) headView.findViewById(R.id.tv_repayment);
        // String concatenation puts the label inside parentheses after a fixed prefix, so a
        // repayment of "monthly" ends in "(monthly)", and a null repayment shows as "(null)".
        repaymentView.setText("还款计划("+this.repayment+")");
        // The host activity must be a ProductDetailActivity, otherwise this cast throws
        // ClassCastException.
        this.detailActivity = (ProductDetailActivity) activity;
        // The header and the adapter are attached only when the adapter is created; on a later
        // call with the adapter already built, neither is attached to mListView.
        if (adapter == null) {
            adapter = new ProductDRepayAdapter(this,activity, R.layout.product_repayment_item_layout);
            mListView.addHeaderView(headView);
            mListView.setAdapter(adapter);
        }
        // Loading more is switched on each time the view is set up, before any page has arrived;
        // the handlers below switch it off again once the data shows no further pages.
        setLoadMoreEnabled(true);
    }

    @Override
    protected void loadPage(int currentPage) {

        // Only 0 and 1 are handled: 0 restarts at page one, 1 asks for the following page, and any
        // other value requests nothing.
        if(currentPage == 0){
            loadFirstPage();
        }else if( currentPage == 1){
            loadNextPage();
        }
    }

    private void loadFirstPage(){

        // Resetting page first makes the request and the later totalPage check both use page 1.
        page = 1;

        Subscription subscription = BaseActivity.dataSource.getRepaymentList(productNo, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductDRepaySuccessAction(this), new ProductDRepayErrorAction(this));
        activity.addSubscription(subscription);
    }

    private void loadNextPage(){

        // page is raised before the request; the error action lowers it again.
        Subscription subscription = BaseActivity.dataSource.getRepaymentList(productNo,++page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductDRepayRefreshAction(this),new ProductDRepayRefreshErrorAction(this));
        activity.addSubscription(subscription);
    }

    /**
     * 处理首次加载
     */
    void handleFirstPage(List<DRepay> list,int totalPage){

        // A null or empty first page clears the rows, shows an empty schedule and stops further
        // loading.
        if(list == null || list.size() == 0){
            setLoadMoreEnabled(false);
            repayments.clear();
            adapter.setData(repayments);
        }else {
            LogUtils.d("totalPage="+totalPage+";mPage="+page);
            // More pages remain while page differs from totalPage: with page 1 and totalPage 4
            // loading stays on, with totalPage 1 it is turned off.
            setLoadMoreEnabled(totalPage != page);

            // The first page replaces any earlier rows rather than adding to them.
            repayments.clear();
            for (DRepay repay : list) {
                repayments.add(repay);
            }
            adapter.setData(repayments);
        }
    }

    /**
     * 处理后续加载
     */
    final void handleNextPage(List<DRepay> list,int totalPage){
        // A null or empty later page keeps the rows already shown and only stops further loading.
        if(list == null || list.size() == 0){
            setLoadMoreEnabled(false);
        }else {
            LogUtils.d("totalPage="+totalPage+";mPage="+page);
            // For example, after loading page 3 of 3 loading is turned off, while page 3 of 5
            // keeps it on.
            setLoadMoreEnabled(totalPage != page);

            for (DRepay repay : list) {
                repayments.add(repay);
            }
            adapter.addData(list);
        }
    }

}
