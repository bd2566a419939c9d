/*
 * Shows feedback photos in a RecyclerView grid as square cells. upDate replaces the whole list and
 * refreshes it. The last list entry is drawn as an "add" tile, and every other entry is drawn as a
 * photo with upload overlays picked by its status. Clicks are forwarded to one optional
 * OnOperationListener for delete, add and retry.
 */
package com.obvomex.hermes.logic.mine.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.mine.feedback.bean.UpLoadImageBean;
import com.obvomex.hermes.widget.uploadview.UploadPhotoView;

import java.util.ArrayList;
import java.util.List;

public class GrideImageAdapter extends RecyclerView.Adapter<GrideImageAdapter.FeedBackImageViewHolder> {

    private Context mContext;

    /**
     * The adapter keeps its own list; upDate copies entries into it.
     */
    private List<UpLoadImageBean> mImagerUrl = new ArrayList<>();

    private static final int IMAGE_TYPE = 1;
    private static final int ADD_TYPE = 2;

    /**
     * Cap on the number of cells shown. The constructor replaces it only when the given number is
     * positive, so 0 or a negative number keeps 4.
     */
    private int maxImageNumber = 4;

    /**
     * Cell side in pixels. It is computed once in the constructor and applied to every bound cell.
     */
    private int size = 0;

    public GrideImageAdapter(Context mContext, int number) {
        this.mContext = mContext;
        if (number > 0) {
            maxImageNumber = number;
        }
        // Screen width minus DisplayUtils.getPixel for 38, split into four columns with integer
        // division. Example: a width of 1080 and a getPixel result of 114 give 966 / 4 = 241.
        size = (DisplayUtils.getScreenWidth(mContext)-DisplayUtils.getPixel(mContext, 38.0f))/4;
    }

    public void upDate(List<UpLoadImageBean> list) {
        mImagerUrl.clear();
        mImagerUrl.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public FeedBackImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_feed_back_image, parent, false);
        return new FeedBackImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FeedBackImageViewHolder holder, int position) {

        // Views are recycled, so the cell size is set again and every overlay is hidden before the
        // current entry's state is shown.
        holder.mItemLayout.getLayoutParams().height=size;
        holder.mItemLayout.getLayoutParams().width=size;
        holder.mAddlayout.setVisibility(View.GONE);
        holder.mUpLoadingImage.setVisibility(View.GONE);
        holder.mUpLoadingError.setVisibility(View.GONE);
        holder.mImageDeletePhoto.setVisibility(View.GONE);

        if (getItemViewType(position) == ADD_TYPE) {
            holder.mAddlayout.setVisibility(View.VISIBLE);
        } else if (getItemViewType(position) == IMAGE_TYPE) {
            // A null entry leaves only the plain cell, with no image load and no delete button.
            UpLoadImageBean upLoadImageBean = mImagerUrl.get(position);
            if (upLoadImageBean != null) {
                holder.mImageDeletePhoto.setVisibility(View.VISIBLE);
                ImageLoaderUtil.getInstance().displayImage(mContext, R.drawable.ic_home_banner_placeholder, upLoadImageBean.getImageUrl(), holder.mImageFeedBack);
                // Status is held as an UploadState ordinal. PREPARE shows the uploading overlay,
                // FAIL shows the error overlay, and any other status shows the image alone.
                if (upLoadImageBean.getUpLoadStatus() == UploadPhotoView.UploadState.PREPARE.ordinal()) {
                    holder.mUpLoadingImage.setVisibility(View.VISIBLE);
                } else if (upLoadImageBean.getUpLoadStatus() == UploadPhotoView.UploadState.FAIL.ordinal()) {
                    holder.mUpLoadingError.setVisibility(View.VISIBLE);
                }
            }
        }



        // The listener is read when the click happens, so a listener set after binding still gets
        // the event.
        holder.mImageDeletePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOperationListener != null) {
                    mOnOperationListener.onDeleteClick(position);
                }
            }
        });

        holder.mAddlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOperationListener != null) {
                    mOnOperationListener.onAddClick();
                }
            }
        });

        holder.mUpLoadingError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cell switches to the uploading look right away, before the listener is told
                // to retry that position.
                holder.mAddlayout.setVisibility(View.GONE);
                holder.mUpLoadingError.setVisibility(View.GONE);
                holder.mUpLoadingImage.setVisibility(View.VISIBLE);
                if (mOnOperationListener != null) {
                    mOnOperationListener.onRetroyClick(position);
                }

            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last list index is the add tile. Example: with 3 entries, positions 0 and 1 are
        // photos and position 2 is the add tile.
        if (mImagerUrl.size()-1 == position) {
            return ADD_TYPE;
        } else {
            return IMAGE_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        // Shows at most maxImageNumber cells. With a cap of 4 and 5 entries, positions 0 to 3
        // show, all as photos, because only index 4 is of ADD_TYPE.
        return mImagerUrl.size() >= maxImageNumber ? maxImageNumber : mImagerUrl.size();
    }

    private OnOperationListener mOnOperationListener;

    public void setOnOperationListener(OnOperationListener onOperationListener) {
        mOnOperationListener = onOperationListener;
    }

    public interface OnOperationListener {

        void onDeleteClick(int postion);

        void onAddClick();

        void onRetroyClick(int postion);
    }

    class FeedBackImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_feed_back_image)
        ImageView mImageFeedBack;

        @BindView(R.id.ll_add_image)
        LinearLayout mAddlayout;

        @BindView(R.id.ll_uploading_image)
        LinearLayout mUpLoadingImage;

        @BindView(R.id.ll_upload_error)
        LinearLayout mUpLoadingError;

        @BindView(R.id.iv_delete_photo)
        ImageView mImageDeletePhoto;
        @BindView(R.id.item_feed_back_layout)
        RelativeLayout mItemLayout;

        public FeedBackImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
