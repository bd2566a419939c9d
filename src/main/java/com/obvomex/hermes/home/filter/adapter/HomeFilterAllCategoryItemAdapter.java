/*
 * Draws the sub-category chips inside one group of HomeFilterAllCategoryAdapter and highlights
 * those whose id is in the current highlight list. The parent swaps that list through
 * notifyDataSetChanged(list, index): to the group's own selection after a tap, and to the shared
 * category ids when a view is reused for another group.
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

public class HomeFilterAllCategoryItemAdapter extends BaseQuickAdapter<CategoriesInfoBean,BaseViewHolder> {

    /**
     * Held by reference. It points to a different list whenever the parent calls
     * notifyDataSetChanged.
     */
    private List<Integer> categories_ids;

    public HomeFilterAllCategoryItemAdapter(int layoutResId, @Nullable List<CategoriesInfoBean> data, List<Integer> categories_ids) {
        super(layoutResId, data);
        this.categories_ids = categories_ids;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoriesInfoBean item) {
        TextView textView = helper.getView(R.id.tv_name);
        if(categories_ids.contains(item.getId()))
        {
            textView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_e32100));
            textView.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_radius_6_ffe5e0));
        }else{
            textView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_797979));
            textView.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_radius_6_solid_ebebeb));
        }
        textView.setText(item.getName());
    }

    /**
     * Only the row at index is redrawn. On the parent's reuse path it passes index 0 and then
     * replaces the data, which redraws the rest.
     */
    public void notifyDataSetChanged(List<Integer> categories_ids, int index) {
        this.categories_ids = categories_ids;
        notifyItemChanged(index);
    }
}
