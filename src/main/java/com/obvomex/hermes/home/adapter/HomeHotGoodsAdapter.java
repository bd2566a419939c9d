/*
 * Binds hot goods cards through BaseQuickAdapter, which calls convert for each item with a holder
 * for the given layout. Every card is forced to a third of the screen width, so three fit across.
 * A tag image appears only when the item has one, and the name and price text come from the item.
 */
package com.obvomex.hermes.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.buding.common.AppContext;
import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.DisplayUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.HotGoodsInfoBean;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.List;

public class HomeHotGoodsAdapter extends BaseQuickAdapter<HotGoodsInfoBean, BaseViewHolder> {

    private int width;

    public HomeHotGoodsAdapter(int layoutResId, @Nullable List<HotGoodsInfoBean> data) {
        super(layoutResId, data);
        // Computed once at construction from the application context: for example, a 1080px wide
        // screen gives 360px per card. Later changes in screen width are not picked up.
        width = DisplayUtils.getScreenWidth(AppContext.getAppContext()) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotGoodsInfoBean item) {
        LinearLayout container = helper.getView(R.id.container);
        ImageView ivGoodsImage = helper.getView(R.id.iv_goods_image);
        ImageView ivGoodsPurchaseTag = helper.getView(R.id.iv_goods_ranking);
        // Reassigned on every bind, so recycled cards also keep the one-third width.
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.width = width;
        container.setLayoutParams(layoutParams);

        // Visibility is set in both branches so a recycled card does not keep the tag from its
        // previous item.
        if (!TextUtils.isEmpty(item.getTag_image_url())) {
            ivGoodsPurchaseTag.setVisibility(View.VISIBLE);
            ImageLoaderUtil.getInstance().displayImage(getContext(), 0, item.getTag_image_url(), ivGoodsPurchaseTag);
        } else {
            ivGoodsPurchaseTag.setVisibility(View.GONE);
        }

        ImageLoaderUtil.getInstance().displayImage(getContext(), R.drawable.icon_placeholder, item.getGoods_image_url(), ivGoodsImage);
        // Brand and goods name are joined with no separator.
        helper.setText(R.id.tv_goods_name, item.getBrand_name() + item.getGoods_name());
        // The price is formatted by NumberFormatUtils and gets a ¥ prefix.
        helper.setText(R.id.tv_goods_price, "¥" + NumberFormatUtils.formatNumber(item.getPrice()));
    }
}
