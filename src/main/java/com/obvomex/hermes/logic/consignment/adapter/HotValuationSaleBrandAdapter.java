/*
 * Shows popular brands as RecyclerView rows that hold only a logo image loaded from a URL.
 * updateHotBrandData replaces the list only when it gets brands, and it always redraws.
 * onBindViewHolder reads entries by position without further checks.
 */
package com.obvomex.hermes.logic.consignment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.base.bean.ValuationSaleBrand;

import java.util.ArrayList;
import java.util.List;

public class HotValuationSaleBrandAdapter extends RecyclerView.Adapter<HotValuationSaleBrandAdapter.BrandViewHolder> {

    private Context mContext;

    private List<ValuationSaleBrand> mHotBrands = new ArrayList<>();

    public HotValuationSaleBrandAdapter(Context context) {
        mContext = context;
    }

    /**
     * Only a non-empty list replaces the current brands. Null or empty input keeps the previous
     * brands but still triggers a full redraw.
     */
    public void updateHotBrandData(List<ValuationSaleBrand> brands) {
        if (brands != null && brands.size() > 0) {
            mHotBrands.clear();
            mHotBrands.addAll(brands);
        }
        notifyDataSetChanged();
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_wash_hot_brand, parent, false);
        return new BrandViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        // Every entry must be non-null, because getImage_url is called with no check. The position
        // is trusted to be below getItemCount.
        ValuationSaleBrand brand = mHotBrands.get(position);
        ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.ic_home_brand_placeholder, brand.getImage_url(), holder.mImage);
    }

    @Override
    public int getItemCount() {
        // Gives the same result as returning the size. An empty list yields 0.
        if (mHotBrands.size() > 0) {
            return mHotBrands.size();
        }
        return 0;
    }

    class BrandViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImage;

        /**
         * Only the logo view is looked up, so rows show no brand name.
         */
        public BrandViewHolder(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(R.id.iv_item_wash_hot_brand);
        }
    }
}
