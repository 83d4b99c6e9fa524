/*
 * Opens the investment record screen, which shows three tabs backed by a view pager. Each tab
 * holds an InvestmentFragment created with a status code of 1, 2 or 3. The titles and fragments
 * are paired by list index inside FragmentTabAdapter. The tab layout is linked to the pager only
 * after the adapter is set.
 */
package com.calmeria.androidapp.fragment.assets;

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

public class Assets_InvestRecordActivity extends BaseToolbarActivity {
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.person_tab_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitleRes(R.string.person_investment_record);
        // The title order must match the fragment order below: the first title goes with
        // newInstance(1), the second with newInstance(2), and so on.
        List<String> titleList = new ArrayList<>();
        titleList.add(getString(R.string.investment_profiting_text));
        titleList.add(getString(R.string.investment_pending_text));
        titleList.add(getString(R.string.investment_finish_text));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(InvestmentFragment.newInstance(1));
        fragments.add(InvestmentFragment.newInstance(2));
        fragments.add(InvestmentFragment.newInstance(3));
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titleList);
        // A limit of 3 covers every other page of this three-page pager, so tabs keep their
        // fragments once created.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(adapter);
        // Called after setAdapter so the tabs can take their titles from the adapter.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setFocusable(true);
    }

    /**
     * Launches the screen with an explicit intent that carries no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, Assets_InvestRecordActivity.class);
        activity.startActivity(intent);
    }

}
