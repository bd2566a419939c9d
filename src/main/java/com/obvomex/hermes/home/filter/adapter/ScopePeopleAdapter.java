/*
 * Shows scope options as chips with single selection by scope id: the option whose getScope_id
 * equals scop_id gets the highlight style and the rest stay plain. The selection changes through
 * notifyDataSetChanged(int), which redraws all rows so the old highlight is cleared.
 */
package com.obvomex.hermes.home.filter.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.ScopePeopleBean;

import java.util.List;

public class ScopePeopleAdapter extends BaseQuickAdapter<ScopePeopleBean, BaseViewHolder> {

    /**
     * Compared with each item's getScope_id. A value that matches no option leaves every chip
     * plain.
     */
    private int scop_id;

    public ScopePeopleAdapter(int layoutResId, @Nullable List<ScopePeopleBean> data, int scop_id) {
        super(layoutResId, data);
        this.scop_id = scop_id;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScopePeopleBean item) {
        TextView textView = helper.getView(R.id.tv_name);
        if (scop_id == item.getScope_id()) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_e32100));
            textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_radius_6_ffe5e0));
        } else {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_797979));
            textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_radius_6_solid_ebebeb));
        }
        textView.setText(item.getScope_name());
    }

    public void notifyDataSetChanged(int scop_id) {
        this.scop_id = scop_id;
        notifyDataSetChanged();
    }

}
