/*
 * Pages a caller-supplied list of ready-made views in a ViewPager, with each view serving as its
 * own page key. updatePagerAdapter replaces the list and notifies the pager; getItemPosition then
 * returns each remaining view's new index, or POSITION_NONE so that dropped views are destroyed.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectTimePagerAdapter extends PagerAdapter {

    private List<View> views = new ArrayList<>();

    /**
     * Copies the elements into the internal list; passing null throws from addAll.
     */
    public void updatePagerAdapter(List<View> views) {
        this.views.clear();
        this.views.addAll(views);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        View view = (View) object;
        if (views.contains(view)) {
            return views.indexOf(view);
        } else {
            return POSITION_NONE;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // Skips addView for a view that already has a parent, which addView would reject.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
