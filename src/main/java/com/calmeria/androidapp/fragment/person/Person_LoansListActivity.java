/*
 * Shows the list returned by getMyBorrowList, with pull-to-refresh, paged load-more and a button
 * that opens the borrowing screen. A refresh, from the gesture or from a loan_refresh bus post,
 * requests page 1 and replaces the rows. Each load-more requests the next page and appends to
 * them. Result actions call back into showLoans and appendLoans on the main thread. Both paths
 * share pageIndex, and comparing it with totalPage decides whether load-more stays enabled.
 */
package com.calmeria.androidapp.fragment.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.app.ApiProvider;
import com.calmeria.androidapp.data.entities.Loan;
import com.calmeria.androidapp.fragment.activitys.base.SwipeRefreshBaseActivity;
import com.calmeria.androidapp.model.RxBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 借款列表界面
 */
public class Person_LoansListActivity extends SwipeRefreshBaseActivity {

    /**
     * Page numbers start at 1; loadFirstPage resets to 1 and loadNextPage increments before
     * requesting, and a failed load-more rolls it back, so this holds the last page asked for.
     */
    int pageIndex = 1;
    /**
     * Page size sent with every request, fixed to the provider's constant.
     */
    private int pageSize = ApiProvider.PAGE_SIZE;

    /**
     * Bus key this screen listens on; a post under it runs LoansRefreshAction on the main thread.
     */
    public static final String LOAN_REFRESH_KEY = "loan_refresh";

    @Bind(R.id.person_submit_btn)
    Button personLoanBtn;

    /**
     * Activity-side copy of the rows shown: replaced on refresh, grown on load-more, and the list
     * handed to the adapter on refresh.
     */
    private List<Loan> loans = new ArrayList<>();

    private BaseListAdapter<Loan> loanAdapter;

    private Subscription refreshSubscription;

    public static class LoanListExtras {

    }

    @Override
    public int getLayoutId() {
        return R.layout.person_loan_listview_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitleRes(R.string.person_will_loan);
        // personLoanBtn must already be bound by the time super.onCreate returns, or this line
        // throws.
        personLoanBtn.setVisibility(View.VISIBLE);

        // Created only once, so the adapter survives if this code runs again on the same instance.
        if (loanAdapter == null) {
            loanAdapter = new LoanListAdapter(this, self, R.layout.person_loan_list_item);
        }
        mListView.setAdapter(loanAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on the first start only and released in onDestroy, so a refresh posted while
        // another screen is on top still reaches this list, once.
        if (refreshSubscription == null) {
            refreshSubscription = RxBus.getInstance().register(Person_LoansListActivity.LOAN_REFRESH_KEY)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoansRefreshAction(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the bus registration made in onStart under the same key.
        RxBus.getInstance().unregister(LOAN_REFRESH_KEY);
    }

    final void loadFirstPage() {
        pageIndex = 1;

        // No subscribeOn is set, so the request's thread is whatever getMyBorrowList uses; only
        // the callbacks are moved to the main thread.
        Subscription subscription = dataSource
                .getMyBorrowList(pageIndex, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new LoanListLoadSuccessAction(this),
                        new LoanListLoadErrorAction(this)
                );

        addSubscription(subscription);
    }

    private void loadNextPage() {
        // The page is advanced before the request; LoanListLoadMoreErrorAction rolls it back.
        pageIndex++;
        Subscription subscription = dataSource
                .getMyBorrowList(pageIndex, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new LoanListLoadMoreSuccessAction(this),
                        new LoanListLoadMoreErrorAction(this)
                );
        addSubscription(subscription);
    }

    /**
     * Replaces the list with a freshly loaded page 1. For example, totalPage 3 with pageIndex 1
     * enables load-more, while totalPage 1 turns it off.
     */
    void showLoans(List<Loan> data, int totalPage) {
        // A null or empty first page shows the empty-state layout and leaves loans, the adapter
        // and load-more as they were.
        if (data == null || data.size() == 0) {
            showEmptyLayoutWithIcon(R.mipmap.default_bg_annbaby_money, R.string.person_loan_empty_hint);
        } else {
            // Load-more stays on while the last requested page is not the last page.
            enableLoadMore(totalPage != pageIndex);
            loans.clear();
            for (Loan loan : data) {
                loans.add(loan);
            }
            loanAdapter.replaceItems(loans);
        }
    }

    /**
     * Adds a further page, and an empty page ends load-more. Example: with totalPage 3, page 2
     * keeps load-more on, and page 3 makes pageIndex equal totalPage, which turns it off.
     */
    final void appendLoans(List<Loan> data, int totalPage) {
        if (data == null || data.size() == 0) {
            enableLoadMore(false);
        } else {
            enableLoadMore(totalPage != pageIndex);
            for (Loan loan : data) {
                loans.add(loan);
            }
            // Only the new rows go to the adapter, while loans gains the same rows, so the two
            // stay in step.
            loanAdapter.addItems(data);
        }
    }

    @OnClick(R.id.person_submit_btn)
    void onSubmitClick() {
        Person_BorrowingActivity.start(self);
    }


    @Override
    public void onLoadMore() {
        if (checkNetwork()) {
            loadNextPage();
        } else {
            // Without network no request is made and pageIndex is not advanced, so only the
            // loading indicator needs stopping.
            mSwipeRefreshLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        if (checkNetwork()) {
            loadFirstPage();
        } else {
            // Without network the spinner is stopped at once, since no result will arrive to stop
            // it.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 启动活动界面
     */
    public static void start(Activity activity) {
        // An explicit intent with no extras.
        Intent intent = new Intent();
        intent.setClass(activity, Person_LoansListActivity.class);
        activity.startActivity(intent);
    }
}
