/*
 * Shows one month of the profit calendar. The position from the fragment arguments is a month
 * offset from now, set in onAttach. initViews attaches the list adapter and the calendar click
 * listener. lazyLoad calls loadMonth only when the view exists, the page is visible and dataLoaded
 * is false. loadMonth moves the calendar to the target month and asks for that month's daily
 * income and for one day's income. Results are handled by action objects built with this fragment,
 * and every subscription is registered on the host activity.
 */
package com.calmeria.androidapp.fragment.assets;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.data.entities.ProfitDay;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;
import com.calmeria.androidapp.fragment.activitys.base.BaseFragment;
import com.calmeria.androidapp.widget.TextWithOne;
import com.calmeria.androidapp.widget.calendarcard.CalendarCard;
import com.calmeria.androidapp.widget.calendarcard.CellClickListener;
import com.broil.support.utils.DateUtils;

import java.util.Calendar;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class Assets_ProfitCalendarFragment extends BaseFragment {
    @Bind(R.id.rootView)
    ScrollView mScrollView;
    @Bind(R.id.profit_calendar)
    CalendarCard profitCalendar;
    @Bind(R.id.profit_tv_outer_money)
    TextWithOne profitOutText;
    @Bind(R.id.profit_tv_inner_money)
    TextWithOne profitInnerText;
    @Bind(R.id.profit_listView_layout)
    LinearLayout mListViewLayout;
    @Bind(R.id.profit_lv_date)
    ListView mListView;
    @Bind(R.id.profit_no_data)
    TextView mEmptyDataText;

    BaseListAdapter<ProfitDay> listAdapter;

    /**
     * Created once per fragment instance and installed in initViews only if the calendar has no
     * listener yet.
     */
    private CellClickListener calendarClickListener = new CalendarDateClickListener(this);
    public static final String ARG_POSITION = "position";
    /**
     * Guards lazyLoad so a month is not requested again once this flag is true.
     */
    protected boolean dataLoaded;
    /**
     * Stays 0, meaning the current month, when no arguments were set.
     */
    private int position;

    public static Assets_ProfitCalendarFragment newInstance(int position) {
        Assets_ProfitCalendarFragment f = new Assets_ProfitCalendarFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    /**
     * Reads the offset before any view is created, so loadMonth always sees the right position.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle args = getArguments();
        if (null != args) {
            position = args.getInt(ARG_POSITION);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.profit_calendar_fragment_layout;
    }

    @Override
    public void initViews(View root, Bundle state) {
        // The adapter outlives the view, so a recreated view reuses its existing items.
        if (listAdapter == null) {
            listAdapter = new ProfitDayAdapter(this, activity, R.layout.assets_profit_calendar_item);
        }
        mListView.setAdapter(listAdapter);
        if (profitCalendar.getOnCellItemClick() == null) {
            profitCalendar.setOnCellItemClick(calendarClickListener);
        }
    }

    @Override
    protected void lazyLoad() {
        if (viewCreated && userVisible && !dataLoaded) {
            loadMonth();
        }
    }

    private void loadMonth() {
        Calendar current = Calendar.getInstance();
        // Calendar.add carries into the year; for example, an offset of 3 from the tenth month
        // lands in the first month of the next year.
        current.add(Calendar.MONTH, position);
        profitCalendar.setDateDisplay(current);
        // The month key and the day key come from the same shifted instant; if the current day
        // does not exist in the target month, Calendar.add clamps it, so day 31 becomes 30 in a
        // 30-day month.
        loadMonthProfit(DateUtils.format(current.getTimeInMillis(), "yyyy-MM"));
        loadDayProfit(DateUtils.format(current.getTimeInMillis(), "yyyy-MM-dd"), false);
    }

    private void loadMonthProfit(String month) {
        Subscription subscription = BaseActivity.dataSource.getIncomeDayByMonth(month)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CalendarDaysAction(this), new CalendarDaysErrorAction(this));
        // Registering on the activity ties the request to the activity's subscriptions rather than
        // to this fragment.
        activity.addSubscription(subscription);
    }

    /**
     * Also reachable from the calendar click listener; show is passed on to ProfitDayDataAction,
     * and loadMonth passes false.
     */
    void loadDayProfit(String day, boolean show) {
        Subscription subscription = BaseActivity.dataSource.getIncomeByDay(day)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfitDayDataAction(this, show), new ProfitDayErrorAction(this));
        activity.addSubscription(subscription);
    }
}
