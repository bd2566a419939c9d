/*
 * Collects the details of one item offered for sale or recycling and packs them into a request for
 * the next screen. The item details are a category chosen from a horizontal list, a brand and a
 * style chosen in other activities, one uploaded photo, an optional expected price and a remark.
 * The host calls setData before initData runs, and initData prefills every field from the sale
 * info and intent stored there. Brand and style picks are kept per category id in two maps, so
 * leaving a category and returning to it restores its earlier picks. A photo starts uploading as
 * soon as the camera returns a path, and only the uploaded URL counts when the form is submitted.
 */
package com.obvomex.hermes.logic.consignment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.widget.MyToast;

import com.obvomex.app.cameralib.stickercamera.app.camera.CameraManager;
import com.obvomex.app.cameralib.stickercamera.app.camera.PhotoPathListener;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseLazyFragment;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.base.bean.ValuationSaleBrand;
import com.obvomex.hermes.logic.consignment.adapter.RecycleSaleCategoryAdapter;
import com.obvomex.hermes.logic.consignment.model.CommitConsignmenInfoBean;
import com.obvomex.hermes.logic.consignment.model.MessageModel;
import com.obvomex.hermes.logic.consignment.model.RecycleSaleModel;
import com.obvomex.hermes.logic.consignment.model.RecycleSaleType;
import com.obvomex.hermes.logic.consignment.model.ValuationSaleStyle;
import com.obvomex.hermes.logic.evaluate.ChooseExpressActivity;
import com.obvomex.hermes.logic.evaluate.ChooseStyleActivity;
import com.obvomex.hermes.logic.evaluate.model.ExpressShopInfo;
import com.obvomex.hermes.logic.evaluate.model.ValuationPrimaryCategory;
import com.obvomex.hermes.logic.evaluate.model.ValuationSaleInfo;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.utils.LoadStepImageUtil;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.UpYun;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * The tab type arrives through the arguments built by getInstance. The sale info and launch intent
 * arrive through setData.
 */
public class RecycleSaleFragment extends BaseLazyFragment {

    @BindView(R.id.tv_next)
    TextView mTextNext;

    @BindView(R.id.ll_select_image)
    LinearLayout mSelectImage;

    @BindView(R.id.ll_uploading_image)
    LinearLayout mLayoutUploading;

    @BindView(R.id.ll_upload_error)
    LinearLayout mLayoutUpLoadError;

    @BindView(R.id.tv_reupload_image)
    TextView mTextReuploadImage;

    @BindView(R.id.iv_delete_photo)
    ImageView mImgDeletePhoto;

    @BindView(R.id.iv_select_image)
    ImageView mImgSelectImage;

    @BindView(R.id.ed_expected_price)
    EditText mEditExpectedPrice;

    @BindView(R.id.et_remark)
    EditText mEditRemark;

    @BindView(R.id.tv_select_brand)
    TextView mTextSelectBrand;

    @BindView(R.id.tv_select_style)
    TextView mTextSelectStyle;

    @BindView(R.id.ll_expected_price)
    LinearLayout mLayoutExpectedPrice;

    @BindView(R.id.tv_reminder)
    TextView mTextReminder;

    @BindView(R.id.image_step)
    ImageView mImageStep;

    @BindView(R.id.tv_recycle_hint)
    TextView mTextRecycleHint;

    @BindView(R.id.recyclerview_category)
    SwipeRecyclerView mRecyclerCategory;

    @BindView(R.id.ll_category)
    LinearLayout mLayoutCategory;

    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;

    /**
     * Brand shown for the active category. Every assignment goes through setBrand, which copies
     * its id and names into the string fields below.
     */
    private ValuationSaleBrand mBrand;

    private ValuationSaleStyle mSaleStyle;

    private ValuationSaleInfo mSaleInfo;

    private RecycleSaleCategoryAdapter mAdapter;

    /**
     * Remote URL of the photo, set by a finished upload or taken from the model. When it is empty,
     * next() refuses to continue.
     */
    private String imageUrl;

    private UpYun mUpYunManager;

    /**
     * Local path of the most recently picked photo. Upload callbacks compare their own path
     * against it to drop results from older picks.
     */
    private String filePath;

    /**
     * Layout value of the current category, passed to ChooseStyleActivity.
     */
    private int styleListLayout;

