/*
 * Builds the product tab screen. Three titled tabs are each backed by a ProductListFragment for
 * product types 1, 2 and 3, in the same order as the titles, and shown through a ViewPager that is
 * linked to the TabLayout.
 */
package com.calmeria.androidapp.fragment.product;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.FragmentTabAdapter;
import com.calmeria.androidapp.fragment.activitys.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ProductMainFragment extends BaseFragment {


    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    @Bind(R.id.title_layout)
    RelativeLayout toolbarLayout;


    @Override
    public int getLayoutId() {
        return R.layout.person_tab_activity_layout;
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.product_365));
        titles.add(getString(R.string.product_reality));
        titles.add(getString(R.string.product_jubaopeng));

        // Titles and fragments are matched by index, so a new tab has to be added to both lists at
        // the same position.
        List<Fragment> fragmentList = new ArrayList();
        fragmentList.add(ProductListFragment.newInstance(1));
        fragmentList.add(ProductListFragment.newInstance(2));
        fragmentList.add(ProductListFragment.newInstance(3));
        FragmentTabAdapter adapter = new FragmentTabAdapter(activity.getSupportFragmentManager(),
                fragmentList, titles);

        // A limit of 3 keeps up to three pages on each side of the current one alive. With three
        // tabs, no list page is torn down when the user switches, and loaded rows remain.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager reads the tab titles from the pager's adapter, so the adapter has to
        // be set before this call.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setFocusable(true);

        toolbarLayout.setVisibility(View.VISIBLE);
    }


}
