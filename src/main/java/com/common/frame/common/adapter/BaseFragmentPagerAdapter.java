/*
 * Feeds a FragmentPagerAdapter from fragments collected by the Buider, with optional titles
 * matched by index. addFragment appends in call order and build passes that list to the private
 * constructor, so page i is the i-th fragment added.
 */
package com.common.frame.common.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment页面适配器，标题与页面一一对应
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    /**
     * Private so adapters are made only through Buider.build.
     */
    private BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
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

    public int getFragmentCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be null or shorter than the fragment list: with titles {"A"} and two
        // fragments, page 1 gets null rather than an index error.
        return titles != null && position < titles.length ? titles[position] : null;
    }

    public static class Buider {
        private final FragmentManager fragmentManager;
        private final Context context;
        private final List<Fragment> fragments = new ArrayList<>();

        public Buider(FragmentManager fragmentManager, Context context) {
            this.fragmentManager = fragmentManager;
            this.context = context;
        }

        public Buider addFragment(Fragment fragment) {
            fragments.add(fragment);
            return this;
        }

        public BaseFragmentPagerAdapter build(String[] titles) {
            return new BaseFragmentPagerAdapter(fragmentManager, fragments, titles);
        }
    }
}
