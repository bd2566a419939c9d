/*
 * Shows a row of goods thumbnails in which one selected position is drawn larger and shows a
 * valuation label. setSelect changes that position and redraws every row. The label text depends
 * on the item's valuation flags.
 */
package com.obvomex.hermes.home.adapter.homeservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.DisplayUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.ObjectInfo;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceGoodsAdapter extends BaseQuickAdapter<ObjectInfo, BaseViewHolder> {
    private List<ObjectInfo> goodsList = new ArrayList<>();
    /**
     * Adapter position of the enlarged item; it starts at 0, so the first item is selected until
     * setSelect is called.
     */
    private int selectCurrent = 0;

    public ServiceGoodsAdapter(List<ObjectInfo> data) {
        super(R.layout.item_service_goods, data);
        // Holds the same list reference that is passed to the base adapter.
        this.goodsList = data;
    }

    public void setSelect(int position) {
        this.selectCurrent = position;
        // A full redraw is needed because both the old and the new selected rows must change size.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ObjectInfo item) {
        ImageView iv_img = helper.getView(R.id.item_iv_goods);

        // Only the first row shows the item_service_goods_view element.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.item_service_goods_view).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_service_goods_view).setVisibility(View.GONE);
        }
        if (selectCurrent == helper.getAdapterPosition()) {//判断数据是否相等
            helper.getView(R.id.item_tv_goods_valuation).setVisibility(View.VISIBLE);
            // The cast assumes the image's parent is a LinearLayout, and the params are reassigned
            // so the new size takes effect.
            LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams)
                    iv_img.getLayoutParams();
            imgParams.height = DisplayUtils.dip2px(97);
            imgParams.width = DisplayUtils.dip2px(97);
            iv_img.setLayoutParams(imgParams);
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so unselected rows keep the same
            // height for the text.
            helper.getView(R.id.item_tv_goods_valuation).setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams)
                    iv_img.getLayoutParams();
            imgParams.height = DisplayUtils.dip2px(55);
            imgParams.width = DisplayUtils.dip2px(55);
            iv_img.setLayoutParams(imgParams);
        }
        ImageLoaderUtil.getInstance().displayRoundImage(getContext(), R.drawable.icon_placeholder,
                item.getImage_url(), iv_img, 8);//图片


        // With valuation support, an item still being valued shows a fixed in-progress label,
        // otherwise the ¥ sign and the formatted valuation price; without it, brand name then
        // category name are joined with no separator.
        if (item.isCan_valuation()) {//是否支持预估
            if (item.isIs_valuating()) {//是否是预估中
                helper.setText(R.id.item_tv_goods_valuation, "估值中");// 估值中
            } else {
                helper.setText(R.id.item_tv_goods_valuation, "预估" + '\u00a5'
                        + NumberFormatUtils.formatNumber(item.getValuation_price())
                );// 预估
            }
        } else {
            helper.setText(R.id.item_tv_goods_valuation, item.getBrand_name() + item.getCategory_name());// 品牌  品类
        }
    }
}
