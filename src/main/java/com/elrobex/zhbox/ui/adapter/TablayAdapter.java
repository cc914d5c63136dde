package com.elrobex.zhbox.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tab pages and their titles, matched by position. Pages get the user-visible hint, which their
 * lazy loading reads.
 */
public class TablayAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<Fragment> fragments;

    public TablayAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        // With this behaviour setUserVisibleHint is called as pages change, which the pages' lazy
        // loading reads.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.titles = titles;
        this.fragments = fragments;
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
        // titles must be at least as long as fragments, or this throws IndexOutOfBoundsException.
        return titles.get(position);
    }
}
