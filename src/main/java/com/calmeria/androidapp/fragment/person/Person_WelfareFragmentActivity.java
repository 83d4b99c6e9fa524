/*
 * Shows two welfare lists as swipeable tabs: TiyanjinListFragment and LuckyMoneyListFragment,
 * titled from welfare_experience and welfare_redbag. start opens the screen with no extras.
 */
package com.calmeria.androidapp.fragment.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.FragmentTabAdapter;
import com.calmeria.androidapp.fragment.activitys.base.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利中心
 */
public class Person_WelfareFragmentActivity extends BaseToolbarActivity {

    @Bind(R.id.tab_layout) TabLayout mTabLayout;
    @Bind(R.id.view_pager) ViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.person_tab_activity_layout;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitleRes(R.string.person_welfare_text);

        // Titles and fragments are paired by index, so both lists must keep the same order and
        // length; index 0 is the first tab.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.welfare_experience));
        titles.add(getString(R.string.welfare_redbag));

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new TiyanjinListFragment());
        fragments.add(new LuckyMoneyListFragment());

        FragmentTabAdapter myPagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(myPagerAdapter);
        // Called after setAdapter, so the tabs are built straight away from the adapter's pages
        // and titles.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setFocusable(true);
    }

    public static void start(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, Person_WelfareFragmentActivity.class);
        context.startActivity(intent);
    }
}
