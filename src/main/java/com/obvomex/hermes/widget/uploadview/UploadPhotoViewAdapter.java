/*
 * Feeds a list of square upload slots, one UploadPhotoView per slot, from the adapter's own copy
 * of image beans. Each bind pushes a bean's upload state and image into its view. It also installs
 * a listener that turns the view's add, remove and update events into OnUploadListener calls,
 * using the bound position or, for updates, the index of the bean whose uuid matches. The slot
 * count is capped by mMaxCount, and upDate replaces the whole list and redraws every row.
 */
package com.obvomex.hermes.widget.uploadview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.mine.feedback.bean.UpLoadImageBean;

import java.util.ArrayList;
import java.util.List;

public class UploadPhotoViewAdapter extends RecyclerView.Adapter<UploadPhotoViewAdapter.ViewHolder> {

    /**
     * Holds a copy of the caller's beans and is filled only in the constructor and upDate, so
     * later edits to the caller's list do not show until upDate is called.
     */
    private List<UpLoadImageBean> mImageUrls = new ArrayList<>();

    private Context mContext;
    private int mWidth;
    private int mMinCount;
    private int mMaxCount;
    private OnUploadListener mOnUploadListener;

    /**
     * Passed to each view through setParams on bind, so a change reaches only rows bound
     * afterwards.
     */
    private boolean isNeedCrop = true;

    public void setNeedCrop(boolean needCrop) {
        isNeedCrop = needCrop;
    }

    public interface OnUploadListener {
        void onAdd(UpLoadImageBean bitmap, int position);

        void onRemove(int position);

        void onUpdate(int position, String imageUrl, int state);
    }

    public UploadPhotoViewAdapter(Context context, List<UpLoadImageBean> imageUrls, int width, int minCount, int maxCount) {
        this.mContext = context;
        mImageUrls.clear();
        mImageUrls.addAll(imageUrls);
        this.mWidth = width;
        this.mMinCount = minCount;
        this.mMaxCount = maxCount;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent leaves the root with no layout params, so the photo view's
        // params are set to an mWidth square and then shared with the root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_upload, null);
        ViewHolder viewHolder = new ViewHolder(view);
        ViewGroup.LayoutParams layoutParams = viewHolder.uploadPhotoView.getLayoutParams();
        int width = mWidth;
        layoutParams.width = width;
        layoutParams.height = width;
        viewHolder.uploadPhotoView.setLayoutParams(layoutParams);
        view.setLayoutParams(layoutParams);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //初始化图片
        if (mImageUrls.size() > 0) {
            if (mImageUrls.size() > position) {
                UpLoadImageBean upLoadImageBean = mImageUrls.get(position);
                holder.uploadPhotoView.setState(upLoadImageBean.getUpLoadStatus());
                holder.uploadPhotoView.setUpLoadImageBean(upLoadImageBean);
                if (upLoadImageBean != null && !TextUtils.isEmpty(upLoadImageBean.getImageUrl())) {
                    holder.uploadPhotoView.loadOldPhoto(upLoadImageBean.getImageUrl());
                }
            }
        }
        holder.uploadPhotoView.setParams(isNeedCrop);
        // Recycled views are retagged on every bind, so the tag follows the position they
        // currently show.
        holder.uploadPhotoView.setTag(position);
        holder.uploadPhotoView.setOnNextVisiableListener(new UploadPhotoView.OnNextVisiableListener() {
            @Override
            public void onAdd(UpLoadImageBean bean) {
                if (mOnUploadListener != null) {
                    // The bean is marked PREPARE only when a listener is set, and is then reported
                    // with the position captured at bind time.
                    bean.setUpLoadStatus(UploadPhotoView.UploadState.PREPARE.ordinal());
                    mOnUploadListener.onAdd(bean, position);
                }
            }

            @Override
            public void onRemove(int position) {
                if (mOnUploadListener != null) {
                    mOnUploadListener.onRemove(position);
                }
            }

            @Override
            public void onUpDate(String uuid, String imageUrl, int state) {
                if (mOnUploadListener != null) {
                    // Finds beans by uuid rather than by position. Beans with an empty uuid never
                    // match, and if several beans share the uuid, each one gets its own onUpdate
                    // call.
                    for (int i = 0; i < mImageUrls.size(); i++) {
                        if (!TextUtils.isEmpty(mImageUrls.get(i).getUuid())
                                && mImageUrls.get(i).getUuid().equals(uuid)) {
                            mOnUploadListener.onUpdate(i, imageUrl, state);
                        }
                    }

                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // An empty list gives one slot. Otherwise the result is the list size, capped at mMaxCount
        // when that is positive: with mMaxCount 9, four beans give 4 and twelve beans give 9.
        if (mImageUrls.size() > 0 && (mMaxCount > 0 || mMinCount > 0)) {
            if (mMaxCount > 0 && mImageUrls.size() >= mMaxCount) {
                return mMaxCount;
            }
            return mImageUrls.size();
        }
        return 1;
    }

    /**
     * Copies the given beans in place of the current ones and redraws every row.
     */
    public void upDate(List<UpLoadImageBean> bitmapList) {
        mImageUrls.clear();
        mImageUrls.addAll(bitmapList);
        notifyDataSetChanged();
    }


    public void setOnUploadListener(OnUploadListener mOnUploadListener) {
        this.mOnUploadListener = mOnUploadListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_uploadphotoview)
        UploadPhotoView uploadPhotoView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
