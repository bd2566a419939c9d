package com.obvomex.hermes.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obvomex.hermes.base.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the main tabs. Pages are removed when the pager drops them, so a new adapter over newly
 * built fragments replaces the old pages instead of reusing them.
 */
public class HomePagerFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<BaseLazyFragment> mFragments = new ArrayList<>();

    public HomePagerFragmentAdapter(FragmentManager fm, List<BaseLazyFragment> fragments) {
        super(fm);
        if (fragments != null) {
            mFragments.addAll(fragments);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
