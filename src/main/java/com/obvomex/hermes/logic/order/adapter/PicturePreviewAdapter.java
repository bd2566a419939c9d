/*
 * ViewPager adapter that shows one full image per page from a list of URL strings. instantiateItem
 * inflates a page, loads its image, adds it to the container and returns the view itself as the
 * page key. That is why isViewFromObject compares by identity and destroyItem removes the same
 * view. Taps report the page position to an optional listener.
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

import java.util.List;

public class PicturePreviewAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> mImageList;
    private OnItemClickListener mOnItemClickListener;


    public PicturePreviewAdapter(Context context, List<String> list) {
        this.mContext = context;
        // Keeps the caller's list by reference. A null list gives zero pages.
        this.mImageList = list;
    }

    @Override
    public int getCount() {
        return mImageList != null ? mImageList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_picture_preview, container, false);
        ImageView preview = view.findViewById(R.id.iv_picture_preview_image);
        ImageLoaderUtil.getInstance().displayImage(mContext, R.drawable.ic_home_brand_placeholder, mImageList.get(position), preview);
        // The page must be added to the container before it is returned, as PagerAdapter expects.
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional. Taps are ignored until one is set.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }

            }
        });
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
