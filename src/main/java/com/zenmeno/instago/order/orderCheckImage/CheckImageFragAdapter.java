/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry, with each tab title
 * taken from the array at the same index.
 */
package com.zenmeno.instago.order.orderCheckImage;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages the take-car and return-car photo fragments, each under its tab title.
 */
public class CheckImageFragAdapter extends FragmentPagerAdapter {
    /**
     * Page count and order come from this list, which the caller owns and which is kept by
     * reference.
     */
    private List<Fragment> mFragments;
    private String[] mTitles;

    public CheckImageFragAdapter(FragmentManager fm, Context context, List<Fragment> fragments, String[] titles) {
        super(fm);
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
        // The titles array needs at least as many entries as the fragment list, or this index
        // throws.
        return mTitles[position];
    }
}
