/*
 * Shows planned income as a list with a header row, filled by one asynchronous request made when
 * the screen is created. A toolbar calendar icon opens the income calendar. onCreate puts the
 * header and adapter onto the bound list before loadPlan starts the request. The response is then
 * mapped and delivered to subscriber objects that hold this activity.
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
import com.calmeria.androidapp.data.entities.ProfitPlan;
import com.calmeria.androidapp.fragment.activitys.base.BaseToolbarActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 计划收益
 *
 */
public class Assets_ProfitPlanActivity extends BaseToolbarActivity
{
    @Bind(R.id.person_tv_outer_sum)
    TextView outerSumText;

    @Bind(R.id.person_tv_outer_capital)
    TextView outerCapitalText;

    @Bind(R.id.person_tv_outerprofit)
    TextView outerProfitText;

    @Bind(R.id.profit_lv_plan)
    ListView profitListView;

    @Bind(R.id.profit_no_data)
    TextView mEmptyDataText;

    /**
     * Created in onCreate only while still null, with the layout used for each plan row.
     */
    BaseListAdapter<ProfitPlan> planAdapter;

    @Override
    public int getLayoutId()
    {
        return R.layout.person_profit_plan_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setToolbarTitleRes(R.string.person_profit_plan);
        // 添加日历按钮
        setRightIcon(R.mipmap.person_calendar_icon);
        // 创建添加头部视图
        View headerView = LayoutInflater.from(self)
                .inflate(R.layout.layout_profit_plan_header, profitListView, false);

        // 创建适配器
        if (planAdapter == null)
        {
            planAdapter = new PlanListAdapter(this, self, R.layout.assets_profit_plan_item);
        }
        // The header is inflated with the list as parent but not attached, so it gets ListView
        // layout params without being added twice. It is added here before setAdapter, as older
        // ListView versions require.
        profitListView.addHeaderView(headerView);
        profitListView.setAdapter(planAdapter);
        loadPlan();
    }

    private void loadPlan()
    {
        // map comes after observeOn, so PlanDataMapper and both subscribers run on the main
        // thread. The subscription is then passed to the base activity's addSubscription.
        Subscription subscription = dataSource.getIncomePlan()
                .observeOn(AndroidSchedulers.mainThread())
                .map(new PlanDataMapper(this))
                .subscribe(new PlanListSubscriber(this), new ErrorSubscriber(this));
        addSubscription(subscription);
    }

    @Override
    protected void onToolbarItemClick()
    {
        // The calendar screen opens on a tap of the toolbar's calendar icon.
        super.onToolbarItemClick();

        // 查看回款日历
        Assets_ProfitCalendarActivity.start(self);
    }

    /**
     * 开启此Activity
     */
    public static void start(Activity activity)
    {
        // An explicit intent with no extras; the plan screen loads all of its data itself.
        Intent intent = new Intent();
        intent.setClass(activity, Assets_ProfitPlanActivity.class);
        activity.startActivity(intent);
    }
}
