/*
 * Collects a star rating, chosen tags, required text and optional photos for one order, and posts
 * them as a comment. The order id and image come from the intent, and a fetched config fills the
 * button text and the tags. The photo grid starts with one add entry that stays last; camera or
 * gallery results go just before it and upload at once, and the callbacks update that entry.
 * Submitting gathers the successfully uploaded URLs, asks whether to go on if any photo failed,
 * posts, then opens the success screen and finishes.
 */
package com.obvomex.hermes.logic.order;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.widget.BaseScrollView;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.mine.feedback.adapter.GrideImageAdapter;
import com.obvomex.hermes.logic.mine.feedback.bean.UpLoadImageBean;
import com.obvomex.hermes.logic.order.adapter.OrderCommentTagAdapter;
import com.obvomex.hermes.logic.order.model.OrderComment;
import com.obvomex.hermes.logic.order.model.OrderCommentConfig;
import com.obvomex.hermes.logic.order.model.OrderCommentResponse;
import com.obvomex.hermes.utils.HermesFileUtil;
import com.obvomex.hermes.utils.SoftInputUtils;
import com.obvomex.hermes.utils.UpYun;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.CustomRatingBar;
import com.obvomex.hermes.widget.dialog.CommonDialog;
import com.obvomex.hermes.widget.dialog.SelectImageDialog;
import com.obvomex.hermes.widget.uploadview.UploadPhotoView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import rx.functions.Action1;

public class OrderCommentActivity extends BaseActivity implements SelectImageDialog.CallBack {
    /**
     * Request codes that onActivityResult uses to tell a camera capture from a gallery pick.
     */
    private static int REQUEST_CAMERA = 100;
    private static int REQUEST_PHOTOS = 101;
    public static String ORDER_ID = "order_id";
    public static String ORDER_IMAGE = "order_image";

