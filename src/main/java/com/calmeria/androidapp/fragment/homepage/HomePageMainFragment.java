/*
 * Shows the home tab's content: a banner header above a product list inside a swipe-to-load
 * layout, a scrolling notice line, and a plus menu that opens a QR code popup for a logged-in
 * user. Product data comes from getHomeProduct and is drawn by showProducts, which picks one of
 * three adapters by the list's size and product type. A sign request runs when the view is
 * created. RxBus scan and refresh events are handled on the main thread, and the host activity's
 * home tab posts the refresh event.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.data.entities.Message;
import com.calmeria.androidapp.data.entities.Product;
import com.calmeria.androidapp.fragment.activitys.CommAnjdWebView;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;
import com.calmeria.androidapp.fragment.activitys.base.BaseFragment;
import com.calmeria.androidapp.fragment.comm.LoginActivity;
import com.calmeria.androidapp.fragment.product.ProductDetailActivity;
import com.calmeria.androidapp.model.RxBus;
import com.calmeria.androidapp.widget.AutoTextView;
import com.calmeria.androidapp.widget.Kanner;
import com.calmeria.androidapp.widget.custompopwin.QrCodePopwin;
import com.calmeria.androidapp.widget.custompopwin.SelectAddMenuPopwin;
import com.calmeria.androidapp.widget.swipeloadlayout.OnRefreshListener;
import com.calmeria.androidapp.widget.swipeloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HomePageMainFragment extends BaseFragment implements OnRefreshListener {

    /**
     * Event key shared with HomePageFragmentActivity, whose home tab click posts it to trigger a
     * reload here.
     */
    public static final String REFRESH_EVENT = "home_refresh";

    /**
     * Backing list for the single-product and empty layouts; showProducts gives the detailed
     * adapter its own argument instead.
     */
    private List<Product> products = new ArrayList<>();
    private HomePageFragmentActivity hostActivity;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefreshLayout;

    BaseListAdapter<Product> productAdapter;

    @Bind(R.id.home_title_bar)
    RelativeLayout titleLayout;

    @Bind(R.id.home_atv_notice)
    AutoTextView mTextSwitcher;

    @Bind(R.id.swipe_target)
    ListView productListView;

    @Bind(R.id.plus_icon)
    ImageView plusMenu;

    private SelectAddMenuPopwin addMenuPopwin;

    @Override
    public int getLayoutId() {
        return R.layout.homepage_fragment_layout;
    }

    @Override
    public void initViews(View view, Bundle state) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The cast requires the host to be a HomePageFragmentActivity; any other host throws
        // ClassCastException.
        hostActivity = (HomePageFragmentActivity) activity;
        mSwipeRefreshLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);

        // The banner layout is inflated against the list without being attached, then added as the
        // header, which shifts every list position by one.
        View header = getLayoutInflater(savedInstanceState).inflate(R.layout.layout_view_kanner, productListView, false);
        bannerView = (Kanner) header.findViewById(R.id.kanner);
        bannerView.setOnItemClickListener(new BannerClickListener(this));
        productListView.addHeaderView(header);

        mTextSwitcher.setOnTextClickListener(new MessageItemClickListener(this));
        // Sign status is requested once per view creation, and only when checkNetwork passes.
        requestSign();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Bus subscriptions are made in onStart and released in onDestroyView; each start first
        // releases those of the start before, so a key has one subscription.
        subscribeScanEvents();
        subscribeRefreshEvents();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests a refresh once the host activity is created. startRefreshing posts it to the
        // swipe layout's queue instead of running it at once.
        startRefreshing();

    }

    /**
     * Does nothing while the swipe layout is null.
     */
    protected void startRefreshing() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.post(new RefreshingRunnable(this));
        }
    }

    List<Message> notices = new ArrayList<>();

    @OnClick(R.id.notice_icon)
    void onNoticeIconClick() {
        // The switcher's current index selects the notice. An index at or beyond the list size,
        // such as 0 with no notices loaded, opens nothing.
        int currentItem = mTextSwitcher.getCurrentItem();
        if (currentItem < notices.size()) {
            String linkUrl = notices.get(currentItem).content;
            // A notice with null content opens the web view with an empty link.
            if (linkUrl == null) linkUrl = "";

            CommAnjdWebView.start(activity, "消息内容", linkUrl);

        }

    }


    /**
     * Scan payloads are delivered to SchemeUrlHandler on the main thread.
     */
    private void subscribeScanEvents() {
        RxBus.getInstance().unregister("scan");
        RxBus.getInstance().register("scan")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SchemeUrlHandler(this));
    }

    private void subscribeRefreshEvents() {
        RxBus.getInstance().unregister(REFRESH_EVENT);
        RxBus.getInstance().register(REFRESH_EVENT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshSubscriber(this));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.getInstance().unregister("scan");
        RxBus.getInstance().unregister(REFRESH_EVENT);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the refresh indicator on every pause, and clears the load-more state only when it
        // is active.
        mSwipeRefreshLayout.setRefreshing(false);
        if (mSwipeRefreshLayout.isLoadingMore()) {
            mSwipeRefreshLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-in user's home data also reloads on resume; the refresh loads it for everyone.
        if (getUser() != null) {
            loadHomeData();
        }
        refreshIfReady();
    }

    private void loadHomeData() {

        // Results arrive on the main thread. HomeDataSubscriber gets the data,
        // RefreshErrorSubscriber gets any failure, and the subscription is registered with the
        // activity.
        Subscription subscription = BaseActivity.dataSource.getHomeProduct()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HomeDataSubscriber(this),
                        new RefreshErrorSubscriber(this));
        activity.addSubscription(subscription);

    }

    private void requestSign() {

        if (activity.checkNetwork()) {

            Subscription subscription = BaseActivity.dataSource.getSign()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SignResultSubscriber(this),
                            new HomeErrorSubscriber(this));
            hostActivity.addSubscription(subscription);
        }
    }


    Kanner bannerView;

    private void showSingleProduct(Product product) {
        if (product != null) {
            // Each call builds a new adapter and clears the shared list so it holds just this
            // product.
            productAdapter = new ProductItemBinder(this, activity, R.layout.homepage_product_fresh_layout);
            products.clear();
            products.add(product);
            productListView.setAdapter(productAdapter);
            productAdapter.setItems(products);
        }
    }

    void showProducts(List<Product> products) {

        // Three cases. Null or empty gives the empty layout. Exactly one product whose productType
        // is TYPE_XSB gives the single-product layout. Anything else, including one product of
        // another type, gives the detailed row list.
        if (products == null || products.size() == 0) {
            showEmptyProducts();
        } else if (products.size() == 1 && products.get(0).productType==Product.TYPE_XSB) {
            showSingleProduct(products.get(0));
        }else {
            productAdapter = new DetailedProductItemBinder(this, activity, R.layout.homepage_product_row_item);
            productListView.setAdapter(productAdapter);
            productAdapter.setItems(products);
        }

    }

    private void showEmptyProducts() {
        productAdapter = new EmptyProductBinder(this, activity,R.layout.homepage_product_empty_layout);
        products.clear();
        // One blank Product placeholder makes the adapter draw a single empty-state row.
        products.add(new Product());
        productListView.setAdapter(productAdapter);
        productAdapter.setItems(products);
    }

    @OnClick(R.id.plus_icon)
    void onPlusMenuClick() {
        // A fresh popup is built on each click and kept in addMenuPopwin so that
        // AddMenuClickListener can dismiss it.
        addMenuPopwin = new SelectAddMenuPopwin(activity, new AddMenuClickListener());
        addMenuPopwin.showMenuAt(plusMenu);
    }

    @Override
    public void onRefresh() {
        loadHomeData();
    }

    boolean  isResumed;
    boolean  isPageReady;

    /**
     * Refreshes only when both isPageReady and isResumed are true; both default to false.
     */
    final void refreshIfReady() {
        if (isPageReady && isResumed) {
            startRefreshing();
        }
    }

    @OnItemClick(R.id.swipe_target)
    void onItemClick(int position) {
        // Subtracts one for the banner header; position 0 is the header itself and opens nothing.
        if (position == 0) return;
        // For example, a tap on position 3 opens the adapter's item 2.
        Product product = productAdapter.getItem(position - 1);
        ProductDetailActivity.start(activity, product);

    }

    class ProductDetailClickListener implements View.OnClickListener {

        private Product product;

        public ProductDetailClickListener(Product product) {
            this.product = product;
        }

        @Override
        public void onClick(View v) {
            ProductDetailActivity.start(activity, product);
        }
    }

    /**
     * Delegates to the host's recommend tab handler, so the same login gate applies.
     */
    class RecommendTabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            hostActivity.btnRecommendClick();
        }
    }

    /**
     * Dismisses the plus menu first. It then opens login when there is no user, or otherwise shows
     * the QR code popup centred over the title bar.
     */
    private class AddMenuClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            addMenuPopwin.dismiss();
            if (getUser() == null) {
                LoginActivity.start(activity);
            } else {
                QrCodePopwin qrCodePopwin = new QrCodePopwin(activity);
                qrCodePopwin.showAtCenter(titleLayout);
            }
        }
    }

}
