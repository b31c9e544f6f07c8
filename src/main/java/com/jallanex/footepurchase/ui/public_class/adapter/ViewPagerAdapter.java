/*
 * Serves a fixed list of fragments to a ViewPager by position, with optional tab titles that are
 * also read by position.
 */
package com.jallanex.footepurchase.ui.public_class.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 页面为固定几个Fragment的ViewPager适配器，标题给TabLayout用
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    /**
     * Optional; without it getPageTitle returns null. When set, it needs at least as many entries
     * as there are fragments.
     */
    private List<String> titles;

    public ViewPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        // behavior goes straight to FragmentPagerAdapter, which uses it to decide whether only the
        // current fragment is resumed.
        super(fm, behavior);
        this.fragments = fragments;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? null : titles.get(position);
    }
}
