/*
 * Shows a fixed list of fragments in a ViewPager by showing and hiding them, never adding or
 * removing them. instantiateItem and destroyItem both add to the open FragmentTransaction,
 * beginning one if none exists. finishUpdate commits that transaction and runs it immediately.
 */
package com.obvomex.hermes.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.obvomex.hermes.base.BaseFragment;

import java.util.List;

public class HomeTabPagerAdapter extends PagerAdapter {

    private FragmentManager mFragmentManager;

    private FragmentTransaction mFragmentTransaction;

    /**
     * The caller's list is stored without copying, so later changes to it affect getCount and
     * instantiateItem.
     */
    private List<Fragment> mFragments;

    public HomeTabPagerAdapter(Context context, List<Fragment> fragments) {
        // The context must be a FragmentActivity, or this cast throws ClassCastException.
        mFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        mFragments = fragments;
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Every page object must be a BaseFragment, or this cast fails. A page matches only once
        // its fragment has a view.
        return ((BaseFragment)object).getView() == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mFragmentTransaction == null) {
            mFragmentTransaction = mFragmentManager.beginTransaction();
        }
        Fragment fragment = mFragments.get(position);
        mFragmentTransaction.show(fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mFragmentTransaction == null) {
            mFragmentTransaction = mFragmentManager.beginTransaction();
        }
        // Hiding instead of removing keeps the fragment attached while it is off screen.
        mFragmentTransaction.hide((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mFragmentTransaction != null) {
            // The commit also goes through after the state has been saved. The field is reset
            // before executePendingTransactions, so the next update begins a fresh transaction.
            mFragmentTransaction.commitAllowingStateLoss();
            mFragmentTransaction = null;
            mFragmentManager.executePendingTransactions();
        }
    }

}
