/*
 * Does the same row binding as the chat variant: a SizeInfoBean's name goes into tv_name, with the
 * selected colour and background when its id is in size_ids. Selection changes arrive through
 * notifyDataSetChanged, which swaps the list and rebinds one row.
 */
package com.obvomex.hermes.home.filter.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.SizeInfoBean;

import java.util.List;

public class SizeItemAdapter extends BaseQuickAdapter<SizeInfoBean, BaseViewHolder> {
    private List<Integer> size_ids;

    public SizeItemAdapter(int layoutResId, List<SizeInfoBean> data,List<Integer> size_ids) {
        super(layoutResId, data);
        this.size_ids = size_ids;
    }

    @Override
    protected void convert(BaseViewHolder helper, SizeInfoBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        if (size_ids.contains(item.getId())) {
            tv_name.setTextColor(ContextCompat.getColor(getContext(), R.color.color_e32100));
            tv_name.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_radius_6_ffe5e0));
        } else {
            tv_name.setTextColor(ContextCompat.getColor(getContext(), R.color.color_797979));
            tv_name.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_radius_6_solid_ebebeb));
        }
        tv_name.setText(item.getName());
    }

    /**
     * Accepts any List, where the sibling adapter takes an ArrayList. The list is stored as given,
     * so later edits to it show up the next time any row is bound.
     */
    public void notifyDataSetChanged(List<Integer> size_ids, int position) {
        this.size_ids = size_ids;
        notifyItemChanged(position);
    }
}
