/*
 * Shows the image URLs of one review as square cells and opens a Transferee full-screen viewer
 * when a cell is tapped. The caller fixes the cell size; each bind applies it to the image's
 * layout params and loads the URL. A tap builds a TransferConfig over the whole URL list. It binds
 * the config to the hosting SwipeRecyclerView through the iv_image id and starts at the tapped
 * position.
 */
package com.obvomex.hermes.logic.fix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.buding.common.glide.ImageLoaderUtil;

import com.hitomi.tilibrary.style.progress.ProgressPieIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.hitomi.tilibrary.support.GlideImageLoader2;
import com.obvomex.hermes.R;
import com.obvomex.hermes.utils.transferee.PraiseIndictorLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

public class ServicePraiseImageAdapter extends RecyclerView.Adapter<ServicePraiseImageAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference and may be null, in which case the adapter shows no items.
     */
    private ArrayList<String> mImageList;
    /**
     * Side length in pixels, used for both width and height of every cell.
     */
    private int size = 0;
    private Transferee mTransferee;
    private SwipeRecyclerView mSwipeRecyclerView;

    public ServicePraiseImageAdapter(Context mContext, ArrayList<String> mImageList, int size, Transferee transferee, SwipeRecyclerView recyclerView) {
        this.mContext = mContext;
        this.mImageList = mImageList;
        this.size = size;
        this.mTransferee = transferee;
        this.mSwipeRecyclerView = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_praise_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Sets width and height to the same value so every cell is a square of the caller's size.
        ViewGroup.LayoutParams layoutParams = holder.mImageView.getLayoutParams();
        layoutParams.height = size;
        layoutParams.width = size;
        ImageLoaderUtil.getInstance().displayImage(mContext, R.drawable.ic_order_placeholder, mImageList.get(position), holder.mImageView);
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer receives the full list rather than just this image, so the user can
                // page through every image of the review. bindRecyclerView with R.id.iv_image
                // links each page to its cell in the grid.
                TransferConfig config = TransferConfig.build().setSourceImageList(mImageList)
                        .enableJustLoadHitPage(true)
                        .setProgressIndicator(new ProgressPieIndicator())
                        .setIndexIndicator(new PraiseIndictorLayout(mTransferee)) // 自定义指示器
                        .setImageLoader(new GlideImageLoader2(mContext))
                        .enableHideThumb(false)
                        .bindRecyclerView(mSwipeRecyclerView, R.id.iv_image);
                // position is captured at bind time and used as the viewer's starting page.
                config.setNowThumbnailIndex(position);
                mTransferee.apply(config).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        if (mImageList != null) {
            return mImageList.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView mImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
