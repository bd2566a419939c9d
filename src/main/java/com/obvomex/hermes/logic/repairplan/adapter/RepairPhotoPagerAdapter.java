/*
 * Serves a list of ready-made views as ViewPager pages, and each view is its own page key.
 * instantiateItem attaches a view, destroyItem detaches it, and getItemPosition reports where a
 * page sits after a data change.
 */
package com.obvomex.hermes.logic.repairplan.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class RepairPhotoPagerAdapter extends PagerAdapter {

    private List<View> views;

    public RepairPhotoPagerAdapter(List<View> list) {
        this.views = list;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        View view = (View) object;

        // A view missing from the list yields -2, PagerAdapter.POSITION_NONE, so the pager drops
        // that page.
        if (views.contains(view)) {
            return views.indexOf(view);
        }
        return -2;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);

        // Android throws if a view that already has a parent is added again, so attaching is
        // skipped in that case.
        if (view.getParent() == null) {
            container.addView(view);
        }

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
