/*
 * Shows sell types as multi-select chips and highlights each one whose sell_id is in the list
 * held. notifyDataSetChanged(list, index) swaps the list and redraws only that row.
 */
package com.obvomex.hermes.home.filter.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.SellTypesBean;

import java.util.List;

public class SellTypeAdapter extends BaseQuickAdapter<SellTypesBean,BaseViewHolder> {

    /**
     * The caller's list, held by reference. Changes to it reach other rows only when they are
     * bound again.
     */
    private List<Integer> sell_ids;

    public SellTypeAdapter(int layoutResId, @Nullable List<SellTypesBean> data, List<Integer> sell_ids) {
        super(layoutResId, data);
        this.sell_ids = sell_ids;
    }

    @Override
    protected void convert(BaseViewHolder helper, SellTypesBean item) {
        TextView textView = helper.getView(R.id.tv_name);
        textView.setText(item.getSell_name());
        // Both branches set color and background because a recycled view may still carry the
        // previous item's style.
        if(sell_ids.contains(item.getSell_id()))
        {
            textView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_e32100));
            textView.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_radius_6_ffe5e0));
        }else{
            textView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_797979));
            textView.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_radius_6_solid_ebebeb));
        }
    }

    public void notifyDataSetChanged(List<Integer> sell_ids, int index) {
        this.sell_ids = sell_ids;
        notifyItemChanged(index);
    }
}
