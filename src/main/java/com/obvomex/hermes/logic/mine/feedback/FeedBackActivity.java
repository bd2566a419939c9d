/*
 * Feedback form where the user picks a feedback type, writes a message, attaches photos, enters a
 * phone number and posts it all. initData fetches the type list from the server to fill the tag
 * layout and seeds the image grid with a trailing add slot. Photos come from the camera or gallery
 * through the SelectImageDialog callbacks and onActivityResult. Each is inserted just before that
 * slot and uploaded at once through UpYun, whose callbacks update the entry's status. queryParams
 * validates the form, may warn about images that have not uploaded, and passes a FeedBackBean to
 * submitFeedBackMsg, which opens the success page and finishes on completion.
 */
package com.obvomex.hermes.logic.mine.feedback;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.widget.BaseScrollView;
import cn.buding.common.widget.DelImageView;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.login.model.UserResponBean;
import com.obvomex.hermes.logic.mine.feedback.adapter.FeedBackBean;
import com.obvomex.hermes.logic.mine.feedback.adapter.FeedBackTypesAdapter;
import com.obvomex.hermes.logic.mine.feedback.adapter.GrideImageAdapter;
import com.obvomex.hermes.logic.mine.feedback.bean.FeedBackConfig;
import com.obvomex.hermes.logic.mine.feedback.bean.UpLoadImageBean;
import com.obvomex.hermes.utils.HermesFileUtil;
import com.obvomex.hermes.utils.SoftInputUtils;
import com.obvomex.hermes.utils.UpYun;
import com.obvomex.hermes.widget.dialog.CommonDialog;
import com.obvomex.hermes.widget.dialog.SelectImageDialog;
import com.obvomex.hermes.widget.uploadview.UploadPhotoView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import rx.functions.Action1;

public class FeedBackActivity extends BaseActivity implements SelectImageDialog.CallBack {

    /**
     * Views are assigned by FeedBackActivity_ViewBinding from these layout ids; they are null
     * before binding and after unbind.
     */
    @BindView(R.id.layout_container)
    LinearLayout mLayoutContainer;
    @BindView(R.id.et_feed_back)
    EditText mEditFeedBack;
    @BindView(R.id.tv_feed_back_count)
    TextView mTvFeedBackCount;
    @BindView(R.id.tag_feed_back_type)
    TagFlowLayout mTagType;
    @BindView(R.id.recyclerview_feed_back)
    RecyclerView mRecyclerViewImage;
    @BindView(R.id.et_input_phone)
    EditText mEditInputPhone;
    @BindView(R.id.img_delete)
    DelImageView ImageDelete;
    @BindView(R.id.scroll_view)
    BaseScrollView mScrollView;
    /**
     * Image entries shown in the grid; the last element is the add slot created in initData, and
     * picked images are inserted just before it, so index size()-1 is treated as that slot.
     */
    private List<UpLoadImageBean> mImagerUrl = new ArrayList<>();
    private GrideImageAdapter mImageAdapter;
    /**
     * Request codes that let onActivityResult tell camera results apart from gallery picks.
     */
    private static int REQUEST_CAMERA = 100;
    private static int REQUEST_PHOTOS = 101;
    private UpYun mUpYunManager;
    private List<FeedBackConfig.FeedBackType> mFeedBackTypeList = new ArrayList<>();
    /**
     * File the camera writes to; set in selectCamera, saved across recreation in
     * onSaveInstanceState and read again in onActivityResult.
     */
    private File mCameraPhotoFile;
    private Uri mPhotoUri;
    /**
     * Once the user chooses to post anyway it stays false, so later submits from this screen skip
     * the warning.
     */
    private boolean showUpLoadHint = true;   //发表时提示图片未上传成功的提示标志位

    @Override
    protected int getContentView() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        setTitle("意见反馈");
        initLoadView(mLayoutContainer);
        mUpYunManager = new UpYun(this);

