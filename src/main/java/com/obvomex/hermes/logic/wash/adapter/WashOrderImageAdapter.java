/*
 * Binds each PartImageBean to a thumbnail and a label for the wash order detail: image_url is
 * loaded into iv_image_photo_view with the brand placeholder, and part_name goes into tv_text. The
 * layout comes from the caller and must contain both ids.
 */
package com.obvomex.hermes.logic.wash.adapter;

import android.widget.ImageView;

import cn.buding.common.glide.ImageLoaderUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.wash.model.PartImageBean;

import java.util.List;

/**
 * 洗护订单详情，商品图片缩略图适配器
 */

public class WashOrderImageAdapter extends BaseQuickAdapter<PartImageBean, BaseViewHolder> {
    public WashOrderImageAdapter(int layoutResId, List<PartImageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartImageBean item) {
        ImageLoaderUtil.getInstance().displayImage(getContext(), R.drawable.ic_home_brand_placeholder, item.getImage_url(), (ImageView) helper.getView(R.id.iv_image_photo_view));
        helper.setText(R.id.tv_text,item.getPart_name());
    }
}
