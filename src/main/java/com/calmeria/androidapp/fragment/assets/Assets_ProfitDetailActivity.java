/*
 * Shows the profit plan of a single investment order. start passes productNo, orderNo and payMoney
 * as intent extras, and onCreate reads them back. onCreate then sets fixed column labels, adds a
 * header row to the list and installs the adapter. Finally it loads the data, which flows from
 * getProfitDetail through ProfitDetailMapper on the main thread to the list and error actions.
 */
package com.calmeria.androidapp.fragment.assets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.data.entities.ProfitDetail;
import com.calmeria.androidapp.fragment.activitys.base.BaseToolbarActivity;

import rx.android.schedulers.AndroidSchedulers;

public class Assets_ProfitDetailActivity extends BaseToolbarActivity {
    @Bind(R.id.person_tv_outer_sum)
    TextView outerSumText;
    @Bind(R.id.person_tv_outer_capital)
    TextView outerCapitalText;
    @Bind(R.id.person_tv_outerprofit)
    TextView outerProfitText;

    @Bind(R.id.profit_lv_plan)
    ListView profitListView;
    @Bind(R.id.profit_amount_text)
    TextView profitAmountText;
    @Bind(R.id.profit_capital_text)
    TextView profitCapitalText;
    @Bind(R.id.profit_profit_text)
    TextView profitProfitText;
    @Bind(R.id.profit_no_data)
    TextView mEmptyDataText;

    BaseListAdapter<ProfitDetail> profitAdapter;

    /**
     * Together with orderNo, this is the only input of the detail request.
     */
    private String productNo;
    private String orderNo;
    /**
     * Defaults to 0 when the extra is absent; it is kept for the mapper and the actions, which are
     * built with this activity.
     */
    double payMoney;

    @Override
    public int getLayoutId() {
        return R.layout.person_profit_plan_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitleRes(R.string.investment_profit_detail);
        productNo = getIntent().getStringExtra("productNo");
        orderNo = getIntent().getStringExtra("orderNo");
        payMoney = getIntent().getDoubleExtra("payMoney", 0);

        // The three column captions are set in code rather than in the layout.
        profitAmountText.setText("收益总额(元)");
        profitCapitalText.setText("本金(元)");
        profitProfitText.setText("收益(元)");
        // Inflated against the list so its layout params apply, but not attached, because
        // addHeaderView adds it.
        View header = LayoutInflater.from(self).inflate(R.layout.layout_profit_detail_header, profitListView, false);
        if (profitAdapter == null) {
            profitAdapter = new ProfitDetailAdapter(this, self, R.layout.assets_profit_item_layout);
        }
        // The header is added before setAdapter, which older Android versions require for ListView
        // headers.
        profitListView.addHeaderView(header);
        profitListView.setAdapter(profitAdapter);
        loadProfitDetail();
    }

    private void loadProfitDetail() {
        // The mapper comes after observeOn, so it runs on the main thread as well.
        addSubscription(dataSource.getProfitDetail(productNo, orderNo)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ProfitDetailMapper(this))
                .subscribe(new ProfitDetailListAction(this), new ProfitDetailErrorAction(this)));
    }

    /**
     * The payMon argument is stored under the key "payMoney", which onCreate reads.
     */
    public static void start(Activity context, String productNo, String orderNo, double payMon) {
        Intent starter = new Intent();
        starter.setClass(context, Assets_ProfitDetailActivity.class);
        starter.putExtra("productNo", productNo);
        starter.putExtra("orderNo", orderNo);
        starter.putExtra("payMoney", payMon);
        context.startActivity(starter);
    }

}
