/*
 * Shows the landscape image of each BrandSalesBean in a RecyclerView, with no text and no click
 * handling. updateBrandList replaces the items and redraws every row. Holders look up their single
 * ImageView once and are reused across rows by the RecyclerView.
 */
package com.obvomex.hermes.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.HomeInfoNewRespBean;

import java.util.ArrayList;
import java.util.List;

public class BrandSpecialRVAdapter extends RecyclerView.Adapter<BrandSpecialRVAdapter.BrandSpecialViewHolder> {

    /**
     * The list is created once and refilled in place, never replaced, so references handed out
     * earlier stay valid.
     */
    private List<HomeInfoNewRespBean.HomeGroupsBean.BrandSalesBean> mBrandSpecialDataList = new ArrayList<>();
    private Context mContext;

    public BrandSpecialRVAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list is cleared and then refilled, so passing null throws after the old items are
     * already gone.
     */
    public void updateBrandList(List<HomeInfoNewRespBean.HomeGroupsBean.BrandSalesBean> infos) {
        mBrandSpecialDataList.clear();
        mBrandSpecialDataList.addAll(infos);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list; editing it changes what the adapter shows without a notify call.
     */
    public List<HomeInfoNewRespBean.HomeGroupsBean.BrandSalesBean> getBrandSpecialDataList() {
        return mBrandSpecialDataList;
    }

    @Override
    public BrandSpecialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.brand_special_item, parent, false);
        return new BrandSpecialViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BrandSpecialViewHolder holder, int position) {
        HomeInfoNewRespBean.HomeGroupsBean.BrandSalesBean bean = mBrandSpecialDataList.get(position);

        // The brand placeholder is shown until the landscape image loads or if it fails to load.
        ImageLoaderUtil.getInstance()
                .displayImage(mContext, R.drawable.ic_home_brand_placeholder, bean.getLandscape_image_url(), holder.image);
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 items.
        return mBrandSpecialDataList == null ? 0 : mBrandSpecialDataList.size();
    }

    class BrandSpecialViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public BrandSpecialViewHolder(View itemView) {
            super(itemView);

            this.image = itemView.findViewById(R.id.img_brand_special_item);

        }
    }
}
