/*
 * Shows a horizontal strip of images as RecyclerView rows, each loading a picture from a URL.
 * upDate replaces the list and redraws it. Each holder hides the caption view of the row layout
 * once, so only the photo is shown.
 */
package com.obvomex.hermes.logic.consignment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.consignment.model.ValuationSaleImage;

import java.util.ArrayList;
import java.util.List;

public class ImageListHorizontalAdapter extends RecyclerView.Adapter<ImageListHorizontalAdapter.ImageViewHolder> {

    private List<ValuationSaleImage> mImageList = new ArrayList<>();
    private Context context;

    public ImageListHorizontalAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clearing comes before the null check, so null input empties the strip.
     */
    public void upDate(List<ValuationSaleImage> imageList) {
        this.mImageList.clear();
        if (imageList != null) {
            this.mImageList.addAll(imageList);
        }
        notifyDataSetChanged();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_horizontal_img, parent, false);
        return new ImageViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // Positions beyond the list are skipped. Each entry must be non-null, because getImage_url
        // is called on it directly.
        if (mImageList.size() > position) {
            // Unlike the logo adapters, this one calls displayImage, passing the brand placeholder
            // resource.
            ImageLoaderUtil.getInstance().displayImage(context, R.drawable.ic_home_brand_placeholder, mImageList.get(position).getImage_url(), holder.mImage);
        }
    }

    @Override
    public int getItemCount() {
        return mImageList.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView mImage;
        TextView mText;

        public ImageViewHolder(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(R.id.iv_image_photo_view);
            mText = (TextView) itemView.findViewById(R.id.tv_text);
            // The caption is hidden here once and never shown again in this adapter, so every row
            // shows the image alone.
            mText.setVisibility(View.GONE);
        }
    }
}
