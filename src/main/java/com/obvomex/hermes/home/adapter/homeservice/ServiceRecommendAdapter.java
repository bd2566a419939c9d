/*
 * Shows one fixed item layout per string in the list. The string itself is never used, so each row
 * shows only what the layout already holds.
 */
package com.obvomex.hermes.home.adapter.homeservice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;

import java.util.List;

public class ServiceRecommendAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {
    public ServiceRecommendAdapter(List<String> data) {
        super(R.layout.item_service_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
