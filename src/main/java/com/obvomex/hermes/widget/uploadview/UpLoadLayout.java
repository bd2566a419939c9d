/*
 * Builds a vertical list of upload steps, one inflated row for each UpLoadOrderImageBean passed to
 * setData. Each row holds a RecyclerView whose UploadPhotoViewAdapter is backed by that bean's
 * image list, and setData first appends a DEAFULT-status placeholder to that list. When not
 * echoing, each row after the first whose list holds only that placeholder is greyed out, has its
 * photo area hidden and is queued in mViewQueue. notifyUI reveals the next queued row the first
 * time a photo is added in a row with a higher index than any earlier add. Every add, remove or
 * status update reports uploadImageCheck() to the registered listener.
 */
package com.obvomex.hermes.widget.uploadview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.evaluate.model.UpLoadOrderImageBean;
import com.obvomex.hermes.logic.mine.feedback.bean.UpLoadImageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class UpLoadLayout extends LinearLayout {

    private static final String TAG = "UpLoadLayout";
    private Context mContext;
    /**
     * The beans given to setData; their image lists are mutated in place by setData and the
     * adapter callbacks, and uploadImageCheck reads them.
     */
    private List<UpLoadOrderImageBean> mUploadOrderImageBean;
    private CallBackCountListener mCallBackCountListener;
    /**
     * Highest row index (the RecyclerView tag) that has received a photo so far. Starting at -1
     * makes the first add in row 0 reveal row 1: tag 0 > -1, so the value becomes 0 and notifyUI
     * runs. A second add in row 0 gives 0 > 0, which is false, so nothing more is revealed.
     */
    private int mCurrentMaxPosition = -1;
    /**
     * When true, no row is greyed out or queued, so every row keeps its inflated look.
     */
    private boolean mEcho = false;
    private boolean isNeedCrop = true;

    public interface CallBackCountListener {
        /**
         * Receives the result of uploadImageCheck() after each add, remove or update.
         */
        void callBackListener(boolean upLoadSuccessCount);
    }

    public UpLoadLayout(Context context) {
        this(context, null);
    }

    public UpLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    public void setOnCallbackListener(CallBackCountListener callBackCountListener) {
        mCallBackCountListener = callBackCountListener;
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
    }

    /**
     * Rows that are hidden, in row order, so notifyUI reveals them one at a time by index.
     * ArrayBlockingQueue.add throws IllegalStateException once it already holds 20 views.
     */
    public BlockingQueue<View> mViewQueue = new ArrayBlockingQueue<View>(20);

    /**
     * Inflates and appends one row per bean in list order; the list must be non-null and each
     * bean's image list must be non-null.
     */
    public void setData(List<UpLoadOrderImageBean> upLoadOrderImageBeans, boolean echo, boolean isNeedCrop) {
        mUploadOrderImageBean = upLoadOrderImageBeans;
        mEcho = echo;
        this.isNeedCrop = isNeedCrop;
        for (int i = 0; i < mUploadOrderImageBean.size(); i++) {
            View parent = LayoutInflater.from(mContext).inflate(R.layout.item_upload_detail, this, false);
            TextView photoName = parent.findViewById(R.id.tv_upload_photo_name);
            LinearLayout frontLayout = parent.findViewById(R.id.ll_upload_photo_front);
            ImageView frontOrign = parent.findViewById(R.id.iv_upload_photo_front_origin);
            TextView upLoadProgressCount = parent.findViewById(R.id.tv_upload_progress_count);
            View mIvProgressLineBottom = parent.findViewById(R.id.iv_upload_progress_line_bottom);
            RelativeLayout mRlUploadDefault = parent.findViewById(R.id.rl_upload_photo_default_container);
            View mViewSpace = parent.findViewById(R.id.view_space);
            RecyclerView rvUploadPhoto = parent.findViewById(R.id.upload_photo_recyclerview);
            RecyclerView.LayoutManager mLayoutManager;
            int finalI = i;
            // Step numbers shown to the user start at 1.
            upLoadProgressCount.setText((i + 1) + "");
            UpLoadOrderImageBean uploadImageBean = mUploadOrderImageBean.get(finalI);
            // Appends the placeholder cell at the end of the list. Later adds insert in front of
            // it, so it stays last, and counts elsewhere use size() - 1 to exclude it.
            UpLoadImageBean upLoadImageBean = new UpLoadImageBean();
            upLoadImageBean.setUpLoadStatus(UploadPhotoView.UploadState.DEAFULT.ordinal());
            uploadImageBean.getUpLoadImageBeans().add(upLoadImageBean);
            photoName.setText(uploadImageBean.getPart_name());

            // Square tile size shared by the sample image and the adapter cells. For example, with
            // a 1080 px screen and dp2px(79) = 237, (1080 - 237) / 2 = 421 after integer division.
            int layoutParamsWidth = (DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(79)) / 2;
            // Single-photo rows show the sample image beside a one-tile horizontal list (tile plus
            // 8dp wide). Multi-photo rows hide the sample and use a two-column grid that fills the
            // width.
            if (uploadImageBean.getMax_count() <= 1) {
                mRlUploadDefault.setVisibility(VISIBLE);
                mViewSpace.setVisibility(VISIBLE);
                setWidthAndHeight(frontOrign, mRlUploadDefault);
                ImageLoaderUtil.getInstance().displayImageforWidth(mContext, R.drawable.ic_home_brand_placeholder, uploadImageBean.getSample_image(), frontOrign);
                mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                ViewGroup.LayoutParams layoutParams = rvUploadPhoto.getLayoutParams();
                layoutParams.width = layoutParamsWidth + DisplayUtils.dp2px(8);
                layoutParams.height = layoutParamsWidth;
                rvUploadPhoto.setLayoutParams(layoutParams);
            } else {
                mRlUploadDefault.setVisibility(GONE);
                mViewSpace.setVisibility(GONE);
                mLayoutManager = new GridLayoutManager(getContext(), 2);
                ViewGroup.LayoutParams layoutParams = rvUploadPhoto.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                rvUploadPhoto.setLayoutParams(layoutParams);
            }
            rvUploadPhoto.setLayoutManager(mLayoutManager);
            //recylerview
            UploadPhotoViewAdapter uploadPhotoViewAdapter = new UploadPhotoViewAdapter(getContext(), uploadImageBean.getUpLoadImageBeans(), layoutParamsWidth, uploadImageBean.getMin_count(), uploadImageBean.getMax_count());
            uploadPhotoViewAdapter.setNeedCrop(isNeedCrop);
            uploadPhotoViewAdapter.setOnUploadListener(new UploadPhotoViewAdapter.OnUploadListener() {
                @Override
                public void onAdd(UpLoadImageBean upLoadImageBean, int position) {
                    // Inserts just before the trailing placeholder: [A, placeholder] becomes [A,
                    // B, placeholder].
                    uploadImageBean.getUpLoadImageBeans().add(uploadImageBean.getUpLoadImageBeans().size() - 1, upLoadImageBean);
                    // The row index set by setTag below; the cast unboxes the Integer, so the tag
                    // must be set before any add can arrive.
                    int tag = (int) rvUploadPhoto.getTag();
                    if (tag > mCurrentMaxPosition) {
                        mCurrentMaxPosition = tag;
                        notifyUI();
                    }
                    uploadPhotoViewAdapter.upDate(uploadImageBean.getUpLoadImageBeans());
                    if (mCallBackCountListener != null) {
                        mCallBackCountListener.callBackListener(uploadImageCheck());
                    }
                }

                @Override
                public void onRemove(int adapterPosition) {

                    // Ignores positions at or past the end of the list.
                    if (uploadImageBean.getUpLoadImageBeans().size() > adapterPosition) {
                        uploadImageBean.getUpLoadImageBeans().remove(adapterPosition);
                        uploadPhotoViewAdapter.upDate(uploadImageBean.getUpLoadImageBeans());
                        if (mCallBackCountListener != null) {
                            mCallBackCountListener.callBackListener(uploadImageCheck());
                        }
                    }

                }

                @Override
                public void onUpdate(int adapterPosition, String uuid, int upLoadStatus) {
                    ArrayList<UpLoadImageBean> upLoadImageBeans = uploadImageBean.getUpLoadImageBeans();
                    if (upLoadImageBeans.size() > adapterPosition
                            && upLoadImageBeans.get(adapterPosition) != null) {
                        UpLoadImageBean upLoadImageBean = upLoadImageBeans.get(adapterPosition);
                        // FAIL and PREPARE keep the stored image URL; any other status replaces it
                        // with the string received as uuid. The status itself is always recorded.
                        if (upLoadStatus == UploadPhotoView.UploadState.FAIL.ordinal() ||
                                upLoadStatus == UploadPhotoView.UploadState.PREPARE.ordinal()) {
                            //失败不存储路径
                        } else {
                            upLoadImageBean.setImageUrl(uuid);
                        }
                        upLoadImageBean.setUpLoadStatus(upLoadStatus);
                    }
                    uploadPhotoViewAdapter.upDate(uploadImageBean.getUpLoadImageBeans());
                    if (mCallBackCountListener != null) {
                        mCallBackCountListener.callBackListener(uploadImageCheck());
                    }
                }
            });
            // Set before the adapter is attached, because onAdd reads it to know which row it
            // belongs to.
            rvUploadPhoto.setTag(finalI);
            rvUploadPhoto.setAdapter(uploadPhotoViewAdapter);


            addView(parent);

            //检测是否需要隐藏
            if (uploadImageBean.getUpLoadImageBeans() == null || uploadImageBean.getUpLoadImageBeans().size() <= 1 && !mEcho) {
                // The first row always stays visible and highlighted; only later rows are queued.
                if (i != 0) {

                    mViewQueue.add(parent);
                    frontLayout.setVisibility(GONE);
                    // Stores the bean on the photo area so notifyUI can read its summary, max
                    // count and sample image when it reveals the row.
                    frontLayout.setTag(mUploadOrderImageBean.get(i));
                    photoName.setTextColor(getResources().getColor(R.color.bwg_a5a5a5));
                    upLoadProgressCount.setBackgroundResource(R.drawable.bg_upload_photo_gray_dot);
                    upLoadProgressCount.setTextColor(getResources().getColor(R.color.white));
                    mIvProgressLineBottom.setBackgroundColor(getResources().getColor(R.color.bwg_a5a5a5));
                } else {
                    frontLayout.setVisibility(VISIBLE);
                    upLoadProgressCount.setBackgroundResource(R.drawable.bg_upload_photo_dot);
                    mIvProgressLineBottom.setBackgroundColor(getResources().getColor(R.color.color_fce4df));
                    photoName.setTextColor(getResources().getColor(R.color.color_333333));
                    upLoadProgressCount.setTextColor(getResources().getColor(R.color.color_e63c1f));
                }
            }
            // The last step has no connector line below it.
            if (i == mUploadOrderImageBean.size() - 1) {
                mIvProgressLineBottom.setVisibility(GONE);
            }
        }
    }

    /**
     * Makes the sample container a square using the same tile width as setData.
     */
    private void setWidthAndHeight(ImageView frontOrign, View mRlUploadDefault) {
        int layoutParamsWidth = (DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(79)) / 2;
        //设置layout参数 的 宽高
        ViewGroup.LayoutParams layoutParamsml = mRlUploadDefault.getLayoutParams();
        layoutParamsml.width = layoutParamsWidth;
        layoutParamsml.height = layoutParamsWidth;
        mRlUploadDefault.setLayoutParams(layoutParamsml);
    }

    /**
     * Takes the oldest queued row (the lowest hidden index) and does nothing when the queue is
     * empty. It restores the highlight colours, shows the photo area, sets the summary, and for
     * single-photo rows shows and loads the sample block as setData does.
     */
    public void notifyUI() {
        Log.d(TAG, "notifyUI: ");
        View row = mViewQueue.poll();
        if (row != null) {
            LinearLayout frontLayout = row.findViewById(R.id.ll_upload_photo_front);
            TextView photoName = row.findViewById(R.id.tv_upload_photo_name);
            ImageView frontOrign = row.findViewById(R.id.iv_upload_photo_front_origin);
            TextView mTvUploadPhotoSummary = row.findViewById(R.id.tv_upload_photo_summary);
            TextView upLoadProgressCount = row.findViewById(R.id.tv_upload_progress_count);
            View mIvProgressLineBottom = row.findViewById(R.id.iv_upload_progress_line_bottom);
            upLoadProgressCount.setBackgroundResource(R.drawable.bg_upload_photo_dot);
            upLoadProgressCount.setTextColor(getResources().getColor(R.color.color_e63c1f));
            mIvProgressLineBottom.setBackgroundColor(getResources().getColor(R.color.color_fce4df));
            RelativeLayout mRlUploadDefault = row.findViewById(R.id.rl_upload_photo_default_container);
            View mViewSpace = row.findViewById(R.id.view_space);
            UpLoadOrderImageBean objectTag = (UpLoadOrderImageBean) frontLayout.getTag();
            frontLayout.setVisibility(VISIBLE);
            photoName.setTextColor(getResources().getColor(R.color.color_333333));
            // An empty summary uses INVISIBLE rather than GONE, so the row keeps the summary's
            // space.
            if (!TextUtils.isEmpty(objectTag.getSummary())) {
                mTvUploadPhotoSummary.setVisibility(VISIBLE);
                mTvUploadPhotoSummary.setText(objectTag.getSummary());
            } else {
                mTvUploadPhotoSummary.setVisibility(INVISIBLE);
            }
            // The sample block is shown here only when the max count is one or less.
            if (objectTag.getMax_count() <= 1) {
                mRlUploadDefault.setVisibility(VISIBLE);
                mViewSpace.setVisibility(VISIBLE);
                setWidthAndHeight(frontOrign, mRlUploadDefault);
                ImageLoaderUtil.getInstance().displayImageforWidth(mContext, R.drawable.ic_home_brand_placeholder, objectTag.getSample_image(), frontOrign);
            } else {
                mRlUploadDefault.setVisibility(GONE);
                mViewSpace.setVisibility(GONE);
            }

        }
    }

    /**
     * Returns true only if every bean passes, so an empty list gives true. Beans with max_count <=
     * 0 need at least one real entry, and the first entry must have SUCCESS status. Other beans
     * only need the real-entry count to reach min_count, whatever their statuses. For example,
     * with min 2, [A, B, placeholder] gives 3 - 1 = 2, which passes, while [A, placeholder] gives
     * 1, which fails.
     */
    public boolean uploadImageCheck() {
        for (UpLoadOrderImageBean upLoadOrderImageBean : mUploadOrderImageBean) {
            if (upLoadOrderImageBean.getMax_count() <= 0) {
                if (upLoadOrderImageBean.getUpLoadImageBeans().size() > 1) {
                    if (upLoadOrderImageBean.getUpLoadImageBeans().get(0).getUpLoadStatus() != UploadPhotoView.UploadState.SUCCESS.ordinal()) {
                        return false;
                    }
                } else {
                    return false;
                }
            } else if (upLoadOrderImageBean.getUpLoadImageBeans().size() - 1 < upLoadOrderImageBean.getMin_count()) {
                return false;
            }
        }
        return true;
    }


}
