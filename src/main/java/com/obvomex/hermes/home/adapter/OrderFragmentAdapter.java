/*
 * Supplies a fixed set of fragments to a ViewPager, one page per fragment in list order.
 */
package com.obvomex.hermes.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments = new ArrayList<>();

    public OrderFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The fragments are copied into this adapter's own list, so later changes to the caller's
        // list don't change the pages; a null argument gives zero pages.
        this.mFragments.clear();
        if (fragments != null) {
            mFragments.addAll(fragments);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // No bounds check; position must lie in 0 until getCount().
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return (mFragments == null) ? 0 : mFragments.size();
    }
}
