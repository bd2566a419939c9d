/*
 * Shows category chips with multi-select highlighting, taking the selected ids from the list
 * passed in. Selection changes come through notifyDataSetChanged(list, index), which redraws one
 * row. Selected chips use color_22242a with shape_radius_6_ebebeb rather than the style the other
 * chip adapters in this package use.
 */
package com.obvomex.hermes.home.filter.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.CategoriesInfoBean;

import java.util.List;

public class HomeFilterCategoryItemAdapter extends BaseQuickAdapter<CategoriesInfoBean,BaseViewHolder>{

    /**
     * Held by reference. A null list would make convert throw on contains.
     */
    private List<Integer> mCategories_ids;

    public HomeFilterCategoryItemAdapter( int layoutResId, @Nullable List<CategoriesInfoBean> data,List<Integer> mCategories_ids) {
        super(layoutResId, data);
        this.mCategories_ids = mCategories_ids;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoriesInfoBean item) {
        TextView view = helper.getView(R.id.tv_name);
        view.setText(item.getName());
        if(mCategories_ids.contains(item.getId()))
        {
            view.setTextColor(ContextCompat.getColor(getContext(),R.color.color_22242a));
            view.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_radius_6_ebebeb));
        }else{
            view.setTextColor(ContextCompat.getColor(getContext(),R.color.color_797979));
            view.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_radius_6_solid_ebebeb));
        }
    }

    /**
     * Only the row at index is redrawn, so other rows keep their styling until they are bound
     * again.
     */
    public void notifyDataSetChanged(List<Integer> categories_ids,int index) {
        this.mCategories_ids = categories_ids;
        notifyItemChanged(index);
    }
}
