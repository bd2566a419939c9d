/*
 * Shows product-description images as square tiles in a RecyclerView, with the tile size set by
 * the caller. Each bind sizes the tile's layout params, then loads the item's URL with a
 * placeholder. The image view is found through Butter Knife's @BindView when the holder is
 * created.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.order.model.PhotoImageItem;

import java.util.List;

/**
 * 商品描述图片
 */
public class GoodsInforImageAdapter extends RecyclerView.Adapter<GoodsInforImageAdapter.ViewHolder>{

    private Context mContext;
    private List<PhotoImageItem> mImageItems;
    /**
     * The tile edge in pixels; it is used for both width and height, so 300 gives a 300 by 300
     * tile.
     */
    private int width;
    public GoodsInforImageAdapter(Context context, List<PhotoImageItem> list,int imageWidth) {
        mContext = context;
        this.mImageItems = list;
        this.width = imageWidth;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_infor_image,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Skips binding when the list is missing or shorter than position, leaving the holder's
        // previous image.
        if(mImageItems != null && mImageItems.size() > position){
            ViewGroup.LayoutParams layoutParams = holder.mImageView.getLayoutParams();
            // The existing params object is changed in place, making the tile square before the
            // image loads.
            layoutParams.width = width;
            layoutParams.height = width;

            ImageLoaderUtil.getInstance().displayImage(mContext,R.drawable.ic_home_brand_placeholder,
                    mImageItems.get(position).getImage_url(),
                    holder.mImageView);
        }
    }

    @Override
    public int getItemCount() {
        return mImageItems != null ? mImageItems.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_goods_infor_image)
        ImageView mImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills mImageView through the generated binding; it must run before onBindViewHolder
            // reads the field.
            ButterKnife.bind(this,itemView);
        }
    }
}
