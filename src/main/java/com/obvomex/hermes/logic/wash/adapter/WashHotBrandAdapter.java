/*
 * Shows hot brand images in a RecyclerView. updateHotBrandData swaps in the caller's list and
 * redraws everything. Each row inflates item_wash_hot_brand and loads the brand's image URL into
 * its ImageView, passing a placeholder drawable. getDatas returns the same list the rows are bound
 * from.
 */
package com.obvomex.hermes.logic.wash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.wash.model.LuxuryBrandsBean;

import java.util.List;

public class WashHotBrandAdapter extends RecyclerView.Adapter<WashHotBrandAdapter.BrandViewHolder> {
    private List<LuxuryBrandsBean> datas;
    private Context mContext;

    public WashHotBrandAdapter(Context context){
        mContext = context;
    }

    public List<LuxuryBrandsBean> getDatas() {
        return datas;
    }

    public void updateHotBrandData(List<LuxuryBrandsBean> datas) {
        // Keeps the caller's reference, not a copy. Before the first call datas is null, so
        // getItemCount reports 0 and onBindViewHolder is never reached.
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_wash_hot_brand, parent, false);
        return new BrandViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        LuxuryBrandsBean brandsBean = datas.get(position);
        ImageLoaderUtil.getInstance().displayImageNoDefault(mContext,R.drawable.ic_home_brand_placeholder,brandsBean.getImage_url(),holder.brandImage);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return datas == null ? 0 : datas.size();
    }

    class BrandViewHolder extends RecyclerView.ViewHolder {

        private ImageView brandImage;

        public BrandViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding only sets the image.
            brandImage = itemView.findViewById(R.id.iv_item_wash_hot_brand);
        }
    }
}
