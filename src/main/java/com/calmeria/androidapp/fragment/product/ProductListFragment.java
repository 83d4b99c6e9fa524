/*
 * Shows one product type as a paged pull-to-refresh list, with the type taken from the arguments
 * that newInstance sets. After a network check, onRefresh requests page 1 and onLoadMore requests
 * the next page. The results go to ProductListRefreshAction and ProductListLoadMoreAction;
 * showProducts replaces the rows and appendProducts adds to them. The page counter is shared by
 * the loaders and those two methods. A refresh event from the RxBus, subscribed between onStart
 * and onStop, and every onResume both go through refreshIfHasOpenProduct.
 */
package com.calmeria.androidapp.fragment.product;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.OnItemClick;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.app.ApiProvider;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.data.entities.Product;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;
import com.calmeria.androidapp.fragment.activitys.base.SwipeRefreshBaseFragment;
import com.calmeria.androidapp.model.RxBus;
import com.calmeria.androidapp.widget.swipeloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductListFragment extends SwipeRefreshBaseFragment {

    public final static String EVENT_PRODUCT_REFRESH = "product_refresh";

    public static final String ARG_PRODUCT_TYPE = "product_type";

    /**
     * Gates refreshIfHasOpenProduct together with dataLoaded; both must be true before a refresh event does
     * anything.
     */
    boolean hasOpenProduct;
    private BaseListAdapter<Product> adapter;
    private List<Product> products = new ArrayList<>();

    /**
     * The page counter starts at 1. loadFirstPage resets it to 1, loadNextPage raises it, and
     * showProducts and appendProducts compare it with the server's total page count.
     */
    int page = 1, pageSize = ApiProvider.PAGE_SIZE;

    private int productType;

    public ProductListFragment() {
    }

    public static ProductListFragment newInstance(int productType) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PRODUCT_TYPE, productType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            productType = bundle.getInt(ARG_PRODUCT_TYPE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfHasOpenProduct();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registered in onStart and unregistered in onStop, so each start holds one registration.
        registerRefreshEvent();
    }

    private void registerRefreshEvent() {
        RxBus.getInstance().<String>register(EVENT_PRODUCT_REFRESH)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshOnEvent(this));

    }

    @Override
    public int getLayoutId() {
        return R.layout.person_fragment_listview_layout;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        // The adapter is kept in a field across view recreation, so a rebuilt view gets the same
        // adapter and its rows back.
        if (adapter == null) {
            adapter = new ProductListAdapter(this, activity, R.layout.homepage_product_row_item);
        }

        mSwipeRefreshLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        mListView = (ListView) rootView.findViewById(R.id.swipe_target);

        mListView.setAdapter(adapter);

        // The refresh layout is shown only while no load has succeeded yet; dataLoaded comes from
        // the base class.
        if (!dataLoaded) {
            showRefreshLayout();
        }
    }

    private void loadFirstPage() {
        page = 1;
        // Requests page 1 directly. The subscription is handed to addSubscription, and the result
        // is delivered on the main thread.
        addSubscription(BaseActivity.dataSource.getProductList(1, pageSize, productType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductListRefreshAction(this), new ProductListRefreshErrorAction(this)));
    }

    private void loadNextPage() {
        // The counter moves before the request; the error action moves it back.
        page++;
        addSubscription(BaseActivity.dataSource.getProductList(page, pageSize, productType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductListLoadMoreAction(this), new ProductListLoadMoreErrorAction(this)));
    }


    void showProducts(List<Product> productList, int totalPage) {
        showContentLayout();
        // An empty or null result shows the empty-state image and returns early. The old rows and
        // the load-more setting stay as they were.
        if (productList == null || productList.size() == 0) {
            showEmptyLayoutWithImage(R.mipmap.default_bg_annbaby_fly, R.string.default_no_data);
            return;
        }
        // Load more stays on only while the total page count differs from the current counter.
        setLoadMoreEnabled(totalPage != page);
        mEmptyLayout.setVisibility(View.INVISIBLE);

        // Refills the fragment's own list and gives it to the adapter; later calls to
        // appendProducts add to this same list.
        products.clear();
        for (Product product : productList) {
            products.add(product);
        }
        adapter.setData(products);
    }

    final void appendProducts(List<Product> productList, int totalPage) {
        // An empty or null next page is read as the end of the data, so load more turns off.
        if (productList == null || productList.size() == 0) {
            setLoadMoreEnabled(false);
            return;
        }

        // For example, with a total of 3 pages, loading page 3 makes the counter equal 3 and turns
        // load more off; after page 2 it stays on.
        setLoadMoreEnabled(totalPage != page);
        for (Product product : productList) {
            products.add(product);
        }
        adapter.addData(productList);
    }

    @OnItemClick(R.id.swipe_target)
    void onItemClick(int position) {
        // The position indexes the adapter's rows, which are the products shown or appended so
        // far.
        Product product = adapter.getItem(position);
        // Products of type 22 open only while their status is 0 or 1
        if (product.productType == Product.TYPE_JBP && product.status != 0 && product.status != 1) {
            return;
        }
        ProductDetailActivity.start(activity, product);
    }

    @Override
    public void onLoadMore() {
        // Without a network connection, the load-more spinner stops and the page counter stays
        // unchanged, because loadNextPage is never called.
        if (activity.checkNetwork()) {
            loadNextPage();
        } else {
            mSwipeRefreshLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        if (activity.checkNetwork()) {
            loadFirstPage();
        } else {
            // Without a network connection, the spinner stops and the content layout is shown,
            // with no request made.
            mSwipeRefreshLayout.setRefreshing(false);
            showContentLayout();
        }
    }

    /**
     * Called from onResume and by each refresh event from the bus; autoRefresh comes from the base
     * class.
     */
    final void refreshIfHasOpenProduct() {
        if (hasOpenProduct && dataLoaded) {
            autoRefresh();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Pairs with registerRefreshEvent in onStart. A stopped fragment gets no refresh events,
        // and the onResume check covers reloading after it returns.
        RxBus.getInstance().unregister(EVENT_PRODUCT_REFRESH);
    }

    /**
     * Opens the detail screen for the product given at construction. Unlike onItemClick, it does
     * not check the product's status first.
     */
    class ItemClickListener implements View.OnClickListener {
        private Product product;

        public ItemClickListener(Product p) {
            product = p;
        }

        @Override
        public void onClick(View v) {
            ProductDetailActivity.start(activity, product);
        }
    }

}
