/*
 * Base for list pages shown inside the product detail pager. A tab-refresh listener is registered
 * on the RxBus in onActivityCreated and unregistered by event name in onDestroyView. lazyLoad
 * waits until the page is visible, its view exists and it has not loaded, then either sends a
 * logged-out user to login or asks the subclass for page 0. The load-more flag lives here and is
 * copied to detailActivity whenever it changes.
 */
package com.calmeria.androidapp.fragment.product;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.fragment.activitys.base.BaseFragment;
import com.calmeria.androidapp.fragment.comm.LoginActivity;
import com.calmeria.androidapp.model.RxBus;

import rx.android.schedulers.AndroidSchedulers;

public abstract class NestedListFragment extends BaseFragment {

    public final static String EVENT_TAB_REFRESH = "product_tab_refresh";

    public ProductDetailActivity detailActivity;

    /**
     * lazyLoad reads this flag, but nothing in this class sets it, so a subclass has to mark
     * itself loaded.
     */
    public boolean loaded;
    /**
     * 是否允许加载新数据
     */
    public boolean loadMoreEnabled = true;

    @Override
    public int getLayoutId() {
        return R.layout.product_fragment_nestedlistview_layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        RxBus.getInstance().<Integer>register(EVENT_TAB_REFRESH)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductListPageChangeAction(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.getInstance().unregister(EVENT_TAB_REFRESH);
    }

    @Override
    protected void lazyLoad() {
        // All three conditions must hold. For example, a visible page whose view is not created
        // yet does nothing and waits for a later lazyLoad call.
        if (userVisible && viewCreated && !loaded) {
            if (getUser() == null) {
                LoginActivity.start(activity);
            } else {
                loadPage(0);
            }
        }
    }

    protected abstract void loadPage(int pageNo);


    public void setLoadMoreEnabled(boolean b) {
        loadMoreEnabled = b;
        // detailActivity may not be set yet; the flag is still kept locally, and
        // PageChangeListener reads it through isLoadMoreEnabled.
        if (detailActivity != null) {
            detailActivity.setLoadMoreEnabled(loadMoreEnabled);
        }
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }
}
