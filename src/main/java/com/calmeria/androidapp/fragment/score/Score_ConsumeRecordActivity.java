/*
 * Paged list of score records under a titled header, built on the swipe-refresh base activity.
 * onRefresh reloads page 1 through the data source and onLoadMore requests the next page. Replies
 * are observed on the main thread and passed to the data and error actions. renderRecords replaces
 * the rows and appendRecords adds a page, and both turn load-more on or off by comparing the total
 * page count with pageIndex.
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

public class Score_ConsumeRecordActivity	extends
													SwipeRefreshBaseActivity {
	private BaseListAdapter<Score> adapter;
	/**
	 * Every loaded record in page order; renderRecords clears it and appendRecords extends it.
	 */
	private List<Score> records = new ArrayList<Score>();

	private View headerView;

	public static void start(Activity context) {
		Intent intent = new Intent();
		intent.setClass(context, Score_ConsumeRecordActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 1-based page of the latest request; loadNextPage advances it before the reply comes back, so
	 * render and append compare totalPage with the page just requested.
	 */
	int pageIndex = 1;
	int pageSize = ApiProvider.PAGE_SIZE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarTitle(getString(R.string.person_score_text));
		applyHighlightTheme();
		// Inflated against mListView with attachToRoot false, so it gets list layout params but is
		// attached only by addHeaderView.
		headerView = LayoutInflater.from(self)
					.inflate(R.layout.layout_score_title_header, mListView, false);
		((TextView) headerView.findViewById(R.id.score_title_text)).setText("积分明细");
		if (adapter == null) {
			adapter = new ConsumeRecordAdapter(this, self, R.layout.score_consume_item_layout);
		}
		// Added before setAdapter, as ListView on older platforms rejects headers added after an
		// adapter is set.
		mListView.addHeaderView(headerView);
		mListView.setAdapter(adapter);
	}

	@Override
	public int getLayoutId() {
		return R.layout.person_fragment_listview_layout;
	}

	private void loadFirstPage() {
		// Reset so that a refresh after paging starts over and later load-more requests continue
		// from page 2.
		pageIndex = 1;
		addSubscription(dataSource.getScoreList(pageIndex, pageSize)
									.observeOn(AndroidSchedulers.mainThread())
									.subscribe(new ConsumeRecordDataAction(this),
												new ConsumeRecordErrorAction(this)));
	}

	private void loadNextPage() {
		// The index is advanced before the request; a failed request rolls it back.
		int nextPageIndex = ++pageIndex;
		addSubscription(dataSource.getScoreList(nextPageIndex, pageSize)
									.observeOn(AndroidSchedulers.mainThread())
									.subscribe(new ConsumeRecordMoreAction(this),
												new ConsumeRecordMoreErrorAction(this)));
	}

	void renderRecords(List<Score> result, int totalPage) {
		// An empty first page removes the header and shows the empty-state view instead of an
		// empty titled list.
		if (result == null || result.size() == 0) {
			mListView.removeHeaderView(headerView);
			showEmptyLayoutWithIcon(R.mipmap.default_bg_annbaby_fly, R.string.default_no_data);
			return;
		}
		// Load-more stays off once the last requested page is the last page.
		enableLoadMore(totalPage != pageIndex);

		// Replaced rather than merged, so a refresh drops records that came from later pages.
		records.clear();
		for (Score item : result) {
			records.add(item);
		}
		adapter.setItems(records);
	}

	final void appendRecords(List<Score> result, int totalPage) {
		// An empty next page turns load-more off but leaves the rows and pageIndex as they are.
		if (result == null || result.size() == 0) {
			enableLoadMore(false);
			return;
		}
		// Example: totalPage 3 after loading page 3 gives 3 != 3, which is false, so load-more
		// turns off; after page 2 it stays on.
		enableLoadMore(totalPage != pageIndex);
		for (Score item : result) {
			records.add(item);
		}
		// Only the new page is passed to addItems, while records also keeps it after the earlier
		// ones.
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