    /**
     * Photo grid model: picked images first, then one add entry with DEAFULT status that initData
     * puts last. Inserts go at size() - 1 so it stays last, and the submit loop skips it.
     */
    private List<UpLoadImageBean> mImagerUrl = new ArrayList<UpLoadImageBean>();
    private GrideImageAdapter mImageAdapter;
    @BindView(R.id.layout_container)
    LinearLayout mLayoutContainer;
    @BindView(R.id.iv_order_image)
    ImageView mImageOrder;
    @BindView(R.id.rating)
    CustomRatingBar mRatingBar;
    @BindView(R.id.tag_flow)
    TagFlowLayout mTagFlow;
    @BindView(R.id.et_input_text)
    EditText mEditInputText;
    @BindView(R.id.recyclerview_comment_image)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_commit_comment)
    TextView mTextCommit;
    @BindView(R.id.tv_comment_text_count)
    TextView mTextCommentCount;
    @BindView(R.id.scroll_view)
    BaseScrollView mScrollView;

    private OrderCommentConfig mOrderCommentConfig;
    private String mOrderID;
    private String mOrderImage;
    //相机相关
    private Uri mPhotoUri;
    /**
     * File the camera app writes into; selectCamera sets it and onActivityResult reads its path
     * after REQUEST_CAMERA.
     */
    private File mCameraPhotoFile;
    private UpYun mUpYunManager;
    /**
     * When true, a submit with any missing upload stops at the confirm dialog; each button click
     * sets it true again, and only the dialog's continue action clears it.
     */
    private boolean showUpLoadHint = true ;
    /**
     * Current rating, kept in step by the star listener. It starts at 5 to match the bar's initial
     * selection, so a comment sent without touching the stars carries 5.
     */
    private float mCurrentStart = 5f;

    @Override
    protected int getContentView() {
        return R.layout.activity_order_comment;
    }

    @Override
    protected void initView() {
        setTitle("发表评价");
        mUpYunManager = new UpYun(this);
        initLoadView(mLayoutContainer);
        mRatingBar.setStartTotalNumber(5);
        mRatingBar.setSelectedNumber(5);
        mRatingBar.setOnStarChangeListener(new CustomRatingBar.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float mark,int markNum) {
                mCurrentStart = mark;
            }
        });
        mEditInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 300; for example, 12 characters gives (12 /
                // 300), and empty text shows (0 / 300).
                if(!TextUtils.isEmpty(s)){
                    mTextCommentCount.setText("(" + s.length() + " / 300)");
                }else{
                    mTextCommentCount.setText("(0 / 300)");
                }
            }
        });

        mLayoutContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the form or the scroll view hides the keyboard. Returning false
                // leaves the event unconsumed, so children still get clicks and the view can still
                // scroll.
                SoftInputUtils.hideSoftInput(OrderCommentActivity.this,mLayoutContainer);
                return false;
            }
        });
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SoftInputUtils.hideSoftInput(OrderCommentActivity.this, mLayoutContainer);
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        mOrderID = getIntent().getStringExtra(ORDER_ID);
        mOrderImage = getIntent().getStringExtra(ORDER_IMAGE);
        // Starts from an empty list so that the add entry inserted below is the only one.
        mImagerUrl.clear();
        mImageAdapter = new GrideImageAdapter(this,6);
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
                // Retries only while the position is in range; a failed entry still holds its
                // local path, since only success swaps in the returned URL.
                if(mImagerUrl.size()>position){
                    upLoadImage(mImagerUrl.get(position).getImageUrl(), position);
                }
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mImageAdapter);
        UpLoadImageBean upLoadImageBean = new UpLoadImageBean();
        upLoadImageBean.setUpLoadStatus(UploadPhotoView.UploadState.DEAFULT.ordinal());
        mImagerUrl.add(upLoadImageBean);
        mImageAdapter.upDate(mImagerUrl);

        // Loads the order image passed in by the caller into the header view.
        ImageLoaderUtil.getInstance().displayImage(this, R.drawable.ic_order_placeholder, mOrderImage, mImageOrder);
        getEvaluationConfig();
    }

    private void getEvaluationConfig(){
        new APIJob<OrderCommentConfig>(APIHelper.getOrderCommentConfig())
                .whenCompleted(new Action1<OrderCommentConfig>() {
                    @Override
                    public void call(OrderCommentConfig comentConfig) {
                        // A null config is treated like a failed request and shows the error page;
                        // only a non-null config shows the content and fills in the button and
                        // tags.
                        if(comentConfig != null){
                            mOrderCommentConfig = comentConfig;
                            mBasePageManager.showContent();
                            showData();
                        }else{
                            mBasePageManager.showError();
                        }
                    }
                }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                mBasePageManager.showError();
            }
        }).execute();

    }

    private void showData(){
        if(mOrderCommentConfig != null){
            // Falls back to a fixed label when the config has no button text. Tags are set only
            // when the config has a list, so otherwise the flow stays empty.
            if(!TextUtils.isEmpty(mOrderCommentConfig.getComment_button_text())){
                mTextCommit.setText(mOrderCommentConfig.getComment_button_text());
            }else{
                mTextCommit.setText("发表评价");
            }

            if(mOrderCommentConfig.getTags() != null){
                OrderCommentTagAdapter tagAdapter = new OrderCommentTagAdapter(mOrderCommentConfig.getTags());
                mTagFlow.setAdapter(tagAdapter);
            }
        }
    }

    private void selectPhoto(){
        SelectImageDialog selectImageDialog = new SelectImageDialog();
        selectImageDialog.setCallBack(this);
        // The dialog reports back through selectCamera or selectPhotos, which this activity
        // implements.
        selectImageDialog.show(getSupportFragmentManager(),"selectImageDialog");
    }
    /**
     * The entry at position is taken when the call is made. The callbacks update that same entry,
     * and only while it is still in the list. On success, the local path in imageUrl is
     * replaced by the returned URL.
     */
    private void upLoadImage(String fileUrl, final int position) {
        // Holding the entry itself rather than the index keeps the callbacks on the right photo,
        // even if deletes or inserts shift positions before the upload ends.
        final UpLoadImageBean target = mImagerUrl.get(position);
        mUpYunManager.writeFileAsync(fileUrl, new UpYun.UpYunCallback() {
            @Override
            public void onSuccess(String imageUrl, String key) {
                if(mImagerUrl.contains(target)){
                    target.setImageUrl(imageUrl);
                    target.setUpLoadStatus(UploadPhotoView.UploadState.SUCCESS.ordinal());
                    mImageAdapter.upDate(mImagerUrl);
                }
            }

            @Override
            public void onFail(String error, String key) {
                if(mImagerUrl.contains(target)){
                    target.setUpLoadStatus(UploadPhotoView.UploadState.FAIL.ordinal());
                    mImageAdapter.upDate(mImagerUrl);
                }
            }

            @Override
            public void onProgress(int percent, String key) {

            }
        });

    }
    @OnClick({R.id.tv_commit_comment})
    public void onClick(View v){
        if(v.getId() == R.id.tv_commit_comment){
            //发表评价
            StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0180);
            showUpLoadHint = true;
            queryPostParams();
        }
    }

    private void queryPostParams(){
        OrderComment orderComment = new OrderComment();
        orderComment.setOrder_id(mOrderID);
        List<String> mTags = new ArrayList<>();
        Set<Integer> selectedList = mTagFlow.getSelectedList();
        if(selectedList != null && selectedList.size()>0){
            for (int index : selectedList) {
                // Selected positions index into the config's tag list; an index past its end, or a
                // null config, is dropped, so only known tag names are sent.
                if(mOrderCommentConfig != null && mOrderCommentConfig.getTags().size() > index){
                   mTags.add(mOrderCommentConfig.getTags().get(index).getName());
                }

            }
        }
        orderComment.setTags(mTags);
        orderComment.setStar(mCurrentStart);
        // The text is trimmed first, so whitespace-only input counts as empty and stops the submit
        // with a toast before photos are checked.
        String content = mEditInputText.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            MyToast.makeText(this,"请填写评价内容").show();
            return;
        }else{
            orderComment.setContent(content);
        }
        List<String> imageUrl = new ArrayList<>();
        boolean hasUnuploaded = false;
        // Stops at size() - 1 to skip the add entry. An entry counts as uploaded only with SUCCESS
        // status and a non-empty URL; for example, [ok, failed, add] sends one URL and sets
        // hasUnuploaded.
        for (int i = 0; i < mImagerUrl.size() - 1; i++) {
            UpLoadImageBean upLoadImageBean = mImagerUrl.get(i);
            if(upLoadImageBean != null && !TextUtils.isEmpty(upLoadImageBean.getImageUrl()) && upLoadImageBean.getUpLoadStatus() == UploadPhotoView.UploadState.SUCCESS.ordinal()){
                imageUrl.add(upLoadImageBean.getImageUrl());
            }else{
                hasUnuploaded = true;
            }
        }
        if(showUpLoadHint && hasUnuploaded) {
            final CommonDialog dialog = new CommonDialog();
            dialog.setShowImage(false)
                    .setCancelText("重新上传")
                    .setConfirmText("继续发表")
                    .setTextDec("图片未上传成功，是否继续发表？")
                    .setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Continue clears the flag and runs the checks again; they now fall
                            // through and post with only the uploaded URLs. The other button only
                            // closes the dialog, so the user can retry uploads first.
                            showUpLoadHint = false;
                            queryPostParams();
                        }
                    })
                    .setOnCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
            dialog.show(getSupportFragmentManager(), "call_dialog");
            return;
        }
        orderComment.setImage_urls(imageUrl);
        submitOrderComment(orderComment);
    }

    private void submitOrderComment(OrderComment orderComment){
        APIJob<OrderCommentResponse> apiJob = new APIJob<>(APIHelper.postOrderComment(orderComment));
        // Registers the inherited UI handler and loading dialog with the job; only the completed
        // case is handled here.
        apiJob.registerUI(mIndepentUI);
        apiJob.getUIConfig().setDialog(mLoadingDialog);
        apiJob.whenCompleted(new Action1<OrderCommentResponse>() {
            @Override
            public void call(OrderCommentResponse commentResponse) {
                commentSuccess(commentResponse);
            }
        }).execute();
    }

    private void commentSuccess(OrderCommentResponse response){
        Intent intent = new Intent(this, OrderCommentSuccessActivity.class);
        intent.putExtra(OrderCommentSuccessActivity.ORDER_ID,mOrderID);
        // The event text is passed only for a non-null response; the order id is always passed.
        if(response != null){
            intent.putExtra(OrderCommentSuccessActivity.EVENT_ACTION_TEXT, response.getComment_event_text());
        }
        startActivity(intent);
        // Finishing means back from the success screen does not return to this form.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled capture or pick leaves the list
        // unchanged.
        if(resultCode == RESULT_OK){
            if(requestCode == REQUEST_CAMERA){
                try {
                    UpLoadImageBean upLoadImageBean = new UpLoadImageBean();
                    upLoadImageBean.setUpLoadStatus(UploadPhotoView.UploadState.PREPARE.ordinal());
                    upLoadImageBean.setImageUrl(mCameraPhotoFile.getAbsolutePath());
                    // The add entry's index, computed before inserting, is where the new photo
                    // lands: with [add] it is 0, giving [photo, add].
                    int position = mImagerUrl.size() - 1;
                    mImagerUrl.add(position,upLoadImageBean);
                    mImageAdapter.upDate(mImagerUrl);
                    // Any exception here drops the photo and shows a message.
                    upLoadImage(mCameraPhotoFile.getAbsolutePath(), position);
                }catch (Exception e){
                    MyToast.makeText(this,"照片获取失败，请重试").show();
                }
            }else if(requestCode == REQUEST_PHOTOS){
                Uri mImageUri = data.getData();
                // Looks up the file path in the DATA column for the returned content URI; a null
                // or empty cursor, or a blank path, shows a toast and adds nothing.
                Cursor cursor = managedQuery(mImageUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if(cursor == null || !cursor.moveToFirst()){
                    MyToast.makeText(this,"图片读取失败，请重试").show();
                    return;
                }
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                String imagePath = cursor.getString(column_index);
                if(TextUtils.isEmpty(imagePath)){
                    MyToast.makeText(this,"图片读取失败，请重试").show();
                    return;
                }

                UpLoadImageBean upLoadImageBean = new UpLoadImageBean();
                upLoadImageBean.setUpLoadStatus(UploadPhotoView.UploadState.PREPARE.ordinal());
                upLoadImageBean.setImageUrl(imagePath);
                // Same insertion as the camera case: the new photo goes just before the add entry,
                // and its upload starts at once.
                int position = mImagerUrl.size() - 1;
                mImagerUrl.add(position,upLoadImageBean);
                mImageAdapter.upDate(mImagerUrl);
                //图片加载后再调用的上传图片
                upLoadImage(imagePath, position);
            }
        }
    }

    @Override
    public void selectCamera() {
        try {
            mCameraPhotoFile = HermesFileUtil.createCameraFile();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mPhotoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider",
                        mCameraPhotoFile);
            } else {
                mPhotoUri = Uri.fromFile(mCameraPhotoFile);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // EXTRA_OUTPUT asks the camera app to write the photo to that URI, and
            // onActivityResult reads it back by file path.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
            startActivityForResult(intent,REQUEST_CAMERA);
        }catch (Exception e){
            // A failure creating the file or the URI is only logged, and no camera opens.
            e.printStackTrace();
        }
    }

    @Override
    public void selectPhotos() {
        // Opens a pick over external images; onActivityResult turns the result URI into a path.
        Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_PHOTOS);
    }
}
