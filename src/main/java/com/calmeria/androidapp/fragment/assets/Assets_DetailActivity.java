/*
 * Shows a paged list of account bills that can be filtered by bill type, inside a swipe-refresh
 * list screen. A refresh calls loadFirstPage, which resets pageIndex to 1. Load-more calls
 * loadNextPage, which moves to the following page. Both request getAccountRecord with pageSize and
 * the current filterTypeId. Results come back on the main thread to action objects built with this
 * activity. showBills and appendBills keep the bills list and billAdapter in step. The toolbar's
 * right text opens a BillTypePopwin, but only once billTypes holds entries.
 */
package com.calmeria.androidapp.fragment.assets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.app.ApiProvider;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.data.entities.AssetsBill;
import com.calmeria.androidapp.data.entities.BillType;
import com.calmeria.androidapp.fragment.activitys.base.SwipeRefreshBaseActivity;
import com.calmeria.androidapp.widget.custompopwin.BillTypePopwin;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class Assets_DetailActivity extends SwipeRefreshBaseActivity {
    /**
     * Created in onCreate with the item layout; mListView comes from the base class.
     */
    private BaseListAdapter<AssetsBill> billAdapter;
    /**
     * Backing list for the screen: showBills replaces its contents and appendBills adds to them.
     */
    private List<AssetsBill> bills = new ArrayList<>();
    /**
     * Compared with the server's totalPage to decide whether load-more stays enabled.
     */
    int pageIndex;//第一页数值是1
    private int pageSize = ApiProvider.PAGE_SIZE;
    /**
     * Built lazily on the first toolbar click and then reused, so it keeps the billTypes list it
     * was given at that time.
     */
    BillTypePopwin filterPopWindow;
    List<BillType> billTypes = new ArrayList<>();
    /**
     * Sent with every page request; it starts at 0, the same id buildBillTypes gives its "all"
     * entry.
     */
    int filterTypeId;

    @Override
    public int getLayoutId() {
        return R.layout.person_fragment_listview_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitleRes(R.string.person_assets_detail);
        setRightTextRes(R.string.bill_filter);
        // Uses self as the context for the adapter.
        billAdapter = new BillAdapter(this, self, R.layout.assets_bill_item_layout);
        mListView.setAdapter(billAdapter);
    }

    /**
     * Registered through addSubscription, so the request belongs to the activity's subscriptions.
     */
    final void loadFirstPage() {
        pageIndex = 1;
        // Results are moved to the main thread because the actions update the list views.
        addSubscription(dataSource.getAccountRecord(pageIndex, pageSize, filterTypeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailBillAction(this), new DetailErrorAction(this)));
    }

    private void loadNextPage() {
        // Incremented before the request, so the first load-more asks for page 2; the error action
        // moves it back.
        pageIndex++;
        addSubscription(dataSource.getAccountRecord(pageIndex, pageSize, filterTypeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailMoreBillAction(this), new DetailMoreErrorAction(this)));
    }

    /**
     * Replaces the whole list with the first page; totalPage is compared with pageIndex to decide
     * whether more pages exist.
     */
    void showBills(List<AssetsBill> billsData, int totalPage) {
        // An empty first page shows the empty layout and returns, leaving bills, the adapter and
        // the load-more state unchanged.
        if (billsData == null || billsData.size() == 0) {
            showEmptyLayoutWithIcon(R.mipmap.default_bg_annbaby_fly, R.string.default_no_data);
            return;
        } else {
            // A page of another filter type ends an empty state shown before.
            hideEmptyLayout();
            // Load-more stays on while totalPage differs from the current page number, e.g.
            // totalPage 3 and pageIndex 1 keeps it enabled.
            enableLoadMore(totalPage != pageIndex);
        }
        // The list is cleared and refilled rather than replaced, so the adapter always receives
        // the same bills instance.
        bills .clear();
        for (AssetsBill bill : billsData) {
            bills .add(bill);
        }
        billAdapter.setItems(bills );//每次加载刷新所有的数据
    }

    /**
     * Adds a further page; pageIndex has already been advanced by loadNextPage.
     */
    final void appendBills(List<AssetsBill> billsList, int totalPage) {
        if (billsList == null || billsList.size() == 0) {
            // An empty page means there is nothing further, so load-more is turned off.
            enableLoadMore(false);
            return;
        } else {
            // For example, with totalPage 3, pageIndex reaches 3 after two load-mores, and that
            // disables further loading.
            enableLoadMore(totalPage != pageIndex);
        }
        // Records the page in bills and also hands the same page to the adapter.
        for (AssetsBill bill : billsList) {
            bills.add(bill);
        }
        billAdapter.addItems(billsList);//追加新的数据
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    public static void start(Activity context) {
        Intent starter = new Intent();
        starter.setClass(context, Assets_DetailActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onToolbarItemClick() {
        super.onToolbarItemClick();
        // Nothing happens until bill types are available, so an empty popup is never shown.
        if (billTypes == null || billTypes.size() == 0) {
            return;
        }
        if (filterPopWindow == null) {
            filterPopWindow = new BillTypePopwin(self, billTypes, new BillTypeClickListener(this));
        }
        filterPopWindow.showAsDropDownRight(toolbarView);
    }

    /**
     * Builds the filter menu: a fixed first entry with id 0, then one entry per distinct bill
     * type, in first-seen order.
     */
    private List<BillType> buildBillTypes(List<AssetsBill> billList) {
        List<BillType> billTypes = new ArrayList<>();
        BillType all = new BillType();
        all.id = 0;
        all.name = "全部";
        billTypes.add(all);
        for (AssetsBill bill : billList) {
            BillType billTypeValue = new BillType();
            billTypeValue.id = bill.type;
            billTypeValue.name = bill.typeFmt;
            // contains relies on BillType's equals, so how duplicates are detected depends on how
            // that class defines equality.
            if (!billTypes.contains(billTypeValue)) {
                billTypes.add(billTypeValue);
            }
        }
        return billTypes;
    }
}
