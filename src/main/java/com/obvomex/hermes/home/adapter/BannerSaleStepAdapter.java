/*
 * Supplies pages to a banner view from the youth banner library, one per SaleStepModel. Each page
 * holds an image that LoadStepImageUtil loads from the step's image url. The library calls
 * onCreateHolder to build a page and onBindView to fill it, and the holder's image field is bound
 * by ButterKnife.
 */
package com.obvomex.hermes.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.consignment.model.SaleStepModel;
import com.obvomex.hermes.utils.LoadStepImageUtil;

import java.util.List;

public class BannerSaleStepAdapter
        extends com.youth.banner.adapter.BannerAdapter<SaleStepModel, BannerSaleStepAdapter.ViewHolder> {
    private Context mContext;

    public BannerSaleStepAdapter(Context mContext, List<SaleStepModel> mDatas) {
        super(mDatas);
        this.mContext = mContext;
    }

    @Override
    public BannerSaleStepAdapter.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent leaves the view without layout params, so match_parent
        // params are set explicitly to make each page fill the banner.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sale_step, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindView(ViewHolder holder, SaleStepModel data, int position, int size) {
        // Only the image is bound; position and size are not used.
        LoadStepImageUtil.loadForImage(mContext, data.getStep_image_url(), holder.mImageView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_sale_step_item)
        ImageView mImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills mImageView through the generated binding class, which throws if the layout
            // lacks the image id.
            ButterKnife.bind(this, itemView);
        }
    }
}
