/*
 * Lays out best-selling goods three across, each cell showing a brand logo, a product image and
 * the goods name. The width of each cell is computed from the screen width each time a row is
 * bound.
 */
package com.obvomex.hermes.home.adapter.homeservice;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.buding.common.AppContext;
import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.DisplayUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.consignment.model.SellWellGoodsResp;

import java.util.List;

public class ServiceHotSaleGoodsAdapter extends BaseQuickAdapter<SellWellGoodsResp, BaseViewHolder> {

    public ServiceHotSaleGoodsAdapter(List<SellWellGoodsResp> data) {
        super(R.layout.item_service_hot_sale_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellWellGoodsResp item) {
        // 80dp is taken from the screen width and the rest split three ways with integer division,
        // e.g. 1080px screen at density 3 gives (1080 - 240) / 3 = 280px.
        int itemWidth = (DisplayUtils.getScreenWidth(AppContext.getAppContext()) - DisplayUtils.dp2px(80)) / 3;
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.item_service_hot_sale_goods_ll).getLayoutParams();
        // The item's LayoutParams are changed in place and set back so the new width is applied to
        // the view.
        layoutParams.width = itemWidth;
        helper.getView(R.id.item_service_hot_sale_goods_ll).setLayoutParams(layoutParams);

        //品牌logo
        ImageLoaderUtil.getInstance().displayImage(getContext(),
                R.drawable.icon_placeholder,
                item.getTip_url(),
                (ImageView) helper.getView(R.id.item_service_hot_sale_goods_logo));
        //商品图
        ImageLoaderUtil.getInstance().displayImage(getContext(),
                R.drawable.icon_placeholder,
                item.getImg_url(),
                (ImageView) helper.getView(R.id.item_service_hot_sale_goods_img));
        //商品名
        helper.setText(R.id.item_service_hot_sale_goods_tv, item.getGoods_name());

    }
}
