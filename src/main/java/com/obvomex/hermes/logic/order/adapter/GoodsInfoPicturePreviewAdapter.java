/*
 * Pages through product images in a ViewPager, one inflated page per PhotoImageItem.
 * instantiateItem loads the image URL into a fresh page, with a placeholder, adds it to the
 * container and returns the page view as its key. isViewFromObject matches that key by identity,
 * and destroyItem removes the same view. A tap on a page is passed with its position to an
 * optional listener.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.consignment.adapter.ValuationSalePicturePreviewAdapter;
import com.obvomex.hermes.logic.order.model.PhotoImageItem;

import java.util.List;

/**
 * 商品信息图片预览适配器
 */

public class GoodsInfoPicturePreviewAdapter extends PagerAdapter{

    private Context mContext;
    /**
     * Kept as passed, not copied; if the caller changes it, notifyDataSetChanged must follow for
     * the pager to see it.
     */
    private List<PhotoImageItem> mImageList;
    private ValuationSalePicturePreviewAdapter.OnItemClickListener mOnItemClickListener;

    public GoodsInfoPicturePreviewAdapter(Context context, List<PhotoImageItem> list) {
        this.mContext = context;
        this.mImageList = list;
    }
    @Override
    public int getCount() {
        return mImageList != null ? mImageList.size() :0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_picture_preview, container, false);
        ImageView pictureImage = itemView.findViewById(R.id.iv_picture_preview_image);
        ImageLoaderUtil.getInstance().displayImageforWidth(mContext,R.drawable.ic_home_brand_placeholder,
                mImageList.get(position).getImage_url(),pictureImage);
        // The page must be in the container before it is returned, or the pager would have a key
        // with no visible view.
        container.addView(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps are ignored; position is the value captured when the
                // page was created.
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(view,position);
                }
            }
        });
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem for this position.
        container.removeView((View)object);
    }

    public interface OnItemClickListener{
        void onItemClick(View v,int position);
    }

    /**
     * Expects ValuationSalePicturePreviewAdapter's listener type, so callers must pass that
     * interface, not the one declared in this class.
     */
    public void setOnItemClickListener(ValuationSalePicturePreviewAdapter.OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
}