    private boolean isNeedToAudit;

    private String saleOrderId;

    private String valuationOrderId;

    /**
     * Price preset from the model, shown in the edit field only when above zero. Submission reads
     * the edit field, not this value.
     */
    private int mExpectedPrice;

    private boolean need_expected_price;

    /**
     * Image of the current category, shown in the photo slot while no photo is set.
     */
    private String defaultImage = "";

    /**
     * Launch intent given through setData. initData reads the RECYCLE_SALE_MODEL extra from it.
     */
    private Intent mIntent;

    /**
     * Compared with RecycleSaleType values to choose the process image and its link.
     */
    private int mTabType;

    private String typeName = "";

    /**
     * Key of both selection maps. If it is still empty when next() runs, the activity is finished.
     */
    private String primaryCategoryID = "";

    private String brandID = "";

    private String brandName = "";

    /**
     * Zero means no style is chosen. next() requires a value above zero.
     */
    private int styleID = 0;

    private String styleName = "";

    private String mBrandChineseName = "";

    /**
     * Restore order id from the model, sent as restore_order_id.
     */
    private String mWashOrderID = "";

    private ValuationPrimaryCategory mPrimaryCategory;



    /**
     * Extra key under which initData looks for the serialized RecycleSaleModel.
     */
    public static final String RECYCLE_SALE_MODEL = "recycle_sale_model";
    public static final String SALE_ORDER_ID = "sale_order_id";
    public static final String VALUATION_PRIMARY_CATEGORY = "valuation_primary_category";
    public static final String BRAND = "brand";
    public static final String STYLE = "style";
    public static final String EXPECTED_PRICE = "expected_price";
    public static final String IS_NECESSARY_TO_AUDIT = "is_necessary_to_audit";
    public static final String IMAGE_URL = "image_url";
    public static final String REMARK = "remark";
    public static final String VALUATION_ORDER_ID = "valuation_order_id";
    public static final String NEED_EXPECTED_PRICE = "need_expected_price";
    public static final String WASH_ORDER_ID = "wash_order_id";
    public static final String CATEGORY_ID = "category_id";

    /**
     * Request codes that onActivityResult uses to tell brand results from style results.
     */
    public static final int REQUEST_SELECT_BRAND = 1001;
    public static final int REQUEST_SELECT_STYLE = 1002;


    /**
     * Stores the tab type under "type", which initData reads back from the arguments.
     */
    public static RecycleSaleFragment getInstance(int tabType) {
        RecycleSaleFragment fragment = new RecycleSaleFragment();
        Bundle args = new Bundle();
        args.putInt("type", tabType);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Brand chosen per category id. It is filled in initData and on brand results, and read when a
     * category tile is tapped.
     */
    private Map<String,ValuationSaleBrand> mSelectBrand = new HashMap<>();

    /**
     * Style chosen per category id. A category's entry is removed when that category's brand
     * changes.
     */
    private Map<String,ValuationSaleStyle> mSelectStyle = new HashMap<>();

    /**
     * Taken from the model. When false, the category row is hidden and no adapter is created.
     */
    private boolean canModifyCategory = true;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclesale;
    }

