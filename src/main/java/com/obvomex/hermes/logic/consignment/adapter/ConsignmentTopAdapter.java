/*
 * Shows best-selling goods as RecyclerView rows, each with brand, goods name, a price label and a
 * rounded image. upData replaces the whole list and redraws it. onBindViewHolder fills a holder
 * whose views ButterKnife bound when the holder was created.
 */
package com.obvomex.hermes.logic.consignment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.consignment.model.SellWellGoodsResp;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.widget.AutoSplitTextView;

import java.util.ArrayList;
import java.util.List;

public class ConsignmentTopAdapter extends RecyclerView.Adapter<ConsignmentTopAdapter.ViewHolder> {

    private List<SellWellGoodsResp> mData = new ArrayList<>();
    private Context mContext;

    public ConsignmentTopAdapter(Context context) {
        mContext = context;
    }

    /**
     * The old list is cleared first, so null or empty input leaves the adapter empty, and the rows
     * are still redrawn.
     */
    public void upData(List<SellWellGoodsResp> goodsRespList) {
        mData.clear();
        if (goodsRespList != null && goodsRespList.size() > 0) {
            mData.addAll(goodsRespList);
        }
        notifyDataSetChanged();
    }

    @Override
    public ConsignmentTopAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_consignment_top, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ConsignmentTopAdapter.ViewHolder holder, int position) {
        SellWellGoodsResp goodsResp = mData.get(position);
        // A null entry leaves a recycled holder showing the previous goods' text and image.
        if (goodsResp != null) {
            holder.mBrand.setText(goodsResp.getBrand_name());
            holder.mConsignmentopText.setText(goodsResp.getGoods_name());
            // A fixed label ending in the yuan sign comes before the price. The digits are
            // formatted by NumberFormatUtils, which decides the exact format.
            holder.mPrice.setText("最高卖 ¥" + NumberFormatUtils.formatNumber(goodsResp.getPrice()));
            // The image loads from the goods URL, showing the brand placeholder resource
            // meanwhile. It passes four equal corner radii of 6dp converted to pixels. For
            // example, on a density-3 screen each radius is about 18px.
            ImageLoaderUtil.getInstance().displayRoundCornerImage(mContext, R.drawable.ic_home_brand_placeholder,
                goodsResp.getImg_url(), holder.mConsignmentTopImage,
                new float[]{DisplayUtils.dp2px(6.0F), DisplayUtils.dp2px(6.0F), DisplayUtils.dp2px(6.0F), DisplayUtils.dp2px(6.0F)});
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_consignment_top_image)
        ImageView mConsignmentTopImage;
        @BindView(R.id.tv_consignment_brand)
        TextView mBrand;
        @BindView(R.id.tv_consignment_price)
        TextView mPrice;
        @BindView(R.id.iv_consignment_top_text)
        AutoSplitTextView mConsignmentopText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
