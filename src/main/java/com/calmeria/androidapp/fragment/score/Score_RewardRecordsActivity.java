/*
 * Paged list of score award records under a titled header, built on the swipe-refresh base
 * activity. onRefresh reloads page 1 and onLoadMore requests the next page from the data source's
 * award list. Replies are observed on the main thread and passed to the data and error actions.
 * renderRecords replaces the rows and appendRecords adds a page, and both set load-more from
 * whether the total page count differs from pageIndex.
 */
package com.calmeria.androidapp.fragment.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.app.ApiProvider;
import com.calmeria.androidapp.data.entities.Score;
import com.calmeria.androidapp.fragment.activitys.base.SwipeRefreshBaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class Score_RewardRecordsActivity extends
													SwipeRefreshBaseActivity {
	private BaseListAdapter<Score> adapter;
	/**
	 * Every loaded record in page order; renderRecords resets it and appendRecords extends it.
	 */
	private List<Score> records = new ArrayList<Score>();

	private View headerView;

	public static void start(Activity context) {
		Intent intent = new Intent();
		intent.setClass(context, Score_RewardRecordsActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 1-based index of the latest requested page, compared with totalPage to decide whether
	 * load-more stays on.
	 */
	int pageIndex = 1;
	int pageSize = ApiProvider.PAGE_SIZE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarTitle(getString(R.string.score_reward_record));
		applyHighlightTheme();
		headerView = LayoutInflater.from(self)
					.inflate(R.layout.layout_score_title_header, mListView, false);
		((TextView) headerView.findViewById(R.id.score_title_text)).setText("中奖明细");
		if (adapter == null) {
			adapter = new RewardRecordAdapter(this, self, R.layout.score_reward_item_layout);
		}
		// Added before setAdapter, which ListView on older platforms requires for header views.
		mListView.addHeaderView(headerView);
		mListView.setAdapter(adapter);
	}

	@Override
	public int getLayoutId() {
		return R.layout.person_fragment_listview_layout;
	}

	private void loadFirstPage() {
		// Reset so that paging after a refresh starts again from page 2.
		pageIndex = 1;
		addSubscription(dataSource.getScoreAwards(pageIndex, pageSize)
									.observeOn(AndroidSchedulers.mainThread())
									.subscribe(new RewardRecordDataAction(this),
												new RewardRecordErrorAction(this)));
	}

	private void loadNextPage() {
		// Advanced before the request is sent, so the reply handlers compare totalPage with the
		// page being fetched.
		int nextPageIndex = ++pageIndex;
		addSubscription(dataSource.getScoreAwards(nextPageIndex, pageSize)
									.observeOn(AndroidSchedulers.mainThread())
									.subscribe(new RewardRecordMoreAction(this),
												new RewardRecordMoreErrorAction(this)));
	}

	void renderRecords(List<Score> result, int totalPage) {
		// A first page with no rows removes the header and shows the empty-state view.
		if (result == null || result.size() == 0) {
			mListView.removeHeaderView(headerView);
			showEmptyLayoutWithIcon(R.mipmap.default_bg_annbaby_fly, R.string.default_no_data);
			return;
		}
		// Example: totalPage 1 with pageIndex 1 disables load-more; totalPage 5 with pageIndex 1
		// keeps it on.
		enableLoadMore(totalPage != pageIndex);

		records.clear();
		for (Score item : result) {
			records.add(item);
		}
		adapter.setItems(records);
	}

	final void appendRecords(List<Score> result, int totalPage) {
		// An empty extra page only stops load-more; the rows already shown stay.
		if (result == null || result.size() == 0) {
			enableLoadMore(false);
			return;
		}
		enableLoadMore(totalPage != pageIndex);
		for (Score item : result) {
			records.add(item);
		}
		adapter.addItems(result);
	}

	@Override
	public void onLoadMore() {
		loadNextPage();
	}

	@Override
	public void onRefresh() {
		loadFirstPage();
	}
}
