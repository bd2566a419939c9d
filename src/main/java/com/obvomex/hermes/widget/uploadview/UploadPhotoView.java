/*
 * Shows one photo slot, drawn in one of four UploadState looks chosen by setState, and starts the
 * camera when its default area is tapped. A picked path becomes a new UpLoadImageBean with a
 * random uuid and PREPARE status, is reported through onAdd, and is uploaded asynchronously
 * through UpYun. The upload result comes back through onUpDate with SUCCESS or FAIL. Retry uploads
 * the current bean again and reports PREPARE through onUpDate instead of onAdd. Delete reports the
 * view's tag through onRemove. This class never calls setState itself; the caller drives the
 * displayed state.
 */
package com.obvomex.hermes.widget.uploadview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.Dog;
import cn.buding.common.util.QuickClickUtils;

import com.obvomex.app.cameralib.stickercamera.app.camera.CameraManager;
import com.obvomex.app.cameralib.stickercamera.app.camera.PhotoPathListener;
import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.mine.feedback.bean.UpLoadImageBean;
import com.obvomex.hermes.utils.UpYun;

import java.util.UUID;

public class UploadPhotoView extends FrameLayout implements PhotoPathListener {

    private static final String TAG = "UploadPhotoView";
    private Context mContext;
    /**
     * Receives add, update and remove events; every call through it is skipped when it is null.
     */
    private OnNextVisiableListener mNextVisiableListenr;
    private String mCurrentPhotoPath;
    private UpLoadImageBean mUpLoadImageBean;
    private OnViewClickListener mOnViewClickListener;
    /**
     * Passed to the camera builder when the default area is tapped.
     */
    private boolean isNeedCrop = true;
    @BindView(R.id.btn_upload_photo_retry)
    Button mBtnUploadPhotoRetry;
    @BindView(R.id.iv_upload_photo_front_delete)
    ImageView mIvPhotoDelete;
    @BindView(R.id.iv_upload_photo_front_new)
    ImageView mIvFrontNew;
    @BindView(R.id.rl_upload_default)
    RelativeLayout mRlUploadDefault;
    @BindView(R.id.rl_upload_state_progress)
    RelativeLayout mRlUploadProgress;
    @BindView(R.id.rl_upload_retry)
    RelativeLayout mRlUploadRetry;
    /**
     * Last ordinal given to setState, even one that matches no state.
     */
    private int mCurrentState;
    /**
     * Stays "" until a photo is picked or a bean is set. Retry sends this value; setUpLoadImageBean
     * takes it from the given bean.
     */
    private String uuid = "";

    /**
     * States are stored and compared as ordinal ints here and in UpLoadLayout, so reordering the
     * constants changes the meaning of statuses already saved in beans.
     */
    public enum UploadState {
        DEAFULT,
        PREPARE,
        SUCCESS,
        FAIL,

    }

    public UploadPhotoView(Context context) {
        this(context, null);
    }

