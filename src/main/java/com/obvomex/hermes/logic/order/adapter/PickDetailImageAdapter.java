/*
 * Shows ValuationSaleImage entries as a list of image rows, each loaded from its URL with a brand
 * placeholder while loading. Every row's text view is hidden, so only images appear. upDate
 * replaces the whole list and redraws.
 */
package com.obvomex.hermes.logic.order.adapter;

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

public class PickDetailImageAdapter extends RecyclerView.Adapter<PickDetailImageAdapter.ImageViewHolder> {

    private Context context;
    /**
     * Owned copy of the entries. upDate fills it, so later changes to the caller's list do not
     * reach the adapter.
     */
    private List<ValuationSaleImage> mImageList = new ArrayList<>();

    public PickDetailImageAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list clears the adapter to zero rows instead of failing.
     */
    public void upDate(List<ValuationSaleImage> list) {

        mImageList.clear();
        if (list != null) {
            mImageList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_horizontal_img, parent, false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(view);
        return imageViewHolder;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // Guards the index so that a position past the list's end binds nothing instead of
        // throwing.
        if (mImageList.size() > position) {
            ImageLoaderUtil.getInstance().displayImage(context, R.drawable.ic_home_brand_placeholder, mImageList.get(position).getImage_url(), holder.photoView);
        }
    }

    @Override
    public int getItemCount() {
        return mImageList.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView photoView;
        TextView textView;

        public ImageViewHolder(View itemView) {
            super(itemView);

            photoView = (ImageView) itemView.findViewById(R.id.iv_image_photo_view);
            textView = (TextView) itemView.findViewById(R.id.tv_text);
            // Hidden once at creation, since binding never touches the text view.
            textView.setVisibility(View.GONE);
        }

    }
}
