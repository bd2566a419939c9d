/*
 * Pages a ViewPager with one placeholder view per fragment given at construction. The fragments
 * themselves are never shown; only their count sets the number of pages. Each page is a new View,
 * 0 wide and 1 pixel tall with a fixed background color, added to the container and used as its
 * own page key. destroyItem removes that view, and isViewFromObject matches it by identity.
 */
package com.obvomex.hermes.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.obvomex.hermes.R;

import java.util.ArrayList;
import java.util.List;

public class HomeItemTabAdapter extends PagerAdapter {

    private List<Fragment> mFragments = new ArrayList<>();
    private Context mContext;

    /**
     * Copies the list, so later changes by the caller do not alter the page count. A null list
     * gives zero pages.
     */
    public HomeItemTabAdapter(Context context, List<Fragment> list) {
        mContext = context;
        mFragments.clear();
        if (list != null) {
            mFragments.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = new View(mContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(0, 1);
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_e2e2e2));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
