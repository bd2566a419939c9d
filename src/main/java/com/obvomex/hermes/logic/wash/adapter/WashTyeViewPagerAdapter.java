/*
 * Pages through a caller-supplied list of ready-built Views. updatePagerAdapter copies the list
 * and refreshes. getItemPosition returns a view's current index, or POSITION_NONE when the view is
 * gone, so after an update the pager drops removed pages and keeps or moves the others.
 */
package com.obvomex.hermes.logic.wash.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WashTyeViewPagerAdapter extends PagerAdapter {

    private List<View> views = new ArrayList<>();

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
    public int getItemPosition(Object object) {
        if (views.contains((View) object)) {
            return views.indexOf((View) object);
        }
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // ViewGroup.addView throws IllegalStateException for a child that already has a parent, so
        // a view that is still attached is returned without being added again.
        if (view.getParent() == null) {
            container.addView(view);
        }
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
