/*
 * Pager adapter that serves a fixed list of fragments with matching titles. The page count comes
 * from the fragments list alone, so titles needs at least as many entries, or getPageTitle throws
 * for the later pages.
 */
package com.calmeria.androidapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页适配器：第 i 页为 fragments[i]，标题为 titles[i]
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {
    /**
     * Both lists are kept as passed, not copied.
     */
    private final List<Fragment> fragments;
    private final List<String> titles;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
