/*
 * Swipe-to-refresh list of experience money entries, which is welfare type 1, with paging and with
 * join and redeem actions for each entry. Refresh and load more both call getMyWelfare with the
 * shared page counter. showTiyanjinList and appendTiyanjinList keep tiyanjinList and the adapter
 * in step, and they leave load more on while page differs from totalPage. Item taps go through
 * TiyanjinItemClickListener, which chooses join or redeem by status. Each request's subscription
 * is registered with the activity through addSubscription.
 */
package com.calmeria.androidapp.fragment.person;

import android.os.Bundle;
import android.view.View;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.app.ApiProvider;
import com.calmeria.androidapp.data.entities.Tiyanjin;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;
import com.calmeria.androidapp.fragment.activitys.base.SwipeRefreshBaseFragment;
import com.calmeria.androidapp.widget.customdialog.WelfareToastDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 体验金
 */
public class TiyanjinListFragment extends SwipeRefreshBaseFragment {

    /**
     * Backing copy of the shown entries: showTiyanjinList clears and refills it, and
     * appendTiyanjinList adds to it alongside the adapter.
     */
    private List<Tiyanjin> tiyanjinList = new ArrayList<>();
    /**
     * Last page number requested. loadFirstPage resets it to 1 and loadNextPage increments it
     * before sending, so while a request is pending it is one ahead of the loaded data.
     */
    int page;
    private int pageSize = ApiProvider.PAGE_SIZE;

    private BaseListAdapter<Tiyanjin> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.person_fragment_listview_layout;
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        // The adapter is created only once, so a rebuilt view reattaches the same adapter with its
        // rows.
        if (adapter == null) {
            adapter = new TiyanjinAdapter(this, activity, R.layout.welfare_tyj_item_layout);
        }
        mListView.setAdapter(adapter);
    }

    /**
     * 取出第一页
     */
    final void loadFirstPage() {
        // Resetting here makes a refresh after several load-more pages start over at page 1.
        page = 1;
        // Arguments are (type, currentPage, pageSize); type 1 is the experience money.
        Subscription subscription = BaseActivity.dataSource.getMyWelfare(1, page, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new TiyanjinLoadSuccessAction(this),
                        new TiyanjinLoadErrorAction(this)
                );
        activity.addSubscription(subscription);
    }

    /**
     * 参与体验金活动
     *
     * @param tiyanjin 体验金数据
     */
    private void joinActivity(final Tiyanjin tiyanjin) {

        // The activity code picks the entry to join, and the success action also receives the
        // entry itself.
        Subscription joinSubscription = BaseActivity.dataSource.doVirtualInvest(tiyanjin.activityCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new TiyanjinActionSuccessAction(this, tiyanjin),
                        new TiyanjinActionErrorAction(this)
                );
        activity.addSubscription(joinSubscription);
    }

    /**
     * 领取体验金
     *
     * @param activityCode 活动代码
     */
    private void redeemActivity(final String activityCode) {

        // Redeem responses go to the result action and errors to the log action.
        Subscription subscription = BaseActivity.dataSource.drawExperienceIncome(activityCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new TiyanjinRedeemResultAction(this),
                        new TiyanjinActionErrorLogAction(this)
                );
        activity.addSubscription(subscription);
    }

    /**
     * 取下一页
     */
    private void loadNextPage() {
        // Page is increased before the request; TiyanjinLoadMoreErrorAction rolls it back.
        Subscription subscription = BaseActivity.dataSource.getMyWelfare(1, ++page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new TiyanjinLoadMoreSuccessAction(this),
                        new TiyanjinLoadMoreErrorAction(this)
                );
        activity.addSubscription(subscription);
    }

    /**
     * 显示体验金列表
     */
    void showTiyanjinList(List<Tiyanjin> items, int totalPage) {

        // An empty or null first page shows the empty-state image and text and returns early, so
        // tiyanjinList and the adapter keep their old rows.
        if (null == items || items.size() == 0) {
            showEmptyLayoutWithImage(R.mipmap.default_bg_annbaby_terrible, R.string.person_tiyanjin_empty_text);
            return;
        }

        // Load more stays on while the last requested page is not the last page.
        setLoadMoreEnabled(totalPage != page);

        // Items are copied into tiyanjinList rather than held, so later appends never write into
        // the caller's list.
        tiyanjinList.clear();
        for (Tiyanjin tiyanjin : items) {
            tiyanjinList.add(tiyanjin);
        }
        adapter.replaceAll(tiyanjinList);
    }

    /**
     * 追加体验金列表
     */
    final void appendTiyanjinList(List<Tiyanjin> items, int totalPage) {

        // An empty or null further page is taken as the end: load more is turned off and nothing
        // is added.
        if (null == items || items.size() == 0) {
            setLoadMoreEnabled(false);
            return;
        }

        // For example, page 3 of totalPage 3 turns load more off, while page 2 of 3 keeps it on.
        setLoadMoreEnabled(totalPage != page);

        for (Tiyanjin tiyanjin : items) {
            tiyanjinList.add(tiyanjin);
        }
        // Only the new items go to the adapter, while tiyanjinList gains the same entries.
        adapter.addAll(items);
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    void showInvestmentToast(int investmentLimit) {
        WelfareToastDialog tiyanjinToast = new WelfareToastDialog(activity);
        // The limit is placed inside a fixed message, and the line break splits the toast over two
        // lines.
        tiyanjinToast.setMessage("投资满" + investmentLimit + "元\n才能拿到体验金收益哦");
        tiyanjinToast.show();
    }

    /**
     * Per-row click handler that holds the entry it was made for, so a tap acts on that entry.
     */
    class TiyanjinItemClickListener implements View.OnClickListener {

        private Tiyanjin tiyanjin;

        public TiyanjinItemClickListener(Tiyanjin tiyanjin) {
            this.tiyanjin = tiyanjin;
        }

        @Override
        public void onClick(View v) {

            // Status 0 joins the activity and status 1 redeems it by its code; any other status
            // ignores the tap.
            if (tiyanjin.status == 0) { // 可参加

                joinActivity(this.tiyanjin);

            } else if (tiyanjin.status == 1) {

                redeemActivity(tiyanjin.activityCode);
            }
        }
    }
}
