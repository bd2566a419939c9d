/*
 * Renders fineness options as chips and highlights each one whose fineness_id is in the selection
 * list. Selection changes come through notifyDataSetChanged(list, index), which stores the new
 * list and redraws only that index.
 */
package com.obvomex.hermes.home.filter.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.FinenessBean;

import java.util.List;

public class FinessAdapter extends BaseQuickAdapter<FinenessBean,BaseViewHolder> {

    /**
     * The caller's list, held by reference. Rows other than the one passed to notifyDataSetChanged
     * pick up its changes only when they are bound again.
     */
    private List<Integer> finess_ids;

    public FinessAdapter(int layoutResId, @Nullable List<FinenessBean> data, List<Integer> finess_ids) {
        super(layoutResId, data);
        this.finess_ids = finess_ids;
    }

    @Override
    protected void convert(BaseViewHolder helper, FinenessBean item) {
        TextView textView = helper.getView(R.id.tv_name);
        // Color and background are set in both branches because a recycled view may still carry
        // the previous item's highlight.
        if(finess_ids.contains(item.getFineness_id()))
        {
            textView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_e32100));
            textView.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_radius_6_ffe5e0));
        }else{
            textView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_797979));
            textView.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_radius_6_solid_ebebeb));
        }
        textView.setText(item.getFineness_name());
    }

    public void notifyDataSetChanged(List<Integer> finess_ids, int index) {
        this.finess_ids = finess_ids;
        notifyItemChanged(index);
    }
}