    @Override
    protected void initView() {
        // The upload manager is created here so that it exists before any photo can be picked.
        mUpYunManager = new UpYun(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Category tiles scroll sideways in a single row.
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        mRecyclerCategory.setLayoutManager(layoutManager);

        mRecyclerCategory.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The bounds check ignores positions past the end of the category list. The
                // statistics event sends a 1-based position, so the first tile sends "1".
                if(mSaleInfo!=null&&mSaleInfo.getPrimary_categories()!=null&&mSaleInfo.getPrimary_categories().size()>position){
                    HashMap<String,String> map = new HashMap<>();
                    map.put("位置",""+(position+1));
                    StatisticsUtil.pushEvent(getContext(), StatisticsEventID.BDS0532, map);
                    ValuationPrimaryCategory primaryCategory = mSaleInfo.getPrimary_categories().get(position);
                    // Tapping the category that is already selected returns early, so its brand
                    // and style are not reset.
                    if(primaryCategory.getPrimary_category_id().equals(primaryCategoryID)) return;
                    primaryCategoryID = primaryCategory.getPrimary_category_id();
                    defaultImage = primaryCategory.getImage_url();
                    typeName = primaryCategory.getName();
                    styleListLayout = primaryCategory.getStyle_list_layout();
                    // setbgImage keeps an uploaded photo if there is one, and otherwise shows the
                    // new category's image.
                    setbgImage();
                    // The adapter is given the new id so it can mark the selected tile.
                    mAdapter.notifyDataSetChange(primaryCategoryID);
                    // Restores the brand picked earlier for this category, or clears it. setBrand
                    // then refreshes or hides the reminder to match.
                    if(mSelectBrand.containsKey(primaryCategoryID)){
                        mBrand = mSelectBrand.get(primaryCategoryID);
                    }else{
                        mBrand = null;
                    }
                    setBrand();
                    // Restores this category's earlier style the same way. With no entry, the
                    // style is reset to id 0.
                    if(mSelectStyle.containsKey(primaryCategoryID)){
                        mSaleStyle = mSelectStyle.get(primaryCategoryID);
                    }else{
                        mSaleStyle = null;
                    }
                    setStyle();
                }
            }
        });

        // Show the floating view again once scrolling has come to rest
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            // Scroll offset recorded at the previous check, compared with the current one to tell
            // when scrolling has stopped.
            private int lastScrollY = 0;
            private int SCROLL_CHECK_WHAT = 1001;
            // Each check compares the view's offset with the last one seen. If they match, the
            // float is shown; otherwise the check is posted again at once and the new offset is
            // recorded. For example, with a stale value of 0 and offsets of 300, 340 and 340, the
            // float appears on the third check.
            Handler scrollHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View view = (View) msg.obj;
                    if (msg.what == SCROLL_CHECK_WHAT) {
                        Log.i("RecycleSale", "lastY = " + lastScrollY + "   ScrollY = " + view.getScrollY());
                        if (lastScrollY == view.getScrollY()) {
                            ((RecyclerSaleActivity) getActivity()).setFloatVisiable(true);
                        } else {
                            // The reposted message runs later on the same thread, so lastScrollY
                            // is already updated when the next check reads it.
                            scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(SCROLL_CHECK_WHAT, view), 0);
                            lastScrollY = view.getScrollY();
                        }
                    }
                }
            };

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Down and move hide the float unless the activity already reports it hidden. The
                // casts assume the host is RecyclerSaleActivity.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        Log.i("RecycleSale", "ACTION_MOVE ");
                        if (!((RecyclerSaleActivity) getActivity()).isHide) {
                            ((RecyclerSaleActivity) getActivity()).setFloatVisiable(false);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Lifting a finger starts the settle checks 5 ms later, so a fling that is
                        // still moving keeps them polling.
                        scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(SCROLL_CHECK_WHAT, view), 5);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled gesture starts the same checks as a lifted finger.
                        scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(SCROLL_CHECK_WHAT, view), 5);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the touch unconsumed, so the scroll view still scrolls
                // normally.
                return false;
            }
        });
    }

    @Override
    protected void initData() {

        // Reads back the tab type stored by getInstance.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("type")) {
            mTabType = bundle.getInt("type");
        }

        // Without an intent, nothing is prefilled and the defaults below apply.
        if (mIntent != null) {
            RecycleSaleModel model = (RecycleSaleModel) mIntent.getExtras().getSerializable(RECYCLE_SALE_MODEL);

            if (model != null) {
                canModifyCategory = model.isCanModifyCategory();

                mExpectedPrice = model.getExpectedPrice();

                need_expected_price = model.isNeedExpectedPrice();

                isNeedToAudit = model.isNeedExamine();

                // The expected price row appears only when the model asks for a price.
                if(need_expected_price){
                    mLayoutExpectedPrice.setVisibility(View.VISIBLE);
                }else{
                    mLayoutExpectedPrice.setVisibility(View.GONE);
                }

                // Only a positive preset price is written into the field.
                if(mExpectedPrice>0){
                    mEditExpectedPrice.setText(NumberFormatUtils.formatNumber(mExpectedPrice));
                }

                if(!TextUtils.isEmpty(model.getRestoreOrderId())){
                    mWashOrderID = model.getRestoreOrderId();
                }

                if (!TextUtils.isEmpty(model.getSaleOrderId())) {
                    saleOrderId = model.getSaleOrderId();
                }

                if (!TextUtils.isEmpty(model.getValuationOrderId())) {
                    valuationOrderId = model.getValuationOrderId();
                }

               // The prefilled category is set before the category list is built, so the adapter
               // highlights it and the first-category default below is skipped.
               if(model.getValuationPrimaryCategory()!=null){
                   mPrimaryCategory = model.getValuationPrimaryCategory();
                   styleListLayout = mPrimaryCategory.getStyle_list_layout();
                   primaryCategoryID = mPrimaryCategory.getPrimary_category_id();
                   typeName = mPrimaryCategory.getName();
                   defaultImage = mPrimaryCategory.getImage_url();
               }

                // setBrand here already sees the prefilled category id, which the reminder request
                // needs.
                if (model.getValuationSaleBrand() != null) {
                    mBrand = model.getValuationSaleBrand();
                    setBrand();
                }

                if (model.getValuationSaleStyle() != null) {
                    mSaleStyle = model.getValuationSaleStyle();
                    setStyle();
                }

                String remark = model.getRemark();
                if (!TextUtils.isEmpty(remark)) {
                    mEditRemark.setText(remark);
                    // Puts the cursor after the restored remark.
                    mEditRemark.setSelection(remark.length());
                }

                // A photo URL from the model counts as already uploaded.
                imageUrl = model.getImageURL();
            }

        }

        // The tab type chooses between the sale and recycle process images. With no URL, the image
        // is hidden.
        if (mSaleInfo != null) {

            String imgUrl = "";

            if (mTabType == RecycleSaleType.SALE_TYPE.value) {
                imgUrl = mSaleInfo.getNew_business_process_image_url();
            } else if (mTabType == RecycleSaleType.RECYCLER_TYPE.value) {
                imgUrl = mSaleInfo.getNew_business_recycle_process_image_url();
            }

            if (!TextUtils.isEmpty(imgUrl)) {
                mImageStep.setVisibility(View.VISIBLE);
                LoadStepImageUtil.loadForImage(getContext(), imgUrl, mImageStep);
            } else {
                mImageStep.setVisibility(View.GONE);
            }

            if(mSaleInfo.getPrimary_categories()!=null&&mSaleInfo.getPrimary_categories().size()>0){
                ValuationPrimaryCategory primaryCategory = mSaleInfo.getPrimary_categories().get(0);
                // The first category becomes the selection only when the model supplied none.
                if(TextUtils.isEmpty(primaryCategoryID)){
                    primaryCategoryID = primaryCategory.getPrimary_category_id();
                    defaultImage = primaryCategory.getImage_url();
                }
                if(canModifyCategory){
                    mLayoutCategory.setVisibility(View.VISIBLE);
                    // The adapter receives the resolved id so that the matching tile starts
                    // highlighted.
                    mAdapter = new RecycleSaleCategoryAdapter(mSaleInfo.getPrimary_categories(),primaryCategoryID);
                    mRecyclerCategory.setAdapter(mAdapter);
                }else{
                    mLayoutCategory.setVisibility(View.GONE);
                }
            }else{
                mLayoutCategory.setVisibility(View.GONE);
            }
        }
        // Prefilled picks are stored under the final category id, so switching away and back
        // restores them.
        if(mBrand!=null){
            mSelectBrand.put(primaryCategoryID,mBrand);
        }
        if(mSaleStyle!=null){
            mSelectStyle.put(primaryCategoryID,mSaleStyle);
        }
        // Runs last so that it sees the final imageUrl and defaultImage.
        setbgImage();
    }

    /**
     * With a photo URL, it shows the photo with its delete button and hides the picker, uploading
     * and error rows. Without one, it only swaps in the category image and leaves those rows
     * unchanged.
     */
    private void setbgImage(){
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoaderUtil.getInstance().displayImageNoDefault(getContext(), R.drawable.ic_home_banner_placeholder, imageUrl, mImgSelectImage);
            mImgDeletePhoto.setVisibility(View.VISIBLE);
            mSelectImage.setVisibility(View.GONE);
            mLayoutUploading.setVisibility(View.GONE);
            mLayoutUpLoadError.setVisibility(View.GONE);
        } else {
            ImageLoaderUtil.getInstance().displayImageNoDefault(getContext(), 0, defaultImage, mImgSelectImage);
        }
    }

    /**
     * A null style resets the id to 0 and the name to empty, which next() treats as no style
     * chosen.
     */
    private void setStyle(){
        if (mSaleStyle != null) {
            styleID = mSaleStyle.getStyle_id();
            styleName = mSaleStyle.getName();
        }else{
            styleID = 0;
            styleName = "";
        }
        mTextSelectStyle.setText(!TextUtils.isEmpty(styleName)?styleName:"");
    }

    /**
     * The label joins the name and the Chinese name with one space, so "A" and "B" give "A B". A
     * missing name leaves a leading space, as in " B". A null brand clears the ids and hides the
     * reminder.
     */
    private void setBrand() {
        if (mBrand != null) {
            brandID = mBrand.getBrand_id();
            brandName = mBrand.getName();
            mBrandChineseName = mBrand.getChinese_name();
            mTextSelectBrand.setText((TextUtils.isEmpty(brandName)?"":brandName)+" "+(TextUtils.isEmpty(mBrandChineseName)?"":mBrandChineseName));
            updateBrandMsg();
        }else{
            brandID = "";
            brandName = "";
            mBrandChineseName = "";
            setTextReminder(null);
            mTextSelectBrand.setText("");
        }
    }

    /**
     * Only stores the references. initData reads them, so this call must come before initData
     * runs.
     */
    public void setData(ValuationSaleInfo saleInfo, Intent intent) {
        mSaleInfo = saleInfo;
        mIntent = intent;
    }

    /**
     * Empty or null text hides the reminder. Any other text is shown below a fixed heading line.
     */
    private void setTextReminder(String text) {
        if (!TextUtils.isEmpty(text)) {
            mTextReminder.setVisibility(View.VISIBLE);
            mTextReminder.setText("温馨提示：\n" + text);
        } else {
            mTextReminder.setVisibility(View.GONE);
        }
    }


    /**
     * 根据所选品类和品牌获取提示信息
     */
    private void updateBrandMsg() {
        // Both ids are needed for the request. A non-numeric id makes parseInt throw, and the
        // catch hides the reminder.
        if (TextUtils.isEmpty(primaryCategoryID) || TextUtils.isEmpty(brandID)) return;
        try {
            new APIJob<>(APIHelper.getBrandMsg(Integer.parseInt(primaryCategoryID), Integer.parseInt(brandID)))
                    .whenCompleted(new Action1<MessageModel>() {
                        @Override
                        public void call(MessageModel messageModel) {
                            // A null response hides the reminder; otherwise its message is shown,
                            // and an empty message also hides it.
                            handleBrandMsg(messageModel);
                        }

                        public void handleBrandMsg(MessageModel messageModel) {
                            if (messageModel != null) {
                                setTextReminder(messageModel.getMessage());
                            } else {
                                setTextReminder(null);
                            }
                        }
                    }).whenError(new Action1<Throwable>() {
                @Override
                public void call(Throwable error) {
                    handleBrandError(error);
                }

                public void handleBrandError(Throwable error) {
                    // A failed request hides any earlier reminder rather than leaving it showing.
                    setTextReminder(null);
                }
            }).execute();
        } catch (Exception e) {
            setTextReminder(null);
        }
    }

    /**
     * The path is stored before the upload starts so that the upload callback's comparison matches
     * this pick.
     */
    private void jumpSelectPhoto() {
        CameraManager.getInst().openCamera(getContext(), new PhotoPathListener() {
            @Override
            public void selectPhotoPath(String path) {
                filePath = path;
                upLoadImage(filePath);
            }
        });
    }

    /**
     * The local file is shown at once with the uploading row, while the upload runs in the
     * background.
     */
    private void upLoadImage(final String filePath) {
        ImageLoaderUtil.getInstance().displayImageNoDefault(getContext(), R.drawable.ic_home_banner_placeholder, filePath, mImgSelectImage);
        mImgDeletePhoto.setVisibility(View.VISIBLE);
        mLayoutUploading.setVisibility(View.VISIBLE);
        mSelectImage.setVisibility(View.GONE);
        mLayoutUpLoadError.setVisibility(View.GONE);
        mUpYunManager.writeFileAsync(filePath, new UpYun.UpYunCallback() {
            @Override
            public void onProgress(int progress, String lastSuccessKey) {

            }

            @Override
            public void onSuccess(String file_url, String file_key) {
                // The result is dropped if another photo was picked or the photo was deleted
                // meanwhile. For example, deleting sets filePath to "", so a late success no
                // longer matches.
                if (!TextUtils.equals(filePath, RecycleSaleFragment.this.filePath)) return;
                mLayoutUploading.setVisibility(View.GONE);
                // imageUrl is set only here, so next() stays blocked until an upload has finished.
                imageUrl = file_url;
            }

            @Override
            public void onFail(String file_url, String file_key) {
                // A failed upload shows the error row with its reupload action and leaves imageUrl
                // unchanged.
                mLayoutUploading.setVisibility(View.GONE);
                mLayoutUpLoadError.setVisibility(View.VISIBLE);
            }
        });
    }

    private void selectBrand() {
        Intent intent = new Intent(getContext(), ValuationSaleBrandActivity.class);
        // The current category id and name go with the request so the brand list matches the
        // category. The result comes back under REQUEST_SELECT_BRAND.
        intent.putExtra("primary_category_id", primaryCategoryID);
        intent.putExtra("category_name", typeName);
        intent.putExtra("order_type", OrderType.SALE.value());
        startActivityForResult(intent, REQUEST_SELECT_BRAND);
    }

    private void selectStyle() {
        // A style can only be picked once a brand is set, so without a brand this shows a toast
        // and returns.
        if (TextUtils.isEmpty(brandID)) {
            MyToast.makeText(getContext(), "请选择品牌").show();
            return;
        }
        Intent intent = new Intent(getContext(), ChooseStyleActivity.class);
        intent.putExtra("style_list_layout", styleListLayout);
        intent.putExtra("primary_category_id", primaryCategoryID);
        intent.putExtra("brand_id", brandID);
        intent.putExtra("brand_name", brandName);
        intent.putExtra("brand_chinese_name", mBrandChineseName);
        intent.putExtra("category_name", typeName);
        intent.putExtra("order_type", OrderType.SALE.value());
        startActivityForResult(intent, REQUEST_SELECT_STYLE);
    }

    @OnClick({R.id.iv_delete_photo, R.id.ll_select_image, R.id.tv_reupload_image, R.id.ll_select_brand,
            R.id.tv_next, R.id.ll_select_style, R.id.image_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_image:
                jumpSelectPhoto();
                break;
            case R.id.tv_reupload_image:
                // Reupload sends the most recently picked path again.
                upLoadImage(filePath);
                break;
            case R.id.ll_select_brand:
                selectBrand();
                break;
            case R.id.ll_select_style:
                selectStyle();
                break;
            case R.id.iv_delete_photo:
                // Clearing both the path and the URL also makes any pending upload result be
                // ignored, and the category image returns.
                filePath = "";
                imageUrl = "";
                ImageLoaderUtil.getInstance().displayImageNoDefault(getContext(), 0, defaultImage, mImgSelectImage);
                mImgDeletePhoto.setVisibility(View.GONE);
                mSelectImage.setVisibility(View.VISIBLE);
                mLayoutUpLoadError.setVisibility(View.GONE);
                mLayoutUploading.setVisibility(View.GONE);
                break;
            case R.id.tv_next:
                next();
                break;
            case R.id.image_step:
                // The tap opens the process link that matches the tab type.
                if (mTabType == RecycleSaleType.SALE_TYPE.value) {
                    UrlJumpPageUtils.getInstance().jumpLogic(mActivity, mSaleInfo.getBusiness_process_url());
                } else if (mTabType == RecycleSaleType.RECYCLER_TYPE.value) {
                    UrlJumpPageUtils.getInstance().jumpLogic(mActivity, mSaleInfo.getBusiness_recycle_process_url());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one with no data changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            switch (requestCode) {
                case REQUEST_SELECT_BRAND:
                    try {
                        // The old id is kept to detect a change. The new brand is stored under the
                        // current category.
                        String oldBrandID = brandID;
                        mBrand = (ValuationSaleBrand) data.getSerializableExtra("valuation_sale_brand");
                        mSelectBrand.put(primaryCategoryID,mBrand);
                        setBrand();
                        // A different brand makes the current style invalid, so the style is
                        // cleared in both the field and the map. Picking the same brand again
                        // keeps the style.
                        if (!TextUtils.equals(oldBrandID, brandID)) {
                            mSaleStyle = null;
                            mSelectStyle.remove(primaryCategoryID);
                            setStyle();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case REQUEST_SELECT_STYLE:
                    try {
                        // The returned style replaces the current category's entry. setStyle
                        // resets the id to 0 if the result is null.
                        mSaleStyle = (ValuationSaleStyle) data.getSerializableExtra("result_sale_style");
                        mSelectStyle.put(primaryCategoryID,mSaleStyle);
                        setStyle();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    private void next() {
        // Checks run in order: category, photo, brand, style. The first one that fails shows a
        // toast and stops. A missing category also finishes the activity.
        if (TextUtils.isEmpty(primaryCategoryID)){
            MyToast.makeText(getContext(),"数据错误").show();
            getActivity().finish();
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            MyToast.makeText(getContext(),"请上传正面照片").show();
            return;
        }

        // A brand id of "0" counts as no brand.
        if (TextUtils.isEmpty(brandID)||brandID.equals("0")||TextUtils.isEmpty(brandName)) {
            MyToast.makeText(getContext(),"请选择品牌").show();
            return;
        }

        // Passing this check means mSaleStyle is not null, because setStyle sets a positive id
        // only from a non-null style. The shop info below depends on that.
        if (styleID<=0||TextUtils.isEmpty(styleName)) {
            MyToast.makeText(getContext(),"请选择款式").show();
            return;
        }

        String remark = mEditRemark.getText().toString();
        CommitConsignmenInfoBean requestInfo = new CommitConsignmenInfoBean();
        requestInfo.setSale_order_id(saleOrderId);
        requestInfo.setValuation_order_id(valuationOrderId);

        String price = mEditExpectedPrice.getText().toString();
        try {
            if (!TextUtils.isEmpty(price)) {
                // The entered whole number is multiplied by 100, for example "1500" is sent as
                // 150000. Decimal or non-numeric input throws and leaves the price unset; input
                // above 21474836 does not fit an int and also leaves the price unset.
                long expectedPrice = Integer.parseInt(price) * 100L;
                if (expectedPrice <= Integer.MAX_VALUE && expectedPrice >= Integer.MIN_VALUE) {
                    requestInfo.setExpected_price((int) expectedPrice);
                }
            }
        } catch (Exception e) {
        }

        // An id that is not numeric is sent as 0.
        try {
            requestInfo.setPrimary_category_id(Integer.parseInt(primaryCategoryID));
        } catch (Exception e) {
            requestInfo.setPrimary_category_id(0);
        }

        try {
            requestInfo.setBrand_id(Integer.parseInt(brandID));
        } catch (Exception e) {
            requestInfo.setBrand_id(0);
        }
        try {
            requestInfo.setStyle_id(styleID);
        } catch (Exception e) {
            requestInfo.setStyle_id(0);
        }
        // Exactly one image URL is sent: the uploaded photo.
        ArrayList<String> list = new ArrayList<>();
        list.add(imageUrl);
        requestInfo.setImage_urls(list);

        if (!TextUtils.isEmpty(remark)) {
            requestInfo.setUser_remark(remark);
        }
        // The bundle holds ChooseExpressActivity as the target class, the request, the shop
        // summary and the audit flag. It is handed to LoginActivity.toJumpLogin.
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("extra_target_class", ChooseExpressActivity.class);
        requestInfo.setOrderType(OrderType.SALE.value());
        requestInfo.setRestore_order_id(mWashOrderID);
        mBundle.putSerializable("submit_consignment_request_info", requestInfo);
        // The summary carries the photo, both brand names, and the style name in the category
        // field.
        ExpressShopInfo shopInfo = new ExpressShopInfo();
        shopInfo.setPhoto(imageUrl);
        shopInfo.setBrandName(brandName);
        shopInfo.setChinessName(mBrandChineseName);
        shopInfo.setCategoryName(mSaleStyle.getName());
        mBundle.putSerializable("express_shop_info", shopInfo);
        mBundle.putBoolean("is_necessary_to_audit", isNeedToAudit);
        LoginActivity.toJumpLogin(mBundle);
    }
}
