/*
 * Binds category chips and draws each one as selected when its id is in the id list the adapter
 * holds. The entry with id -1 shows a separate "all categories" layout in place of the text.
 * Callers pass a new id list through one of the two notifyDataSetChanged overloads, which redraw
 * either one row or every row.
 */
package com.obvomex.hermes.home.filter.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.CategoriesInfoBean;

import java.util.List;

public class CategoriesAdapter extends BaseQuickAdapter<CategoriesInfoBean,BaseViewHolder> {

    /**
     * Holds the caller's list by reference, not a copy, so changes the caller makes to it show up
     * the next time each row is bound.
     */
    private List<Integer> categories_ids;

    public CategoriesAdapter(int layoutResId, @Nullable List<CategoriesInfoBean> data, List<Integer> categories_ids) {
        super(layoutResId, data);
        this.categories_ids = categories_ids;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoriesInfoBean item) {
        TextView textView = helper.getView(R.id.tv_name);
        LinearLayout ll_all_category = helper.getView(R.id.ll_all_category);
        // contains matches the autoboxed id by equals, so ids are compared by value. A null list
        // here would throw.
        if(categories_ids.contains(item.getId()))
        {
            textView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_e32100));
            textView.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_radius_6_ffe5e0));
        }else{
            textView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_797979));
            textView.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_radius_6_solid_ebebeb));
        }
        // An id of -1 marks the "all categories" entry
        if (item.getId() == -1) {
            ll_all_category.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            ll_all_category.setVisibility(View.GONE);
            textView.setText(item.getName());
        }

    }

    /**
     * Replaces the selection list and redraws only the row at index. Other visible rows keep their
     * old styling until they are bound again.
     */
    public void notifyDataSetChanged(List<Integer> categories_ids, int index) {
        this.categories_ids = categories_ids;
        notifyItemChanged(index);
    }

    /**
     * Replaces the selection list and redraws every row, so both newly selected and newly cleared
     * chips update.
     */
    public void notifyDataSetChanged(List<Integer> categories_ids) {
        this.categories_ids = categories_ids;
        notifyDataSetChanged();
    }
}
