/*
 * Collects photos per part for a wash or restore order and passes them on. initData reads brand,
 * category and order type from the launching Intent and may seed mUpLoadOrderImages from a passed
 * image list. getPartsImage then fetches the part definitions, and setPartsImage builds one empty
 * slot per part only when nothing was seeded. UpLoadLayout reports completeness through its
 * callback, which enables or disables the submit button. On submit, getUpLoadOrderImageBeans
 * snapshots the slots. The snapshot is returned as an activity result in modify mode, forwarded to
 * CraftworkActivity for restore orders, or sent to WashOrderNewActivity after a price query
 * otherwise.
 */
package com.obvomex.hermes.logic.wash;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.Dog;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.consignment.model.ValuationImagePart;
import com.obvomex.hermes.logic.evaluate.model.UpLoadOrderImageBean;
import com.obvomex.hermes.logic.fix.CraftworkActivity;
import com.obvomex.hermes.logic.fix.model.CuringOrderBean;
import com.obvomex.hermes.logic.fix.model.CuringServicesBean;
import com.obvomex.hermes.logic.fix.model.HotOrderRespBean;
import com.obvomex.hermes.logic.mine.feedback.bean.UpLoadImageBean;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.logic.wash.model.ServiceWorkshop;
import com.obvomex.hermes.logic.wash.model.WashOrderPartsBean;
import com.obvomex.hermes.widget.dialog.CommonDialog;
import com.obvomex.hermes.widget.dialog.UpLoadTipDialog;
import com.obvomex.hermes.widget.uploadview.UpLoadLayout;
import com.obvomex.hermes.widget.uploadview.UploadPhotoView;

import java.util.ArrayList;

import rx.functions.Action1;

