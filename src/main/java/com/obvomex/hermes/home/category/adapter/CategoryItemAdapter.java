/*
 * Binds each category entry of a group's grid to one cell: it loads the entry's image URL into
 * iv_category_image with the brand placeholder drawable and writes its name into
 * tv_category_title. TabCategoryAdapter creates one of these for each group it binds.
 */
package com.obvomex.hermes.home.category.adapter;

import android.widget.ImageView;

import cn.buding.common.glide.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.category.model.HomeCategoryBean;

import java.util.List;

public class CategoryItemAdapter extends BaseQuickAdapter<HomeCategoryBean, BaseViewHolder> {
    public CategoryItemAdapter(int layoutResId, List<HomeCategoryBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeCategoryBean item) {
        ImageLoaderUtil.getInstance().displayImageNoDefault(getContext(), R.drawable.ic_home_brand_placeholder, item.getCategory_config_image_url(), (ImageView) helper.getView(R.id.iv_category_image));
        helper.setText(R.id.tv_category_title, item.getCategory_config_name());
    }
}
