/*
 * Shows a paged list of DPurchase records for one product, whose number reaches the fragment
 * through the arguments bundle built by newInstance. onAttach reads that number, and initViews
 * puts a header and an adapter on the list. loadPage, an override from NestedListFragment, starts
 * either a fresh first page or the next one; each request goes through the shared data source, is
 * observed on the main thread and is registered with the activity. handleFirstPage and
 * handleNextPage take a page of results with its total page count, fill the purchases list and the
 * adapter, and switch further loading on or off.
 */
package com.calmeria.androidapp.fragment.product;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.app.ApiProvider;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.data.entities.DPurchase;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ProductDBookingFragment extends NestedListFragment {

    public static final String PRODUCT_NO_KEY = "productNo";

    public static ProductDBookingFragment newInstance(String productNo) {

        Bundle args = new Bundle();
        args.putString(PRODUCT_NO_KEY, productNo);

        ProductDBookingFragment fragment = new ProductDBookingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Bind(R.id.fragment_listview)
    ListView mListView;

    private String productNo;

    private BaseListAdapter<DPurchase> adapter;

    private List<DPurchase> purchases = new ArrayList<>();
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
        // Without arguments productNo stays null and is passed to the requests as it is.
        if(args != null){
            productNo = args.getString(PRODUCT_NO_KEY);
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // The header is inflated against mListView without being attached, so it gets list layout
        // params; addHeaderView below attaches it on every call, while the adapter is built only
        // once.
        View headView = LayoutInflater.from(activity).inflate(R.layout.layout_product_booking_header, mListView, false);

        // Later calls reuse the existing adapter with whatever data it already holds.
        if (adapter == null) {
            adapter = new ProductDBookingAdapter(this,activity, R.layout.product_booking_item_layout);
        }
        // The host activity must be a ProductDetailActivity, otherwise this cast throws
        // ClassCastException.
        this.detailActivity = (ProductDetailActivity) activity;
        mListView.addHeaderView(headView);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void loadPage(int p) {

        // A p of 0 starts over from page one; any other value requests the page after the current
        // one.
        if(p == 0){
            loadFirstPage();
        }else{
            loadNextPage();
        }
    }

    private void loadFirstPage(){

        // Resetting page first makes the request and the later totalPage check both use page 1.
        page = 1;

        Subscription subscription = BaseActivity.dataSource.getInvestList(productNo, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductDBookingSuccessAction(this), new ProductDBookingErrorAction(this));
        activity.addSubscription(subscription);
    }

    private void loadNextPage(){

        // page is raised before the request; the error action lowers it again.
        Subscription subscription = BaseActivity.dataSource.getInvestList(productNo,++page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductDBookingRefreshAction(this),new ProductDBookingRefreshErrorAction(this));
        activity.addSubscription(subscription);
    }

    /**
     * 处理首次加载
     */
    void handleFirstPage(List<DPurchase> list,int totalPage){

        // A null or empty first page clears the rows, shows an empty list and stops further
        // loading.
        if(list == null || list.size() == 0){
            setLoadMoreEnabled(false);
            purchases.clear();
            adapter.setData(purchases);
        }else {
            // More pages remain while page differs from totalPage: with page 1 and totalPage 3
            // loading stays on, with totalPage 1 it is turned off.
            setLoadMoreEnabled(totalPage != page);

            // The first page replaces any earlier rows rather than adding to them.
            purchases.clear();
            for (DPurchase purchase : list) {
                purchases.add(purchase);
            }
            adapter.setData(purchases);
        }
    }

    /**
     * 处理后续加载
     */
    final void handleNextPage(List<DPurchase> list,int totalPage){
        // A null or empty later page keeps the rows already shown and only stops further loading.
        if(list == null || list.size() == 0){
            setLoadMoreEnabled(false);
        }else {
            // For example, after loading page 2 of 2 the check turns loading off, while page 2 of
            // 5 keeps it on.
            setLoadMoreEnabled(totalPage != page);

            for (DPurchase purchase : list) {
                purchases.add(purchase);
            }
            adapter.addData(list);
        }
    }

}
