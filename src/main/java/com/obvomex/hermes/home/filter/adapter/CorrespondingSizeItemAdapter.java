/*
 * Fills each nested size row with a title and its size value and keeps no selection state.
 * CorrespondingSizeAdapter creates one of these for each group row.
 */
package com.obvomex.hermes.home.filter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.CorrespondingSize;

import java.util.List;

public class CorrespondingSizeItemAdapter extends BaseQuickAdapter<CorrespondingSize,BaseViewHolder> {

    public CorrespondingSizeItemAdapter(int layoutResId,  @Nullable List<CorrespondingSize> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CorrespondingSize item) {
        // Both texts are set on every bind, so a recycled row carries nothing over.
        helper.setText(R.id.tv_corresponding_name,item.getTitle());
        helper.setText(R.id.tv_corresponding_value,item.getSize());
    }

}
