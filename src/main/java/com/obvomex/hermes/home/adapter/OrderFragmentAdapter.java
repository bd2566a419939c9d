package com.obvomex.hermes.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.g;
import androidx.fragment.app.k;

import java.util.ArrayList;
import java.util.List;

public class OrderFragmentAdapter extends k {

    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * The fragments are copied into this adapter's own list; a null list gives a pager with zero
     * pages.
     */
    public OrderFragmentAdapter(g fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments.clear();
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
        return (mFragments == null) ? 0 : mFragments.size();
    }
}
