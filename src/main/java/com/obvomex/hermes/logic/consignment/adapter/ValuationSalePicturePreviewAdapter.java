/*
 * Pages through preview images, one per entry in the caller's list. Each page inflates a fresh
 * layout and hands the entry's image URL and a placeholder drawable to ImageLoaderUtil. The page
 * is then attached to the container and returned as its own key, which isViewFromObject compares
 * by identity. destroyItem detaches that same view, and a click on a page reports its position to
 * whichever listener is set at that moment.
 */
package com.obvomex.hermes.logic.consignment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.consignment.model.ValuationSaleImage;

import java.util.List;

public class ValuationSalePicturePreviewAdapter extends PagerAdapter {

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private Context mContext;
    private List<ValuationSaleImage> mImageList;
    private ValuationSalePicturePreviewAdapter.OnItemClickListener mOnItemClickListener;

    public ValuationSalePicturePreviewAdapter(Context context, List<ValuationSaleImage> imageList) {
        mContext = context;
        mImageList = imageList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return null != mImageList ? mImageList.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_picture_preview, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_picture_preview_image);
        ImageLoaderUtil.getInstance().displayImageforWidth(mContext, R.drawable.ic_home_brand_placeholder,
                mImageList.get(position).getImage_url(), imageView);
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so it can be set after pages exist.
                // With no listener the click does nothing.
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(v, position);
                }

            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped page view and its position in the image list.
     */
    public interface OnItemClickListener {
        public void onItemClick(View v, int position);
    }
}
