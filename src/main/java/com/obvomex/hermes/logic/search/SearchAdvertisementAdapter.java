/*
 * Shows each SearchAdvertisementBean as a single image in a BaseQuickAdapter list, always using
 * the item_search_advertisement row layout.
 */
package com.obvomex.hermes.logic.search;

import android.widget.ImageView;

import cn.buding.common.glide.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.search.model.SearchAdvertisementBean;

import java.util.List;

public class SearchAdvertisementAdapter extends BaseQuickAdapter<SearchAdvertisementBean, BaseViewHolder> {


    public SearchAdvertisementAdapter(List<SearchAdvertisementBean> data) {
        super(R.layout.item_search_advertisement, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchAdvertisementBean item) {
        // Loads the item's image URL into iv_advertisement through displayRoundImage, passing
        // icon_placeholder as the placeholder drawable and 6 as the last argument.
        ImageLoaderUtil.getInstance().displayRoundImage(getContext(), R.drawable.icon_placeholder, item.getImage_url(), (ImageView) helper.getView(R.id.iv_advertisement), 6);
    }
}
