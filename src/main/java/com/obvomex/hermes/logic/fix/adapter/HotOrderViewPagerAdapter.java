/*
 * Pager adapter that serves a fixed list of fragments copied once at construction.
 */
package com.obvomex.hermes.logic.fix.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed tab pages (combos and singles, or usable and unusable coupons), in list order.
 */
public class HotOrderViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();

    public HotOrderViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // A null list yields an empty adapter; copying means later edits to the caller's list do
        // not change the pages.
        if (fragments != null) {
            mFragments.addAll(fragments);
        }
    }

    /**
     * Hands back the stored instance; a position outside 0 to size minus one throws
     * IndexOutOfBoundsException.
     */
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
