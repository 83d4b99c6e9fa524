/*
 * Paged list of score exchanges under a titled header; tapping a row opens that goods item's
 * detail page in the in-app web view with the current user's private token in the query. onRefresh
 * reloads page 1 and onLoadMore asks for the next page. Replies come back on the main thread to
 * the data and error actions. renderGoods replaces the rows and appendGoods extends them.
 * goodsList mirrors the loaded rows in order, and onItemClick indexes into it after subtracting
 * the header count.
 */
package com.calmeria.androidapp.fragment.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.OnItemClick;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.app.ApiProvider;
import com.calmeria.androidapp.data.entities.Goods;
import com.calmeria.androidapp.fragment.activitys.CommonWebView;
import com.calmeria.androidapp.fragment.activitys.base.SwipeRefreshBaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class Score_ExchangeRecordActivity	extends SwipeRefreshBaseActivity {
	private BaseListAdapter<Goods> adapter;
	/**
	 * Row source for onItemClick; must stay in the same order as the adapter's rows, since click
	 * positions are mapped straight into it.
	 */
	private List<Goods> goodsList = new ArrayList<Goods>();

	private View headerView;

	public static void start(Activity context) {
		Intent intent = new Intent();
		intent.setClass(context, Score_ExchangeRecordActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 1-based page of the most recent request; loadNextPage bumps it before the reply arrives, and
	 * both result methods compare it with totalPage.
	 */
	int pageIndex = 1;
	int pageSize = ApiProvider.PAGE_SIZE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarTitleRes(R.string.score_exchange_record);
		applyHighlightTheme();
		headerView = LayoutInflater.from(self)
					.inflate(R.layout.layout_score_title_header, mListView, false);
		((TextView) headerView.findViewById(R.id.score_title_text)).setText("兑换明细");
		if (adapter == null) {
			adapter = new ExchangeRecordAdapter(this, self, R.layout.score_exchange_item_layout);
		}
		// Header is added before setAdapter, so while it is there click positions are one higher
		// than goodsList indices; the header itself is not clickable.
		mListView.addHeaderView(headerView, null, false);
		mListView.setAdapter(adapter);
	}

	@Override
	public int getLayoutId() {
		return R.layout.person_fragment_listview_layout;
	}

	private void loadFirstPage() {
		// Reset so that load-more after a refresh continues from page 2.
		pageIndex = 1;
		addSubscription(dataSource.getScoreExchanges(pageIndex, pageSize)
									.observeOn(AndroidSchedulers.mainThread())
									.subscribe(new ExchangeRecordDataAction(this),
												new ExchangeRecordErrorAction(this)));
	}

	private void loadNextPage() {
		// The index is advanced before the request; a failed request rolls it back.
		int nextPageIndex = ++pageIndex;
		addSubscription(dataSource.getScoreExchanges(nextPageIndex, pageSize)
									.observeOn(AndroidSchedulers.mainThread())
									.subscribe(new ExchangeRecordMoreAction(this),
												new ExchangeRecordMoreErrorAction(this)));
	}

	@OnItemClick(R.id.swipe_target)
	void onItemClick(int position) {
		// Read on each click, so the URL carries the token of whoever is logged in at that moment.
		String privateToken = getCurrentUser().privateToken;
		// skips the list header, if it is still there
		String toUrl = "https://m.points.example/toPointsGoodsDetail.app?id=" + goodsList.get(position - mListView.getHeaderViewsCount()).goodsId + "&privateToken="
						+ privateToken + "&hide=true";
		// Example: with the header present, tapping position 3 subtracts one header and opens
		// goodsList index 2.
		CommonWebView.start(self, "商品详情", toUrl);
	}

	void renderGoods(List<Goods> result, int totalPage) {
		// An empty reply drops the header and shows the empty-state view; goodsList and the
		// adapter are not touched.
		if (result == null || result.size() == 0) {
			mListView.removeHeaderView(headerView);
			showEmptyLayoutWithIcon(R.mipmap.default_bg_annbaby_fly, R.string.default_no_data);
			return;
		}
		// Load-more stays off once the last requested page is the last page.
		enableLoadMore(totalPage != pageIndex);

		// Replaced, not merged, so a refresh discards rows from later pages and click positions
		// restart from the first item.
		goodsList.clear();
		for (Goods item : result) {
			goodsList.add(item);
		}
		adapter.setItems(goodsList);
	}

	final void appendGoods(List<Goods> result, int totalPage) {
		// An empty next page only turns load-more off; pageIndex keeps its advanced value.
		if (result == null || result.size() == 0) {
			enableLoadMore(false);
			return;
		}
		// Example: totalPage 4 with pageIndex 4 gives false and turns load-more off; at pageIndex
		// 2 it stays on.
		enableLoadMore(totalPage != pageIndex);
		for (Goods item : result) {
			goodsList.add(item);
		}
		// goodsList and the adapter both receive the same page, in the same order, so click
		// positions keep matching rows.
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
