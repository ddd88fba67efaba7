/*
 * Serves a fixed list of fragments to a ViewPager, using the string at the same index as each
 * page's title.
 */
package com.teltanor.ui.base.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，titles 按顺序作为各页的标题（给 TabLayout 用）。
 */
public class FragmentBaseAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private String[] mTitles;

    public FragmentBaseAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // With this behavior only the current page reaches the RESUMED state; the other pages stay
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments; a shorter array throws when a later
        // page's title is requested.
        return mTitles[position];
    }
}
