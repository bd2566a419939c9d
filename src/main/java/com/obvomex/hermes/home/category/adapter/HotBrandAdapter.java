package com.obvomex.hermes.home.category.adapter;

import android.widget.ImageView;

import cn.buding.common.glide.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.category.model.CategoryTabHotBrandBean;

import java.util.List;

/**
 * Hot brand tile that shows only the brand image, with the brand placeholder drawable passed to
 * the loader. There is no text and no click handling here.
 */
public class HotBrandAdapter extends BaseQuickAdapter<CategoryTabHotBrandBean, BaseViewHolder> {


    public HotBrandAdapter(int layoutResId, List<CategoryTabHotBrandBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryTabHotBrandBean item) {
        ImageLoaderUtil.getInstance().displayImageNoDefault(getContext(),
                R.drawable.ic_home_brand_placeholder,
                item.getImage_url(),
                (ImageView) helper.getView(R.id.iv_item_hot_brand)
        );
    }
}
