/*
 * Pages through a list of views supplied by the caller, one view per page. The same view objects
 * are attached to and detached from the pager container as pages come and go. Each page's key
 * object is the view itself.
 */
package com.obvomex.hermes.logic.consignment.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class SaleStepPagerAdapter extends PagerAdapter {
    private List<View> views;

    public SaleStepPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return this.views == null ? 0 : this.views.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // After notifyDataSetChanged this reports where a view now sits, and a view no longer in
        // the list is dropped.
        return this.views.contains((View) object) ? this.views.indexOf((View) object) : POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view that still has a parent is not added again, because adding a child that already
        // has a parent fails.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
