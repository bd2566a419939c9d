/*
 * Shows one row per size group: the group's name above a nested vertical list of its corresponding
 * sizes, which CorrespondingSizeItemAdapter draws.
 */
package com.obvomex.hermes.home.filter.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.CurrendCorrespondingSize;

import java.util.List;

public class CorrespondingSizeAdapter extends BaseQuickAdapter<CurrendCorrespondingSize,BaseViewHolder> {

    public CorrespondingSizeAdapter(int layoutResId,  @Nullable List<CurrendCorrespondingSize> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrendCorrespondingSize item) {
        helper.setText(R.id.tv_size_name,item.getName());
        RecyclerView recyclerCached = helper.getView(R.id.recyclerview_corresponding);
        // A new layout manager and child adapter are set on every bind, so a recycled row never
        // keeps the previous group's entries. The cost is rebuilding the nested list each time.
        recyclerCached.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerCached.setAdapter(new CorrespondingSizeItemAdapter(R.layout.item_corresponding_child_layout,item.getCorresponding_sizes()));
    }

}
