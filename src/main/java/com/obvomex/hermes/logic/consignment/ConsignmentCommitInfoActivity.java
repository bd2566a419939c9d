/*
 * Collects the details for a consignment sale and hands them to the next step: the item's
 * category, brand and style, one uploaded front photo, an optional expected price and an optional
 * remark. initData seeds the fields and views from intent extras. The brand and style pickers
 * return through onActivityResult, and the photo goes from the camera through an asynchronous
 * UpYun upload. Brand must be chosen before style, and picking a different brand clears the style.
 * next() validates the shared fields, packs them into a CommitConsignmenInfoBean plus an
 * ExpressShopInfo, and passes both to LoginActivity.toJumpLogin, with ChooseExpressActivity named
 * as the target class.
 */
package com.obvomex.hermes.logic.consignment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.InputMethodUtil;
import cn.buding.common.util.QuickClickUtils;
import cn.buding.common.widget.MyToast;

import com.obvomex.app.cameralib.stickercamera.app.camera.CameraManager;
import com.obvomex.app.cameralib.stickercamera.app.camera.PhotoPathListener;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.base.bean.HasSaleCouponBean;
import com.obvomex.hermes.base.listener.SimpleTextWatcher;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.base.bean.ValuationSaleBrand;
import com.obvomex.hermes.logic.consignment.model.CommitConsignmenInfoBean;
import com.obvomex.hermes.logic.consignment.model.MessageModel;
import com.obvomex.hermes.logic.consignment.model.ValuationSaleStyle;
import com.obvomex.hermes.logic.evaluate.ChooseExpressActivity;
import com.obvomex.hermes.logic.evaluate.ChooseStyleActivity;
import com.obvomex.hermes.logic.evaluate.model.ExpressShopInfo;
import com.obvomex.hermes.logic.evaluate.model.ValuationPrimaryCategory;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.ServiceUtil;
import com.obvomex.hermes.utils.UpYun;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class ConsignmentCommitInfoActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to tell which picker returned: 1001 is the brand
     * list and 1002 is the style list.
     */
    public static final int REQUEST_SELECT_BRAND = 1001;
    public static final int REQUEST_SELECT_STYLE = 1002;
    @BindView(R.id.ib_titlebar_right_image)
    ImageButton mRightButton;
    @BindView(R.id.tv_consignment_commit_info_hint)
    TextView mTextHint;
    @BindView(R.id.ed_expected_price)
    EditText mExpectedPriceEd;
    @BindView(R.id.tv_reminder)
    TextView mTextReminder;
    @BindView(R.id.tv_select_brand)
    TextView mTextSelectBrand;
    @BindView(R.id.tv_select_style)
    TextView mTextSelectStyle;
    @BindView(R.id.iv_select_image)
    ImageView mImgSelectImage;
    @BindView(R.id.iv_delete_photo)
    ImageView mImgDeletePhoto;
    @BindView(R.id.ll_select_image)
    LinearLayout mSelectImage;
    @BindView(R.id.ll_uploading_image)
    LinearLayout mLayoutUploading;
    @BindView(R.id.ll_upload_error)
    LinearLayout mLayoutUpLoadError;
    @BindView(R.id.tv_reupload_image)
    TextView mTextReuploadImage;
    @BindView(R.id.tv_commit_sale_coupon_hint)
    TextView mTextSaleCouponHint;
    @BindView(R.id.ll_expected_price)
    LinearLayout llExpedtedPrice;
    @BindView(R.id.et_remark)
    EditText mEditRemark;
    @BindView(R.id.tv_remark_count)
    TextView mTextRemarkCount;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    /**
     * Category image shown whenever no photo has been picked or uploaded; the delete-photo click
     * restores it.
     */
    private String defaultImage = ""; //原始提交图片
    private ValuationSaleBrand mBrand;
    private ValuationSaleStyle mSaleStyle;
    private String typeName = "";
    private String primaryCategoryID = "";
    /**
     * Read from the category and forwarded unchanged to ChooseStyleActivity; this class never
     * interprets it.
     */
    private int styleListLayout;
    /**
     * Local path of the most recently picked photo. Upload callbacks compare their own path
     * against this field so that results for an older or deleted photo are ignored.
     */
    private String filePath = "";
    /**
     * Remote URL of the uploaded photo, or the IMAGE_URL extra; next() refuses to continue while
     * it is null or empty.
     */
    private String imageUrl = "";
    /**
     * Brand ID kept as a string; it is parsed to int only for requests and the bean, and next()
     * treats "0" the same as no brand.
     */
    private String brandID = "";
    private String brandName = "";
    /**
     * Zero means no style is chosen; next() and hasSaleCoupon both require a value above zero.
     */
    private int styleID = 0;
    private String styleName = "";
    private boolean need_expected_price;
    private int mExpectedPrice;
    private UpYun mUpYunManager;
    private String mBrandChineseName = "";
    private ValuationPrimaryCategory mPrimaryCategory;
    private String mRemark;
    public static final String EXPECTED_PRICE = "expected_price";
    public static final String STYLE = "style";
    public static final String BRAND = "brand";
    public static final String VALUATION_PRIMARY_CATEGORY = "valuation_primary_category";
    public static final String IMAGE_URL = "image_url";
    private String mWashOrderID = "";
    public static final String NEED_EXPECTED_PRICE = "need_expected_price";
    public static final String WASH_ORDER_ID = "wash_order_id";
    private String saleOrderId; // 寄卖订单id
    public static final String SALE_ORDER_ID = "sale_order_id";
    private String valuationOrderId; //最新鉴定id;
    public static final String VALUATION_ORDER_ID = "valuation_order_id";
    public static final String CATEGORY_ID = "category_id";
    /**
     * Defaults to true when the caller omits the extra, and is forwarded to the next step in the
     * bundle.
     */
    private boolean isNeedToAudit;
    public static final String IS_NECESSARY_TO_AUDIT = "is_necessary_to_audit";
    public static final String REMARK = "remark";


    @Override
    protected int getContentView() {
        return R.layout.activity_consignment_commit_info;
    }

    @Override
    protected void initData() {
        mUpYunManager = new UpYun(this);
        setTitle("提交信息");
        Intent intent = getIntent();
        if (intent != null) {
            // A missing price extra reads as 0 and a missing flag reads as false, so the price row
            // stays hidden unless the caller asks for it.
            mExpectedPrice = intent.getIntExtra(EXPECTED_PRICE, 0);
            need_expected_price = intent.getBooleanExtra(NEED_EXPECTED_PRICE, false);
            isNeedToAudit = intent.getBooleanExtra(IS_NECESSARY_TO_AUDIT, true);
            if (need_expected_price) {
                llExpedtedPrice.setVisibility(View.VISIBLE);
            } else {
                llExpedtedPrice.setVisibility(View.GONE);
            }
            // Only a positive price prefills the field; 0 or a negative value leaves it empty for
            // the user.
            if (mExpectedPrice > 0) {
                mExpectedPriceEd.setText(NumberFormatUtils.formatNumber(mExpectedPrice));
            }
            if (intent.hasExtra(WASH_ORDER_ID)) {
                mWashOrderID = intent.getStringExtra(WASH_ORDER_ID);
            }

            if (intent.hasExtra(SALE_ORDER_ID)) {
                saleOrderId = intent.getStringExtra(SALE_ORDER_ID);
            }

            //判断当前是否有鉴定订单
            if (intent.hasExtra(VALUATION_ORDER_ID)) {
                valuationOrderId = intent.getStringExtra(VALUATION_ORDER_ID);
            }

            // The category is read before the brand on purpose: updateBrandMsg below returns early
            // when primaryCategoryID is still empty.
            if (intent.hasExtra(VALUATION_PRIMARY_CATEGORY)) {
                mPrimaryCategory = (ValuationPrimaryCategory) intent.getSerializableExtra(VALUATION_PRIMARY_CATEGORY);
                if (mPrimaryCategory != null) {
                    styleListLayout = mPrimaryCategory.getStyle_list_layout();
                    primaryCategoryID = mPrimaryCategory.getPrimary_category_id();
                    typeName = mPrimaryCategory.getName();
                    defaultImage = mPrimaryCategory.getImage_url();
                    // A named category gives the title "卖" plus the name; otherwise the default
                    // title set earlier is kept.
                    if (!TextUtils.isEmpty(typeName)) {
                        setTitle("卖" + typeName);
                    } else {
                        setTitle("提交信息");
                    }
                }
            }

            if (intent.hasExtra(BRAND)) {
                mBrand = (ValuationSaleBrand) intent.getSerializableExtra(BRAND);
                if (mBrand != null) {
                    brandID = mBrand.getBrand_id();
                    brandName = mBrand.getName();
                    mBrandChineseName = mBrand.getChinese_name();
                    // The label is the brand name, a space, then the Chinese name, each blank if
                    // missing. A brand with only a name therefore shows that name followed by a
                    // trailing space.
                    mTextSelectBrand.setText((TextUtils.isEmpty(brandName) ? "" : brandName) + " "
                            + (TextUtils.isEmpty(mBrandChineseName) ? "" : mBrandChineseName));

                    updateBrandMsg();
                }
            }

            // A preset style is accepted as given; nothing here checks that it belongs to the
            // preset brand.
            if (intent.hasExtra(STYLE)) {
                mSaleStyle = (ValuationSaleStyle) intent.getSerializableExtra(STYLE);
                if (mSaleStyle != null) {
                    styleID = mSaleStyle.getStyle_id();
                    styleName = mSaleStyle.getName();
                    mTextSelectStyle.setText(TextUtils.isEmpty(mSaleStyle.getName()) ? "" : mSaleStyle.getName());
                }
            }

            mRemark = intent.getStringExtra(REMARK);
            if (!TextUtils.isEmpty(mRemark)) {
                mEditRemark.setText(mRemark);
                // Places the cursor after the prefilled remark so typing continues at the end.
                mEditRemark.setSelection(mRemark.length());
            }

            // May be null when the extra is absent; the TextUtils.isEmpty check below treats null
            // the same as an empty string.
            imageUrl = intent.getStringExtra(IMAGE_URL);

        }

        // With a preset URL the photo counts as already uploaded: the delete button is shown and
        // the pick, uploading and error layouts are hidden. Without one, only the category's
        // default image is displayed.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoaderUtil.getInstance().displayImageNoDefault(this, R.drawable.ic_home_banner_placeholder, imageUrl, mImgSelectImage);
            mImgDeletePhoto.setVisibility(View.VISIBLE);
            mSelectImage.setVisibility(View.GONE);
            mLayoutUploading.setVisibility(View.GONE);
            mLayoutUpLoadError.setVisibility(View.GONE);
        } else {
            ImageLoaderUtil.getInstance().displayImageNoDefault(this, 0, defaultImage, mImgSelectImage);
        }
        // Pushes the start event for statistics page BDS0079.
        init();
    }

    private void init() {
        StatisticsUtil.pushEventStart(this, StatisticsEventID.BDS0079);
    }

    @Override
    protected void initView() {
        // The title bar's right button becomes a call icon; clicking it opens the service entry in
        // onClick.
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setBackgroundResource(R.drawable.icon_black_call);
        // Keeps the counter in sync with the remark, e.g. 37 characters show "(37 / 100)". The
        // watcher only reports the length and does not trim the text.
        mEditRemark.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    mTextRemarkCount.setText("(" + editable.length() + " / 100)");
                } else {
                    mTextRemarkCount.setText("(0 / 100)");
                }
            }
        });
        // 触摸滚动区域时隐藏软键盘
        mScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // With FOCUS_BEFORE_DESCENDANTS and touch focus enabled, the scroll view itself can take
        // focus, so the remark field does not grab it back when the keyboard is hidden.
        mScrollView.setFocusable(true);
        mScrollView.setFocusableInTouchMode(true);
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodUtil.hideSoftInput(ConsignmentCommitInfoActivity.this, mScrollView.getWindowToken());
                // Returning false leaves the touch unconsumed, so scrolling still works after the
                // keyboard is dismissed.
                return false;
            }
        });
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.ib_titlebar_right_image, R.id.ll_select_brand, R.id.iv_delete_photo, R.id.ll_select_style, R.id.tv_next,
            R.id.tv_reupload_image, R.id.ll_select_image})
    public void onClick(View view) {
        // Every handled click is dropped when QuickClickUtils.isCanClick() returns false.
        if (!QuickClickUtils.isCanClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_reupload_image: {
                // A retry reuses the path of the last picked photo, so it uploads the same file
                // again.
                upLoadImage(filePath);
                break;
            }
            case R.id.iv_delete_photo: {
                // Clearing filePath also makes any upload still in flight fail its path check, so
                // a late success cannot restore imageUrl after deletion.
                filePath = "";
                imageUrl = "";
                ImageLoaderUtil.getInstance().displayImageNoDefault(this, 0, defaultImage, mImgSelectImage);
                mImgDeletePhoto.setVisibility(View.GONE);
                mSelectImage.setVisibility(View.VISIBLE);
                mLayoutUploading.setVisibility(View.GONE);
                mLayoutUpLoadError.setVisibility(View.GONE);
                break;
            }
            case R.id.ib_titlebar_right_image: {
                // Opens the customer service entry, tagged with this page's label.
                ServiceUtil.getInstance().showService(this, "寄卖回收页");
                break;
            }

            case R.id.ll_select_image: {
                jumpSelectPhoto();
                break;
            }
            case R.id.ll_select_brand: {
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0185);
                selectBrand();
                break;
            }
            case R.id.ll_select_style: {
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0186);
                selectStyle();
                break;
            }
            case R.id.tv_next: {
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0105);
                next();
                break;
            }
        }
    }

    //选择照片
    private void jumpSelectPhoto() {
        // The picked path is stored in the field before uploading, and the upload callbacks depend
        // on that to match their results.
        CameraManager.getInst().openCamera(this, new PhotoPathListener() {
            @Override
            public void selectPhotoPath(String path) {
                filePath = path;
                upLoadImage(filePath);
            }
        });
    }

    /**
     * The parameter shadows the field on purpose: the callbacks compare this captured path with
     * the field's current value.
     */
    private void upLoadImage(String filePath) {
        //上传
        ImageLoaderUtil.getInstance().displayImageNoDefault(this, R.drawable.ic_home_banner_placeholder, filePath, mImgSelectImage);
        mImgDeletePhoto.setVisibility(View.VISIBLE);
        mLayoutUploading.setVisibility(View.VISIBLE);
        mSelectImage.setVisibility(View.GONE);
        mLayoutUpLoadError.setVisibility(View.GONE);
        // Only a successful upload for the current path sets imageUrl. While an upload is pending,
        // or after it fails, imageUrl keeps its previous value.
        mUpYunManager.writeFileAsync(filePath, new UpYun.UpYunCallback() {
            @Override
            public void onSuccess(String url, String response) {
                //上传成功
                if (!TextUtils.equals(filePath, ConsignmentCommitInfoActivity.this.filePath)) {
                    return;
                }
                mLayoutUploading.setVisibility(View.GONE);
                imageUrl = url;
            }

            @Override
            public void onFail(String response, String path) {
                //上传失败
                if (!TextUtils.equals(filePath, ConsignmentCommitInfoActivity.this.filePath)) {
                    return;
                }
                mLayoutUploading.setVisibility(View.GONE);
                // Replaces the uploading overlay with the error layout, whose re-upload link
                // retries the same filePath.
                mLayoutUpLoadError.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgress(int progress, String path) {

            }
        });

    }

    //选择款式
    private void selectStyle() {
        // A style can only be chosen within a brand, so the style list is blocked until brandID is
        // set.
        if (TextUtils.isEmpty(brandID)) {
            MyToast.makeText(this, "请选择品牌").show();
            return;
        }
        Intent intent = new Intent(this, ChooseStyleActivity.class);
        // Passes the category and the current brand so the style list can be scoped to them; the
        // order type is fixed to SALE.
        intent.putExtra("style_list_layout", styleListLayout);
        intent.putExtra("primary_category_id", primaryCategoryID);
        intent.putExtra("brand_id", brandID);
        intent.putExtra("brand_name", brandName);
        intent.putExtra("brand_chinese_name", mBrandChineseName);
        intent.putExtra("category_name", typeName);
        intent.putExtra("order_type", OrderType.SALE.value());
        startActivityForResult(intent, REQUEST_SELECT_STYLE);
    }

    //选品牌
    private void selectBrand() {
        // The brand list needs only the category; its result comes back under
        // REQUEST_SELECT_BRAND.
        Intent intent = new Intent(this, ValuationSaleBrandActivity.class);
        intent.putExtra("primary_category_id", primaryCategoryID);
        intent.putExtra("category_name", typeName);
        intent.putExtra("order_type", OrderType.SALE.value());
        startActivityForResult(intent, REQUEST_SELECT_BRAND);
    }

    private void next() {
        // A missing category cannot be fixed on this page, so the page shows an error and closes
        // instead of waiting for input.
        if (TextUtils.isEmpty(primaryCategoryID)) {
            MyToast.makeText(this, "数据错误").show();
            finish();
            return;
        }
        // The checks run in order (photo, brand, style), and only the first one that fails is
        // reported.
        if (TextUtils.isEmpty(imageUrl)) {
            MyToast.makeText(this, "请上传正面照片").show();
            return;
        }
        // A brand needs a non-empty ID other than "0" and a non-empty name.
        if (TextUtils.isEmpty(brandID) || brandID.equals("0") || TextUtils.isEmpty(brandName)) {
            MyToast.makeText(this, "请选择品牌").show();
            return;
        }
        if (styleID <= 0 || TextUtils.isEmpty(styleName)) {
            MyToast.makeText(this, "请选择款式").show();
            return;
        }
        // The remark is read from the field now, so later edits count and the intent's REMARK
        // value is superseded.
        String remark = mEditRemark.getText().toString();

        //数据流入下一个页面
        CommitConsignmenInfoBean bean = new CommitConsignmenInfoBean();
        // Either order ID stays null when the caller did not pass it.
        bean.setSale_order_id(saleOrderId);
        bean.setValuation_order_id(valuationOrderId);

        String price = mExpectedPriceEd.getText().toString();
        try {
            if (!TextUtils.isEmpty(price)) {
                // The price is typed in whole units and sent multiplied by 100, so "1500" is sent
                // as 150000. If the field is empty or not a valid int, or the result does not fit
                // an int, the expected price is left unset and no error is shown.
                long expectedPrice = Integer.parseInt(price) * 100L;
                if (expectedPrice <= Integer.MAX_VALUE && expectedPrice >= Integer.MIN_VALUE) {
                    bean.setExpected_price((int) expectedPrice);
                }
            }
        } catch (Exception e) {

        }

        try {
            // A category ID that is not numeric is sent as 0 instead of stopping the submission.
            bean.setPrimary_category_id(Integer.parseInt(primaryCategoryID));
        } catch (Exception e) {
            bean.setPrimary_category_id(0);
        }

        try {
            // A brand ID that passed the checks above but is not numeric is likewise sent as 0.
            bean.setBrand_id(Integer.parseInt(brandID));
        } catch (Exception e) {
            bean.setBrand_id(0);
        }

        try {
            bean.setStyle_id(styleID);
        } catch (Exception e) {
            bean.setStyle_id(0);
        }
        // The request always carries a list holding exactly one URL, the uploaded front photo.
        ArrayList<String> photo = new ArrayList<>();
        photo.add(imageUrl);
        bean.setImage_urls(photo);

        // An empty remark leaves user_remark unset on the bean rather than sending an empty
        // string.
        if (!TextUtils.isEmpty(remark)) {
            bean.setUser_remark(remark);
        }

        //选择物流的页面跳过
        Bundle bundle = new Bundle();
        // The bundle names ChooseExpressActivity as the target class and carries the bean, the
        // display info and the audit flag, all under fixed keys.
        bundle.putSerializable("extra_target_class", ChooseExpressActivity.class);
        bean.setOrderType(OrderType.SALE.value());
        bean.setRestore_order_id(mWashOrderID);
        bundle.putSerializable("submit_consignment_request_info", bean);
        // Display data for the next step: photo, brand names, and the style's name stored in its
        // categoryName field.
        ExpressShopInfo expressShopInfo = new ExpressShopInfo();
        expressShopInfo.setPhoto(imageUrl);
        expressShopInfo.setBrandName(brandName);
        expressShopInfo.setChinessName(mBrandChineseName);
        expressShopInfo.setCategoryName(mSaleStyle.getName());
        bundle.putSerializable("express_shop_info", expressShopInfo);
        bundle.putBoolean("is_necessary_to_audit", isNeedToAudit);
        LoginActivity.toJumpLogin(bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick that carries result data changes any state; a cancel leaves the
        // current selection as it was.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                //品牌
                case REQUEST_SELECT_BRAND: {
                    ValuationSaleBrand brand = (ValuationSaleBrand) data.getSerializableExtra("valuation_sale_brand");
                    if (brand != null) {
                        // A different brand invalidates the chosen style, so style state and its
                        // label are cleared; picking the same brand again keeps the style. For
                        // example, brandID "12" changing to "15" clears the style.
                        if (!TextUtils.equals(brandID, brand.getBrand_id())) {
                            mSaleStyle = null;
                            styleID = 0;
                            styleName = "";
                            mTextSelectStyle.setText("");
                        }
                        mBrand = brand;
                        brandID = brand.getBrand_id();
                        brandName = brand.getName();
                        mBrandChineseName = brand.getChinese_name();
                        mTextSelectBrand.setText((TextUtils.isEmpty(brandName) ? "" : brandName) + " "
                                + (TextUtils.isEmpty(mBrandChineseName) ? "" : mBrandChineseName));
                        // Both lookups rely on the new brandID, so they run after the fields are
                        // assigned.
                        updateBrandMsg();
                        hasSaleCoupon();
                    }
                    break;
                }
                //款式
                case REQUEST_SELECT_STYLE: {
                    try {
                        // The cast sits inside the try, so a result of an unexpected type is
                        // logged and the current selection stays.
                        ValuationSaleStyle style = (ValuationSaleStyle) data.getSerializableExtra("result_sale_style");
                        mSaleStyle = style;
                        if (style != null) {
                            styleID = style.getStyle_id();
                            styleName = style.getName();
                            mTextSelectStyle.setText(style.getName());
                            hasSaleCoupon();
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    // 判断品牌和款式是否有寄卖券
    private void hasSaleCoupon() {
        // The request is sent only when the category, brand and a positive style ID are all set.
        // Every completion, error and parse-failure path sets the coupon hint to GONE.
        if (TextUtils.isEmpty(primaryCategoryID) || TextUtils.isEmpty(brandID) || styleID <= 0) {
            return;
        }
        try {
            int categoryId = Integer.parseInt(primaryCategoryID);
            int brandId = Integer.parseInt(brandID);
            APIJob apiJob = new APIJob<>(APIHelper.hasSaleCoupon(categoryId, styleID, brandId))
                    .whenCompleted(new Action1<HasSaleCouponBean>() {
                        @Override
                        public void call(HasSaleCouponBean bean) {
                            if (bean != null && bean.isHas_sale_coupon()) {
                                mTextSaleCouponHint.setVisibility(View.GONE);
                            } else {
                                mTextSaleCouponHint.setVisibility(View.GONE);
                            }
                        }
                    }).whenError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mTextSaleCouponHint.setVisibility(View.GONE);
                        }
                    });
            apiJob.execute();
        } catch (Exception e) {
            e.printStackTrace();
            mTextSaleCouponHint.setVisibility(View.GONE);
        }
    }

    /**
     * 更新品牌备注
     */
    private void updateBrandMsg() {
        // Fetches the brand's reminder text for the category. A missing category or brand skips
        // the request and leaves the reminder as it is; a parse failure, a network error or a null
        // model hides it.
        if (TextUtils.isEmpty(primaryCategoryID) || TextUtils.isEmpty(brandID)) {
            return;
        }
        try {
            int categoryId = Integer.parseInt(primaryCategoryID);
            int brandId = Integer.parseInt(brandID);
            APIJob apiJob = new APIJob<>(APIHelper.getBrandMsg(categoryId, brandId))
                    .whenCompleted(new Action1<MessageModel>() {
                        @Override
                        public void call(MessageModel model) {
                            if (model != null) {
                                setTextReminder(model.getMessage());
                            } else {
                                setTextReminder(null);
                            }
                        }
                    }).whenError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            setTextReminder(null);
                        }
                    });
            apiJob.execute();
        } catch (Exception e) {
            setTextReminder(null);
        }
    }

    private void setTextReminder(String message) {
        // A non-empty message is shown under the fixed prefix "温馨提示：" and a line break; null or
        // empty hides the reminder view.
        if (!TextUtils.isEmpty(message)) {
            mTextReminder.setVisibility(View.VISIBLE);
            mTextReminder.setText("温馨提示：\n" + message);
        } else {
            mTextReminder.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void backClick(View view) {
        // Both back paths, the title bar button and the system back key, log the same event
        // BDS0104 before leaving.
        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0104);
        super.backClick(view);
    }

    @Override
    public void onBackPressed() {
        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0104);
        super.onBackPressed();
    }
}