public class WashOrderUploadActivity extends BaseActivity {
    public static final String TAG = "WashOrderUploadActivity";
    /**
     * Intent extra keys read in initData; toSelectService writes the same keys onto the next
     * Intent.
     */
    public static final String BRAND_ID = "brand_id";
    public static final String BRAND_NAME = "brand_name";
    public static final String CATEGORY_ID = "category_id";
    public static final String CATEGORY_NAME = "category_name";
    public static final String IS_WATCH_CATEGORY = "is_watch_category";
    public static final String ORDER_TYPE = "order_type";
    public static final String SERVICE_GROUP = "service_group";
    public static final String PRIMARY_CATEGORY_ID = "primary_category_id";
    public static final String WASH_ORDER_PARTS = "wash_order_parts";
    public static final String ORDER_ID = "order_id";
    public static final String IS_MODIFY = "is_modify";
    public static final String SQUARE_IMAGE = "square_image";
    public static final String IMAGE_LIST = "image_list";
    @BindView(R.id.rl_container)
    RelativeLayout mContainer;
    @BindView(R.id.tv_select_service)
    TextView tvSelectService;
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.tv_hint_text)
    TextView tvHintText;
    @BindView(R.id.upload_photo_layout)
    UpLoadLayout uploadPhotoLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    /**
     * Compared against OrderType.RESTORE.value() in next() to choose between the restore path and
     * the priced wash path; it defaults to RESTORE when the extra is absent.
     */
    private int mOrderType;
    /**
     * Brand and category ids become -1 when the extra is missing and are still sent to the API
     * calls unchanged.
     */
    private int mBrand_id;
    private String mBrand_name;
    private int mCategory_id;
    private String mCategory_name;
    private int mPrimaryCateGoryId;
    private boolean mIsWatch;
    /**
     * Holds one entry per part slot and is handed to uploadPhotoLayout.setData. It is filled from
     * the IMAGE_LIST extra or from the fetched parts; setPartsImage skips building new slots when
     * this list is already non-empty.
     */
    private ArrayList<UpLoadOrderImageBean> mUpLoadOrderImages = new ArrayList<>();
    private WashOrderPartsBean mWashOrderPartsBean;
    private ArrayList<ValuationImagePart> mWashOrderParts;
    /**
     * Holds the latest completeness flag, from either uploadImageCheck or the layout callback;
     * updateBtnState copies it to the submit button.
     */
    private boolean mHasCompletePhoto;
    /**
     * True when the screen edits an existing image set, in which case submit returns a result
     * instead of moving forward.
     */
    private boolean isModify = false;
    /**
     * Set only in modify mode once the layout calls back; showSave asks for confirmation only when
     * both this and isModify are true.
     */
    private boolean isEditing = false;
    /**
     * When true, a slot with a failed upload blocks the snapshot and opens showUploadImageTip.
     */
    private boolean showUpLoadHint = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_wash_order_upload;
    }

    @Override
    protected void initView() {
        setTitle("上传图片");
        initLoadView(mContainer);
        mBasePageManager.showLoading();
        mBasePageManager.showContent();
        mScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);//滚动视图先于子view获取焦点
        // Together with FOCUS_BEFORE_DESCENDANTS, this lets the scroll view itself hold focus
        // instead of a child view.
        mScrollView.setFocusable(true);
        mScrollView.setFocusableInTouchMode(true);
        // The layout calls this with its completeness flag. In modify mode any call also marks the
        // page as edited, so leaving the page raises the unsaved-changes dialog.
        uploadPhotoLayout.setOnCallbackListener(new UpLoadLayout.CallBackCountListener() {
            @Override
            public void callBackListener(boolean hasCompletePhoto) {
                if (isModify) {
                    isEditing = true;
                }
                mHasCompletePhoto = hasCompletePhoto;
                updateBtnState();
            }
        });
    }


    /**
     * Joins brand and category with a space and skips empty values. For example, brand "X" with
     * category "Y" gives "X Y", while an empty brand with category "Y" gives " Y", with a leading
     * space.
     */
    private void setContentTitle(String brand, String category) {
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(brand)) {
            sb.append(brand);
        }
        if (!TextUtils.isEmpty(category)) {
            sb.append(" " + category);
        }
        tvCategoryName.setText(sb);
    }

    @Override
    protected void initData() {
        // Missing numeric extras default to -1; the order type instead defaults to the RESTORE
        // value.
        mBrand_id = getIntent().getIntExtra(BRAND_ID, -1);
        mCategory_id = getIntent().getIntExtra(CATEGORY_ID, -1);
        mCategory_name = getIntent().getStringExtra(CATEGORY_NAME);
        mBrand_name = getIntent().getStringExtra(BRAND_NAME);
        mPrimaryCateGoryId = getIntent().getIntExtra(PRIMARY_CATEGORY_ID, -1);
        mOrderType = getIntent().getIntExtra(ORDER_TYPE, OrderType.RESTORE.value());
        mIsWatch = getIntent().getBooleanExtra(IS_WATCH_CATEGORY, false);
        isModify = getIntent().getBooleanExtra(IS_MODIFY, false);
        setContentTitle(mBrand_name, mCategory_name);
        // The submit button gets a different label in modify mode than in a new upload.
        if (isModify) {
            tvSelectService.setText("提交");
        } else {
            tvSelectService.setText("确定上传");
        }
        // 修改图片上传图片回调列表来处理，有图片的情况
        ArrayList<UpLoadOrderImageBean> imageBeans =
                (ArrayList<UpLoadOrderImageBean>) getIntent().getSerializableExtra(IMAGE_LIST);
        // Null when no list was passed. setData gets true as its second argument here and false in
        // setPartsImage, and the button state is computed immediately from the seeded images.
        if (imageBeans != null) {
            mUpLoadOrderImages.clear();
            mUpLoadOrderImages.addAll(imageBeans);
            uploadPhotoLayout.setData(mUpLoadOrderImages, true, false);
            // 初始化是否可以提交，有图片的情况
            mHasCompletePhoto = uploadPhotoLayout.uploadImageCheck();
            updateBtnState();
        }
        // Runs even when images were seeded, because the tip icon reads its description from
        // mWashOrderPartsBean.
        getPartsImage();
    }

    /**
     * 获取维修部位（即上传图片所需的提示信息）
     */
    private void getPartsImage() {
        // The request runs asynchronously. A null response or null parts list returns early
        // without building slots, and an error switches the page to its error view.
        APIJob<WashOrderPartsBean> getWashOrderPartsJob =
                new APIJob<>(APIHelper.getWashOrderParts(mCategory_id, mBrand_id));
        getWashOrderPartsJob.whenCompleted(new Action1<WashOrderPartsBean>() {
            @Override
            public void call(WashOrderPartsBean washOrderPartsBean) {
                // Stored before the null-parts check, so the tip dialog can still show the
                // description when the parts list is missing.
                mWashOrderPartsBean = washOrderPartsBean;
                if (mWashOrderPartsBean == null || mWashOrderPartsBean.getParts() == null) {
                    return;
                }
                mBasePageManager.showContent();
                mWashOrderParts = washOrderPartsBean.getParts();
                setPartsImage();
            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mBasePageManager.showError();
            }
        }).execute();
    }


    /**
     * 批量设置图片
     */
    private void setPartsImage() {
        // Seeded slots win: returning here avoids appending a second set of slots after the seeded
        // ones.
        if (mUpLoadOrderImages.size() > 0) {
            return;
        }
        if (mWashOrderParts != null) {
            // Copies each part's id, name, summary, sample image and min/max photo counts into a
            // new slot, keeping the server's part order.
            for (ValuationImagePart washOrderPartsBean : mWashOrderParts) {
                UpLoadOrderImageBean upLoadOrderImageBean = new UpLoadOrderImageBean();
                upLoadOrderImageBean.setPart_id(washOrderPartsBean.getPart_id());
                upLoadOrderImageBean.setPart_name(washOrderPartsBean.getName());
                upLoadOrderImageBean.setSummary(washOrderPartsBean.getSummary());
                upLoadOrderImageBean.setSample_image(washOrderPartsBean.getSample_image_url());
                upLoadOrderImageBean.setMin_count(washOrderPartsBean.getMin_count());
                upLoadOrderImageBean.setMax_count(washOrderPartsBean.getMax_count());
                mUpLoadOrderImages.add(upLoadOrderImageBean);
            }
        }
        uploadPhotoLayout.setData(mUpLoadOrderImages, false, false);
        // 初始化是否可以提交，无图片的情况
        mHasCompletePhoto = uploadPhotoLayout.uploadImageCheck();
        updateBtnState();
    }

    /**
     * The button is enabled only while the layout reports the required photos as complete.
     */
    private void updateBtnState() {
        tvSelectService.setEnabled(mHasCompletePhoto);
    }

    /**
     * Handles clicks on both bound views. The tip icon does nothing until the parts response has
     * arrived; submit branches on isModify.
     */
    @OnClick({R.id.tv_select_service, R.id.iv_tip})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tip:
                if (mWashOrderPartsBean != null) {
                    showTipDialog(mWashOrderPartsBean.getDesc());
                }
                break;
            case R.id.tv_select_service:
                if (isModify) {
                    ArrayList<UpLoadOrderImageBean> imageBeans = getUpLoadOrderImageBeans();
                    if (imageBeans == null || imageBeans.size() <= 0) {
                        return;
                    }
                    modify(imageBeans);
                } else {
                    next();
                }
                break;
        }
    }

    private void showTipDialog(String text) {
        UpLoadTipDialog uploadTipDialog = new UpLoadTipDialog();
        Bundle bundle = new Bundle();
        bundle.putString(UpLoadTipDialog.TIP_TEXT, text);
        uploadTipDialog.setArguments(bundle);
        uploadTipDialog.show(getSupportFragmentManager(), "upload_tip_dialog");
    }

    /**
     * Hardware back and toolbar back both go through showSave.
     */
    @Override
    public void onBackPressed() {
        showSave();
    }

    @Override
    protected void backClick(View v) {
        showSave();
    }

    /**
     * Only an edited modify session asks first. The dialog's cancel-side button finishes without
     * setting a result, and no listener is set here for the confirm-side button.
     */
    private void showSave() {
        if (isEditing && isModify) {
            CommonDialog dialog = new CommonDialog();
            dialog.setTitle("图片信息更新").setTextDec("您更新的图片信息还没有提交，确定直接返回吗？")
                    .setCancelText("确定").setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            }).setConfirmText("暂不返回").show(getSupportFragmentManager(), "show_save_edit_image");
        } else {
            finish();
        }
    }

    /**
     * Returns the snapshot to the caller with RESULT_OK under the "upload_image" key, the same key
     * toSelectService uses.
     */
    private void modify(ArrayList<UpLoadOrderImageBean> imageBeans) {
        Intent intent = new Intent();
        intent.putExtra("upload_image", imageBeans);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Opened by getUpLoadOrderImageBeans when a slot contains a failed upload; its button only
     * dismisses the dialog.
     */
    private void showUploadImageTip() {
        CommonDialog dialog = new CommonDialog();
        dialog.setShowImage(false).setConfirmText("确定").setTextDec("上传失败，请重新上传")
                .setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.show(getSupportFragmentManager(), "upload_image_dialog");
    }

    /**
     * 确定上传
     */
    private void next() {
        // Null means the snapshot was aborted and a message was already shown. An empty list (no
        // slots) silently does nothing.
        final ArrayList<UpLoadOrderImageBean> imageBeans = getUpLoadOrderImageBeans();
        if (imageBeans != null && imageBeans.size() > 0) {
            // Restore orders go straight to service selection. Other types first fetch prices,
            // with a loading dialog attached through registerUI and setDialog.
            if (mOrderType == OrderType.RESTORE.value()) {
                toSelectService(imageBeans);
            } else {
                APIJob<HotOrderRespBean> getPricseParams =
                        new APIJob<>(APIHelper.getWashPricseParams(mBrand_id, mCategory_id));
                getPricseParams.registerUI(mIndepentUI);
                getPricseParams.getUIConfig().setDialog(mLoadingDialog);
                getPricseParams.whenCompleted(new Action1<HotOrderRespBean>() {
                    @Override
                    public void call(HotOrderRespBean hotOrderRespBean) {
                        toWashOrderActivity(hotOrderRespBean, imageBeans);
                    }
                }).whenError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Uses the same empty-price message that toWashOrderActivity shows when no
                        // services come back.
                        MyToast.makeText(WashOrderUploadActivity.this,
                                getResources().getText(R.string.repair_order_empty_price),
                                Toast.LENGTH_SHORT).show();
                    }
                }).execute();
            }
        }
    }

    /**
     * 获取待上传图片，参数
     */
    private ArrayList<UpLoadOrderImageBean> getUpLoadOrderImageBeans() {
        // Builds new bean objects for every slot, keeping the same slot count and order as
        // mUpLoadOrderImages. It returns null at the first image that is still preparing (toast)
        // or, while showUpLoadHint is set, failed (dialog).
        ArrayList<UpLoadOrderImageBean> data = new ArrayList<>();
        for (UpLoadOrderImageBean bean : mUpLoadOrderImages) {
            UpLoadOrderImageBean upLoadOrderImageBean = new UpLoadOrderImageBean();
            upLoadOrderImageBean.setSummary(bean.getSummary());
            upLoadOrderImageBean.setImage_urls(bean.getImage_urls());
            upLoadOrderImageBean.setMax_count(bean.getMax_count());
            upLoadOrderImageBean.setMin_count(bean.getMin_count());
            upLoadOrderImageBean.setPart_name(bean.getPart_name());
            upLoadOrderImageBean.setPart_id(bean.getPart_id());
            upLoadOrderImageBean.setSample_image(bean.getSample_image());
            ArrayList<UpLoadImageBean> upLoadImageBeans = new ArrayList<>();
            // Statuses are stored as UploadState ordinals, so reordering that enum would change
            // these comparisons.
            for (int i = 0; i < bean.getUpLoadImageBeans().size(); i++) {
                UpLoadImageBean uploadImageBean = bean.getUpLoadImageBeans().get(i);
                // A single preparing image aborts the whole snapshot, even when every other slot
                // is finished.
                if (uploadImageBean.getUpLoadStatus() == UploadPhotoView.UploadState.PREPARE.ordinal()) {
                    Dog.d(TAG, "当前状态：" + uploadImageBean.getUpLoadStatus());
                    MyToast.makeText(this, "还有图片正在上传，请耐心等待").show();
                    return null;
                }

                if (uploadImageBean.getUpLoadStatus() == UploadPhotoView.UploadState.FAIL.ordinal() && showUpLoadHint) {
                    showUploadImageTip();
                    return null;
                }
                // 当前图片不包含没有图片的占位
                if (uploadImageBean.getUpLoadStatus() != UploadPhotoView.UploadState.DEAFULT.ordinal()) {
                    // Only the status, URL and uuid are copied. For example, statuses [done,
                    // DEAFULT, DEAFULT] leave a slot with one image.
                    UpLoadImageBean imageBean = new UpLoadImageBean();
                    imageBean.setUpLoadStatus(uploadImageBean.getUpLoadStatus());
                    imageBean.setImageUrl(uploadImageBean.getImageUrl());
                    imageBean.setUuid(uploadImageBean.getUuid());
                    upLoadImageBeans.add(imageBean);
                }
            }
            upLoadOrderImageBean.setUpLoadImageBeans(upLoadImageBeans);
            data.add(upLoadOrderImageBean);
        }
        return data;
    }

    /**
     * 跳转到工艺选择页面
     */
    private void toSelectService(ArrayList<UpLoadOrderImageBean> imageBeans) {
        // Passes the full order context plus the snapshot. This activity is not finished, so back
        // returns here.
        Intent intent = new Intent(this, CraftworkActivity.class);
        intent.putExtra(BRAND_ID, mBrand_id);
        intent.putExtra(BRAND_NAME, mBrand_name);
        intent.putExtra(CATEGORY_ID, mCategory_id);
        intent.putExtra(CATEGORY_NAME, mCategory_name);
        intent.putExtra(ORDER_TYPE, mOrderType);
        intent.putExtra(PRIMARY_CATEGORY_ID, mPrimaryCateGoryId);
        intent.putExtra(IS_WATCH_CATEGORY, mIsWatch);
        intent.putExtra("upload_image", imageBeans);
        startActivity(intent);
    }

    /**
     * 保养 跳转到下单页面
     */
    private void toWashOrderActivity(HotOrderRespBean hotOrderRespBean,
                                     ArrayList<UpLoadOrderImageBean> imageBeans) {
        // Packs the order context and snapshot into a CuringOrderBean. Only the first service is
        // adjusted: its price, original price and discount flag come from the workshop whose id
        // equals default_service_workshop_id. For example, default id 7 with workshops [3, 7]
        // takes workshop 7's prices, and with no match the server values stay. Both local lists
        // refer to getServices(), so the adjusted bean is the one sent.
        Intent intent = new Intent(this, WashOrderNewActivity.class);
        CuringOrderBean curingOrderBean = new CuringOrderBean();
        curingOrderBean.setOrderType(mOrderType);
        curingOrderBean.setBrand_id(mBrand_id);
        curingOrderBean.setBrand_name(mBrand_name);
        curingOrderBean.setCategory_id(mCategory_id);
        curingOrderBean.setCategory_name(mCategory_name);
        curingOrderBean.setPrimary_category_id(mPrimaryCateGoryId);
        curingOrderBean.setIs_watch_category(mIsWatch);
        curingOrderBean.setUpload_order_images(imageBeans);
        ArrayList<CuringServicesBean> selectBeans;
        ArrayList<CuringServicesBean> curingServicesBean = hotOrderRespBean.getServices();
        selectBeans = hotOrderRespBean.getServices();
        // With no services, the user sees a toast and stays on this screen.
        if (selectBeans == null || selectBeans.isEmpty()) {
            MyToast.makeText(this, getResources().getText(R.string.repair_order_empty_price),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        CuringServicesBean bean = selectBeans.get(0);
        int defaultServiceWorkshopId = bean.getDefault_service_workshop_id();
        ArrayList<ServiceWorkshop> workshops = bean.getService_workshops();
        for (int i = 0; i < workshops.size(); i++) {
            ServiceWorkshop workshop = workshops.get(i);
            if (defaultServiceWorkshopId == workshop.getWorkshop_id()) {
                bean.setPrice(workshop.getPrice());
                bean.setOrigin_price(workshop.getOrigin_price());
                bean.setHas_discount(workshop.isHas_discount());
                break;
            }
        }
        curingOrderBean.setServicesBeans(curingServicesBean);
        intent.putExtra("wash_order_select_data", curingOrderBean);
        startActivity(intent);
    }

}
