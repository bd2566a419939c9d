package com.obvomex.hermes.home.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obvomex.hermes.base.BaseLazyFragment;

import java.util.List;

/**
 * Pages of the main tabs, over MainActivity's own fragment list. A tab load that arrives later builds new fragments
 * and a new adapter; the pages of the older load are then no longer in the list and are left to finish the work they
 * started (MainActivity only cancels the old home page's loading image) instead of being torn down under it.
 */
public class HomePagerFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<BaseLazyFragment> mFragments;
    private final List<BaseLazyFragment> mPages;

    public HomePagerFragmentAdapter(FragmentManager fm, List<BaseLazyFragment> fragments) {
        super(fm);
        mFragments = fragments;
        mPages = new java.util.ArrayList<>(fragments);
    }

    @Override
    public Fragment getItem(int position) {
        return mPages.get(position);
    }

    @Override
    public int getCount() {
        return mPages.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mFragments.contains(object)) {
            super.destroyItem(container, position, object);
        }
    }
}
