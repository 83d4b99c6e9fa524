/*
 * Shows a month-by-month profit calendar as a swipeable pager. Each page is an
 * Assets_ProfitCalendarFragment that receives its page position. The fragment uses that position
 * as a month offset from the current month. The activity itself only sets the title and installs
 * the adapter.
 */
package com.calmeria.androidapp.fragment.assets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.fragment.activitys.base.BaseToolbarActivity;

public class Assets_ProfitCalendarActivity extends BaseToolbarActivity {
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.comm_viewpage_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitleRes(R.string.profit_calendar);
        mViewPager.setAdapter(new ProfitCalendarPagerAdapter(getSupportFragmentManager()));
    }

    public static void start(Activity context) {
        Intent starter = new Intent();
        starter.setClass(context, Assets_ProfitCalendarActivity.class);
        context.startActivity(starter);
    }

    /**
     * Creates fragments on demand; FragmentStatePagerAdapter drops off-screen fragments and keeps
     * only their saved state, which keeps memory bounded even though the page count is huge.
     */
    private class ProfitCalendarPagerAdapter extends FragmentStatePagerAdapter {

        public ProfitCalendarPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the current month and position n is n months later; there are no pages
            // for earlier months.
            return Assets_ProfitCalendarFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            // A practically unlimited count lets the user keep swiping forward month after month.
            return Integer.MAX_VALUE;
        }
    }
}