        // Keeps the counter label in step with the message, e.g. 12 characters show (12 / 300); it
        // counts untrimmed text, while queryParams checks the trimmed text.
        mEditFeedBack.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    mTvFeedBackCount.setText("(" + s.length() + " / 300)");
                } else {
                    mTvFeedBackCount.setText("(0 / 300)");
                }

            }
        });
        ImageDelete.setOperEditText(mEditInputPhone);
        // Touching the container or the scroll view hides the keyboard; returning false leaves the
        // event unconsumed, so the view's normal touch handling such as scrolling still runs.
        mLayoutContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SoftInputUtils.hideSoftInput(FeedBackActivity.this, mLayoutContainer);
                return false;
            }
        });

        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SoftInputUtils.hideSoftInput(FeedBackActivity.this, mLayoutContainer);
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // Clearing first means the list holds only the add slot once this method has run.
        mImagerUrl.clear();
        mImageAdapter = new GrideImageAdapter(this, 4);

        // Add opens the picker, delete drops the entry and refreshes the grid, and retry
        // re-uploads the entry's stored path at that position if the index is still in range.
        mImageAdapter.setOnOperationListener(new GrideImageAdapter.OnOperationListener() {
            @Override
            public void onAddClick() {
                selectPhoto();
            }

            @Override
            public void onDeleteClick(int position) {
                mImagerUrl.remove(position);
                mImageAdapter.upDate(mImagerUrl);
            }

            @Override
            public void onRetroyClick(int position) {
                if (mImagerUrl.size() > position) {
                    upLoadImage(mImagerUrl.get(position).getImageUrl(), position);
                }
            }
        });
        // Four columns, laid out vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerViewImage.setLayoutManager(layoutManager);
        mRecyclerViewImage.setAdapter(mImageAdapter);

        // Trailing add slot with DEAFULT status and no image path; queryParams leaves it out of
        // the images it sends.
        UpLoadImageBean imageBean = new UpLoadImageBean();
        imageBean.setUpLoadStatus(UploadPhotoView.UploadState.DEAFULT.ordinal());
        mImagerUrl.add(imageBean);
        mImageAdapter.upDate(mImagerUrl);
        getFeedBackConfig();

        // Prefills the phone field from the stored user info when there is any.
        UserResponBean userInfoBean = LoginActivity.getUserInfoBean(this);
        if (userInfoBean != null) {
            mEditInputPhone.setText(userInfoBean.getPhone());
        }
    }

    /**
     * The dialog calls back selectCamera or selectPhotos on this activity.
     */
    private void selectPhoto() {
        SelectImageDialog dialog = new SelectImageDialog();
        dialog.setCallBack(this);
        dialog.show(getSupportFragmentManager(), "selectImageDialog");
    }

    /**
     * 获取反馈类型列表
     */
    private void getFeedBackConfig() {
        // A null config, a null or empty type list, or a request error shows the error page; only
        // a non-empty list shows the content and builds the tags.
        APIJob<FeedBackConfig> job = new APIJob<>(APIHelper.getFeedBackConfig());
        job.whenCompleted(new Action1<FeedBackConfig>() {
            @Override
            public void call(FeedBackConfig config) {
                if (config == null || config.getFeedback_types() == null || config.getFeedback_types().size() <= 0) {
                    mBasePageManager.showError();
                    return;
                }
                mFeedBackTypeList = config.getFeedback_types();
                mBasePageManager.showContent();
                setFeedBackTypes();

            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                mBasePageManager.showError();

            }
        }).execute();
    }

    /**
     * 反馈类型
     */
    private void setFeedBackTypes() {
        // Preselects the first type, so a type is selected by default.
        if (mFeedBackTypeList != null && mFeedBackTypeList.size() > 0) {
            FeedBackTypesAdapter adapter = new FeedBackTypesAdapter(mFeedBackTypeList);
            mTagType.setAdapter(adapter);
            adapter.setSelectedList(0);
        }
    }

    @OnClick({R.id.btn_submit_feed_back})
    public void onViewClick(View v) {
        if (v.getId() == R.id.btn_submit_feed_back) {
            queryParams();
        }
    }

    /**
     * 准备提交数据
     */
    private void queryParams() {

        FeedBackBean feedBackBean = new FeedBackBean();
        // Selected tag positions; an empty or null selection stops the submit with a toast.
        Set<Integer> types = mTagType.getSelectedList();
        if (types == null || types.size() <= 0) {
            MyToast.makeText(this, "请选择反馈类型").show();
            return;
        }
        // Keeps the last position the set's iteration yields, e.g. with only tag 0 selected it
        // becomes 0 and the id of mFeedBackTypeList.get(0) is used; the size check skips setting
        // the id if the position is past the list.
        int biggest = -1;
        for (Integer index : types) {
            biggest = index;
        }

        if (mFeedBackTypeList.size() > biggest) {
            feedBackBean.setFeedback_type_id(mFeedBackTypeList.get(biggest).getFeedback_type_id());
        }
        String feedBackMsg = mEditFeedBack.getText().toString().trim();
        // The trimmed message needs at least 5 characters, e.g. "  ok  " trims to 2 and is
        // rejected.
        if (TextUtils.isEmpty(feedBackMsg) || feedBackMsg.length() < 5) {
            MyToast.makeText(this, "" + getResources().getString(R.string.feed_back_input_hint)).show();
            return;
        }
        feedBackBean.setMessage(feedBackMsg);

        List<String> imagers = new ArrayList<>();
        boolean hasError = false;
        // Stops before size()-1 to skip the add slot: with [a, b, slot] only a and b are checked,
        // and each needs a URL and SUCCESS status or hasError is set and that image is left out.
        for (int i = 0; i < mImagerUrl.size() - 1; i++) {
            UpLoadImageBean bean = mImagerUrl.get(i);
            if (bean != null && !TextUtils.isEmpty(bean.getImageUrl()) && bean.getUpLoadStatus() == UploadPhotoView.UploadState.SUCCESS.ordinal()) {
                imagers.add(bean.getImageUrl());
            } else {
                hasError = true;
            }
        }

        // Confirming clears showUpLoadHint and runs queryParams again, which then submits only the
        // uploaded images; cancelling just closes the dialog so the user can retry the uploads.
        if (showUpLoadHint && (hasError)) { //图片存在上传失败时，给用户加一个提醒
            final CommonDialog dialog = new CommonDialog();
            dialog.setShowImage(false).setCancelText("重新上传").setConfirmText("继续发表").setTextDec("图片未上传成功，是否继续发表？")
                    .setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showUpLoadHint = false;
                            queryParams();
                        }
                    }).setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show(getSupportFragmentManager(), "call_dialog");
            return;
        }

        feedBackBean.setImages(imagers);
        String phoneNumber = mEditInputPhone.getText().toString().trim();
        // The trimmed phone number must be exactly 11 characters long; which characters it holds
        // is not checked.
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
            MyToast.makeText(this, "请填写正确的手机号码").show();
            return;
        }

        feedBackBean.setPhone(phoneNumber);

        submitFeedBackMsg(feedBackBean);
    }

    /**
     * 提交反馈信息
     */
    public void submitFeedBackMsg(FeedBackBean feedBackBean) {
        // The loading dialog is attached to the job's UI config; on completion the success screen
        // opens and this one finishes, so Back does not return to the filled form.
        APIJob job = new APIJob<>(APIHelper.postFeedbackParams(feedBackBean));
        job.registerUI(mIndepentUI);
        job.getUIConfig().setDialog(mLoadingDialog);
        job.whenCompleted(new Action1<Object>() {
            @Override
            public void call(Object object) {
                Intent intent = new Intent(FeedBackActivity.this, FeedBackSuccessActivity.class);
                startActivity(intent);
                finish();
            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
            }
        }).execute();
    }

    /**
     * 上传图片，并按结果更新对应位置的上传状态
     *
     * @param path     本地图片路径
     * @param position 图片在列表中的位置
     */
    private void upLoadImage(String path, final int position) {
        // The entry is taken when the upload starts. The callbacks look up its current index and
        // skip the update if it has been removed.
        final UpLoadImageBean target = mImagerUrl.get(position);
        // On success the entry's local path is replaced by the returned URL, which is what
        // queryParams later sends; on failure only the status changes, so retry reuses the local
        // path.
        mUpYunManager.writeFileAsync(path, new UpYun.UpYunCallback() {
            @Override
            public void onSuccess(String url, String key) {
                int index = mImagerUrl.indexOf(target);
                if (index >= 0) {
                    UpLoadImageBean bean = mImagerUrl.get(index);
                    bean.setImageUrl(url);
                    bean.setUpLoadStatus(UploadPhotoView.UploadState.SUCCESS.ordinal());
                    mImagerUrl.set(index, bean);
                    mImageAdapter.upDate(mImagerUrl);
                }
            }

            @Override
            public void onFail(String error, String key) {
                int index = mImagerUrl.indexOf(target);
                if (index >= 0) {
                    UpLoadImageBean bean = mImagerUrl.get(index);
                    bean.setUpLoadStatus(UploadPhotoView.UploadState.FAIL.ordinal());
                    mImagerUrl.set(index, bean);
                    mImageAdapter.upDate(mImagerUrl);
                }
            }

            @Override
            public void onProgress(int progress, String key) {

            }
        });
    }

    /**
     * 顶部右边的按钮
     */
    @Override
    protected void imageRightClick(String url) {
        // Ignores url and always passes the feed_back_page string.
        super.imageRightClick(getResources().getString(R.string.feed_back_page));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the camera path lets a result that arrives after the activity is recreated still
        // find the photo; onRestoreInstanceState rebuilds the File from it.
        if (mCameraPhotoFile != null) {
            outState.putString("camera_photo_path", mCameraPhotoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String cameraPath = savedInstanceState.getString("camera_photo_path");
        if (cameraPath != null) {
            mCameraPhotoFile = new File(cameraPath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // If mCameraPhotoFile is null here, getAbsolutePath throws and the catch shows the
            // retry toast.
            if (requestCode == REQUEST_CAMERA) {
                try {
                    UpLoadImageBean imageBean = new UpLoadImageBean();
                    imageBean.setUpLoadStatus(UploadPhotoView.UploadState.PREPARE.ordinal());
                    imageBean.setImageUrl(mCameraPhotoFile.getAbsolutePath());

                    // Inserts before the add slot, e.g. with [a, slot] the size is 2, the position
                    // is 1, and the list becomes [a, photo, slot].
                    int addPosition = mImagerUrl.size() - 1;
                    mImagerUrl.add(addPosition, imageBean);
                    mImageAdapter.upDate(mImagerUrl);
                    upLoadImage(mCameraPhotoFile.getAbsolutePath(), addPosition);

                    //刷新相册
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(mCameraPhotoFile)));

                } catch (Exception e) {
                    MyToast.makeText(this, "图片添加失败，请重试").show();
                }
            } else if (requestCode == REQUEST_PHOTOS) {
                // Reads the file path from the media DATA column; a null cursor, a missing column
                // or an empty result shows a toast, and the short-circuit check means a null
                // cursor is never touched.
                Uri originalUri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = managedQuery(originalUri, proj, null, null, null);
                int column_index = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column_index < 0 || !cursor.moveToFirst()) {
                    MyToast.makeText(this, "图片读取失败，请重试").show();
                    return;
                }
                String img_path = cursor.getString(column_index);
                if (TextUtils.isEmpty(img_path)) {
                    MyToast.makeText(this, "图片读取失败，请重试").show();
                    return;
                }
                UpLoadImageBean imageBean = new UpLoadImageBean();
                imageBean.setUpLoadStatus(UploadPhotoView.UploadState.PREPARE.ordinal());
                imageBean.setImageUrl(img_path);
                int addPosition = mImagerUrl.size() - 1;
                mImagerUrl.add(addPosition, imageBean);
                mImageAdapter.upDate(mImagerUrl);
                upLoadImage(img_path, addPosition);
            }
        }
    }

    @Override
    public void selectCamera() {
        try {
            mCameraPhotoFile = HermesFileUtil.createCameraFile();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mPhotoUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", mCameraPhotoFile);
            } else {
                mPhotoUri = Uri.fromFile(mCameraPhotoFile);
            }
            Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mIntent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
            startActivityForResult(mIntent, REQUEST_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void selectPhotos() {
        // Gallery picker over external images; its result comes back under REQUEST_PHOTOS.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_PHOTOS);
    }
}