    public UploadPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.upload_state_view, this, true);
        ButterKnife.bind(this, view);
        mContext = context;
    }

    public int getState() {
        return mCurrentState;
    }

    /**
     * Each known state sets all five views. An unknown value leaves visibility unchanged but is
     * still recorded.
     */
    public void setState(int state) {
        mCurrentState = state;
        if (state == UploadState.FAIL.ordinal()) {
            mIvPhotoDelete.setVisibility(VISIBLE);
            mRlUploadRetry.setVisibility(VISIBLE);

            mRlUploadDefault.setVisibility(GONE);
            mIvFrontNew.setVisibility(GONE);
            mRlUploadProgress.setVisibility(GONE);
        } else if (state == UploadState.SUCCESS.ordinal()) {
            mIvPhotoDelete.setVisibility(VISIBLE);
            mRlUploadRetry.setVisibility(GONE);

            mRlUploadDefault.setVisibility(GONE);
            mIvFrontNew.setVisibility(VISIBLE);
            mRlUploadProgress.setVisibility(GONE);
        } else if (state == UploadState.DEAFULT.ordinal()) {
            mIvPhotoDelete.setVisibility(GONE);
            mRlUploadRetry.setVisibility(GONE);

            mRlUploadDefault.setVisibility(VISIBLE);
            mIvFrontNew.setVisibility(GONE);
            mRlUploadProgress.setVisibility(GONE);
        } else if (state == UploadState.PREPARE.ordinal()) {
            mIvPhotoDelete.setVisibility(VISIBLE);
            mRlUploadRetry.setVisibility(GONE);

            mRlUploadDefault.setVisibility(GONE);
            mIvFrontNew.setVisibility(VISIBLE);
            mRlUploadProgress.setVisibility(VISIBLE);
        }
    }

    @Override
    public void selectPhotoPath(String path) {
        Dog.d("processPhotoItem", "selectPhotoPath: " + path);
        mUpLoadImageBean = new UpLoadImageBean();
        // A fresh id for each picked photo, reused for this slot's retries.
        uuid = UUID.randomUUID().toString();
        mUpLoadImageBean.setUuid(uuid);
        mUpLoadImageBean.setImageUrl(path);
        mUpLoadImageBean.setUpLoadStatus(UploadState.PREPARE.ordinal());
        uploadPhoto(false);
        if (!path.startsWith("file:")) {
            path = "file://" + path;
        }
        ImageLoaderUtil.getInstance().displayImage(mContext,R.drawable.ic_home_brand_placeholder, path, mIvFrontNew);
    }

    @OnClick({R.id.btn_upload_photo_retry, R.id.iv_upload_photo_front_delete, R.id.rl_upload_retry, R.id.rl_upload_default, R.id.rl_upload_photo_default_container})
    public void onClick(View view) {
        // Taps that come too quickly are dropped before any case runs.
        if (!QuickClickUtils.isCanClick()) return;
        switch (view.getId()) {
            case R.id.btn_upload_photo_retry:
            case R.id.rl_upload_retry:
                uploadPhoto(true);
                break;
            case R.id.iv_upload_photo_front_delete:
                if (mNextVisiableListenr != null) {
                    // The owner must have set an Integer tag (the adapter position) before delete
                    // is tapped, since the cast unboxes it.
                    mNextVisiableListenr.onRemove((int) getTag());
                }
                break;
            // Only this id opens the camera. A click on rl_upload_photo_default_container passes
            // the quick-click check and then reaches default, which does nothing.
            case R.id.rl_upload_default:
                CameraManager.Builder builder = new CameraManager.Builder();
                builder.Context(getContext());
                builder.isNeedCrop(isNeedCrop);
                builder.pathListener(UploadPhotoView.this);
                CameraManager cameraManager = builder.build();
                cameraManager.openCamera();
                break;
            default:

                break;
        }
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        mOnViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onViewClick(View view);
    }

    public interface OnNextVisiableListener {
        void onAdd(UpLoadImageBean upLoadImageBean);

        void onUpDate(String uuid, String path, int uploadState);

        void onRemove(int adapterPosition);
    }

    public void setUpLoadImageBean(UpLoadImageBean upLoadImageBean) {
        // A null bean clears mUpLoadImageBean but leaves uuid as it was.
        mUpLoadImageBean = upLoadImageBean;
        if (upLoadImageBean != null) {
            uuid = upLoadImageBean.getUuid();
        }
    }

    public void setParams(boolean isNeedCrop) {
        this.isNeedCrop = isNeedCrop;
    }

    public void setOnNextVisiableListener(OnNextVisiableListener visiableListenr) {
        mNextVisiableListenr = visiableListenr;
    }

    public void loadOldPhoto(String path) {
        ImageLoaderUtil.getInstance().displayImage(mContext,R.drawable.ic_home_brand_placeholder, path, mIvFrontNew);
    }

    /**
     * Requires mUpLoadImageBean to be set. It marks the bean PREPARE and notifies the listener
     * before starting the upload. onAdd fires only on the first attempt; a retry sends onUpDate
     * with an empty path instead.
     */
    private void uploadPhoto(boolean isRetry) {
        mCurrentPhotoPath = mUpLoadImageBean.getImageUrl();
        UpYun upYun = new UpYun(mContext);
        mUpLoadImageBean.setUpLoadStatus(UploadState.PREPARE.ordinal());
        Dog.d(TAG, "准备上传");
        if (mNextVisiableListenr != null && !isRetry) {
            mNextVisiableListenr.onAdd(mUpLoadImageBean);
        } else if (isRetry && mNextVisiableListenr != null) {
            mNextVisiableListenr.onUpDate(uuid, "", UploadState.PREPARE.ordinal());
        }
        // The callbacks' uuid parameters shadow the field, so results report the id that UpYun
        // hands back.
        upYun.writeFileAsyncUUID(mUpLoadImageBean.getImageUrl(), "", uuid, new UpYun.UpYunCallback() {
            @Override
            public void onProgress(int mProgress, String uuid) {
                // Progress is only logged; no view is updated here.
                Dog.d(TAG, "当前状态，" + mUpLoadImageBean.getUpLoadStatus() + "正在上传：" + mProgress);
            }

            @Override
            public void onSuccess(String path, String uuid) {
                Dog.d(TAG, "上传成功,onSuccess：" + path);
                if (mNextVisiableListenr != null) {
                    mNextVisiableListenr.onUpDate(uuid, path, UploadState.SUCCESS.ordinal());
                }
            }

            @Override
            public void onFail(String error, String uuid) {
                Dog.d(TAG, "上传失败，onFail：" + error);
                if (mNextVisiableListenr != null) {
                    mNextVisiableListenr.onUpDate(uuid, "", UploadState.FAIL.ordinal());
                }
            }
        });
    }
}
