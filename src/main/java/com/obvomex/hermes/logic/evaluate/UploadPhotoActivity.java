/*
 * Runs the photo-upload step of an item valuation: the user fills one photo slot per item part and
 * gives optional watch, bag and scarf measurements, a remark and, in sale mode, an expected price.
 * initData reads the intent extras, builds the part list and asks the server which bag and scarf
 * measurements this style needs. initView wires text watchers and the upload layout callback, and
 * these all feed updateBtnState to enable or disable the submit button. onClick checks the inputs
 * and calls subimtEvaluateInfo, which fills both request beans and posts one of them, chosen by
 * mDataFrom, then opens the next screen. mUpLoadOrderImages and mValuationSaleStyle are kept
 * index-aligned and shared by these steps.
 */
package com.obvomex.hermes.logic.evaluate;

import android.content.Intent;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.InputMethodUtil;
import cn.buding.common.util.NTPTime;
import cn.buding.common.widget.MyToast;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.base.listener.SimpleTextWatcher;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.LogicUtils;
import com.obvomex.hermes.logic.consignment.model.CommitConsignmenInfoBean;
import com.obvomex.hermes.logic.consignment.model.SuccessPageType;
import com.obvomex.hermes.logic.consignment.model.ValuationImagePart;
import com.obvomex.hermes.logic.evaluate.dialog.WatchSizeDialog;
import com.obvomex.hermes.logic.evaluate.model.AutoEvalute;
import com.obvomex.hermes.logic.evaluate.model.EvaluateRespInfo;
import com.obvomex.hermes.logic.evaluate.model.ExpressShopInfo;
import com.obvomex.hermes.logic.evaluate.model.SubmitEvaluateRequestInfoBean;
import com.obvomex.hermes.logic.evaluate.model.UpLoadOrderImageBean;
import com.obvomex.hermes.logic.evaluate.model.UploadEnter;
import com.obvomex.hermes.logic.evaluate.model.UploadTypeRequest;
import com.obvomex.hermes.logic.evaluate.model.UploadTypeResp;
import com.obvomex.hermes.logic.evaluate.model.ValuationOrderImage;
import com.obvomex.hermes.logic.evaluate.model.ValutionSaleRequestBean;
import com.obvomex.hermes.logic.mine.feedback.bean.UpLoadImageBean;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.LimitEditext;
import com.obvomex.hermes.widget.SelectShopTimeUtils;
import com.obvomex.hermes.widget.dialog.BagLengthDialog;
import com.obvomex.hermes.widget.uploadview.UpLoadLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * The string constants are the intent extra keys that initData reads, so callers must put their
 * extras under these exact keys.
 */
public class UploadPhotoActivity extends BaseActivity {
    private static final String TAG = "UploadPhotoActivity";

    //提交所需要的所有数据参数
    public static final String ORDER_ID =  "order_id";
    public static final String BRAND_NAME = "brand_name";
    public static final String CATEGORY_NAME = "category_name";
    public static final String BRAND_CHINESE_NAME = "brand_chinese_name";
    public static final String HAS_SALE_COUPON = "has_sale_coupon";
    public static final String NEED_EXPECTED_PRICE = "need_expected_price";
    public static final String PRIMARY_CATEGORY_ID = "primary_category_id";
    public static final String BRAND_ID = "brand_id";
    public static final String STYLE_ID = "style_id";
    public static final String REMARK = "remark";
    public static final String IMAGE_LIST = "image_list";
    public static final String SELECT_STYLE_BEAN = "select_style_bean";
    public static final String UPLOAD_ENTER_FROM="upload_enter_from";
    //手表尺寸
    public static final String DIAL_DIAMETER_FLAG = "need_dial_diameter";
    //购买年份
    public static final String PURCHASE_YEAR_FLAG = "need_purchase_year";
    /**
     * Holds the photo slots for each part; it reports completeness through the callback set in
     * initView and answers uploadImageCheck when the user submits.
     */
    @BindView(R.id.upload_photo_layout)
    protected UpLoadLayout mLoadLayout;

    @BindView(R.id.tv_upload_photo_evaluate_hint)
    protected TextView mTvEvaluateHint;
    @BindView(R.id.tv_upload_photo_feedback_hint)
    protected TextView mTvFeedBackHint;
    @BindView(R.id.tv_upload_photo_count)
    protected TextView mTvNoteCount;
    @BindView(R.id.btn_upload_photo_begin)
    protected Button mBtnUploadPhotoBegin;
    @BindView(R.id.edt_upload_photo_note)
    protected EditText mEdtUploadNote;
    @BindView(R.id.tv_upload_photo_title)
    protected TextView mTvUploadPhotoTitle;
    @BindView(R.id.tv_upload_coupon_hint)
    TextView mTextUpLoadCuoponHint;
    @BindView(R.id.tv_upload_photo_hint)
    TextView mTextUpLoadPhotoHint;

    /**
     * The row holding this field is shown only for the VALUATION_SALE entry, and its value goes to
     * the sale request and the consignment bean, not the evaluation request.
     */
    @BindView(R.id.ed_expected_price)
    EditText mEdExpectedPrice;

    @BindView(R.id.sv_upload_photo)
    NestedScrollView mScrollView;

    @BindView(R.id.ll_watch_info_container)
    LinearLayout mLlWatchInfoContainer;

    @BindView(R.id.ll_watch_size_container)
    LinearLayout mLlWatchSizeContainer;

    @BindView(R.id.ll_watch_year_container)
    LinearLayout mLlWatchYearContainer;

    /**
     * Trimmed and parsed as a decimal dial diameter in subimtEvaluateInfo; a leading "." is padded
     * with "0" first.
     */
    @BindView(R.id.edt_upload_watch_size)
    LimitEditext mEdtWatchSize;

    @BindView(R.id.iv_upload_watch_hint)
    ImageView mIvWatchHint;

    @BindView(R.id.tv_upload_watch_time)
    TextView mTvWatchTime;

    @BindView(R.id.iv_length_hint)
    ImageView mIvLengthHint;

    /**
     * Bag base length input, parsed the same way as the watch size and scaled by 100.
     */
    @BindView(R.id.edt_input_length)
    LimitEditext mBagEditext;

    @BindView(R.id.edt_input_size)
    EditText mEdtInputSize;

    @BindView(R.id.ll_bag_length)
    LinearLayout mLlBagLengthContainer;

    @BindView(R.id.ll_sizeWH)
    LinearLayout mLlSizeHContainer;

    @BindView(R.id.ll_expected_price)
    LinearLayout mLlExpectedPrice;

    /**
     * Both flags come from the upload-type response and stay false until it arrives, so until then
     * the bag and scarf inputs are neither required nor sent.
     */
    private boolean mNeed_bag_base_len;
    private boolean mNeed_scarf_size;
    /**
     * Received from the caller and passed on to ChooseExpressActivity in the sale flow, after the
     * expected price is written into it.
     */
    private CommitConsignmenInfoBean mConsignmenInfoBean;
    /**
     * Read from PURCHASE_YEAR_FLAG; it controls both the year row's visibility and whether an
     * empty year disables the button.
     */
    private boolean mWatchYearFalg;
    /**
     * Read from DIAL_DIAMETER_FLAG; it controls both the size row's visibility and whether an
     * empty size disables the button.
     */
    private boolean mWatchSizeFlag;
    private SelectShopTimeUtils mSelectShopTimeUtils;
    /**
     * Year strings built lazily by getTimeList and indexed directly by the picker's selection
     * listener.
     */
    private List<String> mTimeList;

    /**
     * Filled for the VALUATION and VALUTION_RETRY entries and posted through submitEvaluateInfo.
     */
    public SubmitEvaluateRequestInfoBean mSubmitEvaluateRequestInfoBean;
    /**
     * Filled in every mode but posted only when mDataFrom is VALUATION_SALE.
     */
    public ValutionSaleRequestBean mValutionSaleRequestBean;
    /**
     * Part definitions from SELECT_STYLE_BEAN; never null after initData. Entry i describes the
     * same part as mUpLoadOrderImages entry i, because that list is always built by iterating this
     * one.
     */
    protected ArrayList<ValuationImagePart> mValuationSaleStyle;
    private ArrayList<UpLoadOrderImageBean> mUpLoadOrderImages = new ArrayList<>();
    private boolean has_sale_coupon;
    private ExpressShopInfo mShopInfo;
    /**
     * Entry mode from UPLOAD_ENTER_FROM; it defaults to VALUATION when the extra is missing.
     */
    private int mDataFrom ;

    @Override
    protected int getContentView() {
        return R.layout.activity_upload_photo;
    }

    @Override
    protected void initData() {
        // These two serializable extras are only carried forward to ChooseExpressActivity in the
        // sale flow.
        mConsignmenInfoBean = (CommitConsignmenInfoBean)getIntent().getSerializableExtra("submit_consignment_request_info");
        mShopInfo = (ExpressShopInfo)getIntent().getSerializableExtra("express_shop_info");
        mDataFrom = getIntent().getIntExtra(UPLOAD_ENTER_FROM,UploadEnter.VALUATION.value());
        setContentTitle(getIntent().getStringExtra(BRAND_NAME),
                getIntent().getStringExtra(CATEGORY_NAME),
                getIntent().getStringExtra(BRAND_CHINESE_NAME));

        // The flags must be read before setWatchInfo runs below, since it only consults them.
        mWatchSizeFlag = getIntent().getBooleanExtra(DIAL_DIAMETER_FLAG,false);
        mWatchYearFalg = getIntent().getBooleanExtra(PURCHASE_YEAR_FLAG,false);

        setWatchInfo();

        mSubmitEvaluateRequestInfoBean = new SubmitEvaluateRequestInfoBean();
        mValutionSaleRequestBean = new ValutionSaleRequestBean();

        int primary_category_id = getIntent().getIntExtra(PRIMARY_CATEGORY_ID,0);
        int brand_id = getIntent().getIntExtra(BRAND_ID,0);
        int style_id = getIntent().getIntExtra(STYLE_ID,0);
        getIntent().getBooleanExtra(NEED_EXPECTED_PRICE, true);

        // Both rows start hidden; only the VALUATION_SALE branch shows the expected-price row
        // again. For any other entry value the button keeps the label from the layout.
        mTextUpLoadPhotoHint.setVisibility(View.GONE);
        mLlExpectedPrice.setVisibility(View.GONE);
        if (mDataFrom == UploadEnter.VALUATION.value()) {
            mBtnUploadPhotoBegin.setText("开始估值");
        } else if (mDataFrom == UploadEnter.VALUTION_RETRY.value()) {
            mBtnUploadPhotoBegin.setText("重新提交");
        } else if (mDataFrom == UploadEnter.VALUATION_SALE.value()) {
            mBtnUploadPhotoBegin.setText("免费预约取件");
            //免费预约取件 才需要加下面这个
            mLlExpectedPrice.setVisibility(View.VISIBLE);
        }

        // The same order id goes into both request beans, so whichever one is posted refers to
        // this order.
        String order_id = getIntent().getStringExtra(ORDER_ID);


        mSubmitEvaluateRequestInfoBean.setPrimary_category_id(primary_category_id);
        mSubmitEvaluateRequestInfoBean.setBrand_id(brand_id);
        mSubmitEvaluateRequestInfoBean.setStyle_id(style_id);
        mSubmitEvaluateRequestInfoBean.setOrder_id(order_id);

        //免费预约取件
        mValutionSaleRequestBean.setOrder_id(order_id);

        // A missing extra becomes an empty list, so the part loops below and in subimtEvaluateInfo
        // run zero times.
        mValuationSaleStyle = (ArrayList<ValuationImagePart>) getIntent().getSerializableExtra(SELECT_STYLE_BEAN);
        if (mValuationSaleStyle == null) {
            mValuationSaleStyle = new ArrayList<>();
        }
        // Existing images are merged into the parts by part_id, and the first matching entry wins.
        // For parts 1, 2 and 3 with images only for 1 and 3, three entries are built and the
        // second has no URLs set. Sample images are not copied on this path.
        ArrayList<ValuationOrderImage> uploadImageBeans = (ArrayList<ValuationOrderImage>) getIntent().getSerializableExtra(IMAGE_LIST);
        //已有图片
        mUpLoadOrderImages.clear();
        if (uploadImageBeans != null) {//有图片
            for (ValuationImagePart bean : mValuationSaleStyle) {
                UpLoadOrderImageBean upLoadOrderImageBean = new UpLoadOrderImageBean();
                upLoadOrderImageBean.setPart_id(bean.getPart_id());
                upLoadOrderImageBean.setPart_name(bean.getName());
                upLoadOrderImageBean.setSummary(bean.getSummary());
                upLoadOrderImageBean.setMin_count(bean.getMin_count());
                upLoadOrderImageBean.setMax_count(bean.getMax_count());
                for (ValuationOrderImage uploadImage : uploadImageBeans) {
                    if (uploadImage.getPart_id() == bean.getPart_id()) {
                        upLoadOrderImageBean.setImage_urls(uploadImage.getImage_urls());
                        break;
                    }
                }
                mUpLoadOrderImages.add(upLoadOrderImageBean);
            }
        }

        // The list is non-empty only when IMAGE_LIST was supplied and the style list has parts;
        // otherwise empty slots with sample images are built instead.
        if (mUpLoadOrderImages.size() > 0) {
            mLoadLayout.setData(mUpLoadOrderImages, true, true);
        } else {
            setPartsImage();
        }

        // The purchase-year picker; a selection writes the year into mTvWatchTime, whose text
        // watcher then re-runs updateBtnState.
        mSelectShopTimeUtils = new SelectShopTimeUtils();
        String cancel = getResources().getString(R.string.choose_arrival_cancel);
        String confirm = getResources().getString(R.string.choose_arrival_confirm);
        String title = getResources().getString(R.string.choose_bought_time);
        mSelectShopTimeUtils.initPickView(this,cancel,title,confirm,new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes mTimeList directly. The same list object is handed to setData
                // below, so the picker rows and this list line up.
                String time = mTimeList.get(options1);
                mTvWatchTime.setText(time);
            }
        });

        List<String > timeList = getTimeList();
        mSelectShopTimeUtils.setData(timeList);
        // The list size, 51, is passed as the initial selection.
        mSelectShopTimeUtils.setSelect(timeList.size());

        has_sale_coupon = getIntent().getBooleanExtra(HAS_SALE_COUPON,false);

        // The coupon hint ends up hidden whichever value the flag has.
        if (has_sale_coupon) {
            mTextUpLoadCuoponHint.setVisibility(View.GONE);
        } else {
            //没有优惠券 不显示单排
            mTextUpLoadCuoponHint.setVisibility(View.GONE);
        }

        // The request is asynchronous, so the bag and scarf requirements take effect only once
        // setDataToView has run.
        getUploadType(style_id,primary_category_id);
    }

    /**
     * Builds one empty slot per part, carrying the part's sample image URL, and always hands the
     * list to the layout, even when it is empty.
     */
    private void setPartsImage() {
        mUpLoadOrderImages.clear();
        if (mValuationSaleStyle != null) {
            for (ValuationImagePart bean : mValuationSaleStyle) {
                UpLoadOrderImageBean upLoadOrderImageBean = new UpLoadOrderImageBean();
                upLoadOrderImageBean.setPart_id(bean.getPart_id());
                upLoadOrderImageBean.setPart_name(bean.getName());
                upLoadOrderImageBean.setSummary(bean.getSummary());
                upLoadOrderImageBean.setSample_image(bean.getSample_image_url());
                upLoadOrderImageBean.setMin_count(bean.getMin_count());
                upLoadOrderImageBean.setMax_count(bean.getMax_count());
                mUpLoadOrderImages.add(upLoadOrderImageBean);
            }
        }
        mLoadLayout.setData(mUpLoadOrderImages,false,true);
    }

    /**
     * VALUATION_SALE asks for auto-valuation upload rules and every other entry asks for
     * manual-valuation rules. On error nothing happens, so both measurement flags stay false.
     */
    private void getUploadType(int style_id,int primary_category_id) {
        final UploadTypeRequest uploadTypeRequest = new UploadTypeRequest();
        uploadTypeRequest.setPrimary_category_id(primary_category_id);
        uploadTypeRequest.setStyle_id(style_id);

        if (mDataFrom == UploadEnter.VALUATION_SALE.value()) {
            uploadTypeRequest.setAuto_valuation(AutoEvalute.AUTO_VALUATION.value);
        } else {
            uploadTypeRequest.setAuto_valuation(AutoEvalute.WORK_VALUTION.value);
        }

        new APIJob<>(APIHelper.getUpLoadTypeParams(uploadTypeRequest))
                .whenCompleted(new Action1<UploadTypeResp>() {
                    @Override
                    public void call(UploadTypeResp resp) {
                        setDataToView(resp);
                    }
                })
                .whenError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable resp) {
                    }
                }).execute();
    }

    /**
     * Copies the two requirement flags and shows or hides their input rows. The button state is
     * recomputed only on the next watcher or photo callback.
     */
    private void setDataToView(UploadTypeResp resp) {
        mNeed_bag_base_len = resp.isNeed_bag_base_len();
        mNeed_scarf_size = resp.isNeed_scarf_size();
        if (mNeed_bag_base_len) {
            mLlBagLengthContainer.setVisibility(View.VISIBLE);
        } else {
            mLlBagLengthContainer.setVisibility(View.GONE);
        }

        if (mNeed_scarf_size) {
            mLlSizeHContainer.setVisibility(View.VISIBLE);
        } else {
            mLlSizeHContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Each required field that is empty after trimming disables the button and returns at once;
     * fields that are not required are ignored. If none blocks, photo completeness decides. For
     * example, with mWatchSizeFlag true and the size field holding only spaces, the button is
     * disabled even when all photos are in.
     */
    private void updateBtnState() {
        String mWatchSize =  mEdtWatchSize.getText().toString().trim();
        String mWatchTime = mTvWatchTime.getText().toString().trim();
        String mBagSize = mBagEditext.getText().toString().trim();
        String mBagSizeLength = mEdtInputSize.getText().toString().trim();
        if (TextUtils.isEmpty(mWatchSize) && mWatchSizeFlag) {
            mBtnUploadPhotoBegin.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(mWatchTime) && mWatchYearFalg) {
            mBtnUploadPhotoBegin.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(mBagSize) && mNeed_bag_base_len) {
            mBtnUploadPhotoBegin.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(mBagSizeLength) && mNeed_scarf_size) {
            mBtnUploadPhotoBegin.setEnabled(false);
            return;
        }

         mBtnUploadPhotoBegin.setEnabled(mHasCompletePhoto);
    }

    private void setWatchInfo() {
        // The outer container shows when at least one watch field is needed, and each inner row is
        // toggled on its own flag.
        if (mWatchSizeFlag || mWatchYearFalg) {
            mLlWatchInfoContainer.setVisibility(View.VISIBLE);
            mLlWatchSizeContainer.setVisibility(mWatchSizeFlag ? View.VISIBLE : View.GONE);
            mLlWatchYearContainer.setVisibility(mWatchYearFalg ? View.VISIBLE : View.GONE);

        } else {
            mLlWatchInfoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 图片是否已全部上传
     */
    private boolean mHasCompletePhoto = false;

    @Override
    protected void initView() {
        setTitle("上传图片");
        //设置相应文字颜色高亮
        LogicUtils.setTextRedLightBlubHint(this,mTextUpLoadPhotoHint,"  极速回收：鉴定通过最快24小时打款。");
        String expressEvaluateHint = RemoteConfig.getInstance().getConfig().getValuation_duration_summary();
        String expressEvaluateSubHint = RemoteConfig.getInstance().getConfig().getValuation_remainder();
        // An empty configured hint hides the view; the text is still set either way.
        if  (TextUtils.isEmpty(expressEvaluateHint)) {
           mTvEvaluateHint.setVisibility(View.GONE);
        }
        mTvEvaluateHint.setText(expressEvaluateHint);

        // The counter shows the raw text length against 100, for example 12 characters gives "(12
        // / 100)"; this watcher only displays the count.
        mEdtUploadNote.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    mTvNoteCount.setText("("+s.length()+" / "+100+")");
                } else {
                    mTvNoteCount.setText("(0 / "+100+")");
                }
            }
        });

        // Each of the four measurement inputs re-evaluates the submit button on every text change.
        mEdtWatchSize.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateBtnState();

            }
        });

        mBagEditext.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateBtnState();

            }
        });

        mEdtInputSize.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateBtnState();
            }
        });

        mTvWatchTime.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateBtnState();
            }
        });

        // Letting the scroll view take focus before its children, together with the touch
        // listener, hides the soft keyboard on any touch. Returning false still passes the event
        // on, so scrolling keeps working.
        mScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mScrollView.setFocusable(true);
        mScrollView.setFocusableInTouchMode(true);
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodUtil.hideSoftInput(UploadPhotoActivity.this,mScrollView.getWindowToken());
                return false;
            }
        });

        //照相回调页面
        mLoadLayout.setOnCallbackListener(new UpLoadLayout.CallBackCountListener() {
            @Override
            public void callBackListener(boolean showCameraFlag) {
                // This callback is the only writer of mHasCompletePhoto, which starts false, so
                // the button cannot be enabled until the layout reports complete photos.
                mHasCompletePhoto = showCameraFlag;
                updateBtnState();
            }
        });
    }

    @OnClick({R.id.btn_upload_photo_begin,R.id.iv_upload_watch_hint,R.id.ll_watch_year_container,R.id.iv_length_hint})
    public void onClick(View view) {
        switch (view.getId()) {
            // Photos are checked first, then the bag and scarf inputs; the watch fields are not
            // re-checked here and act only through the button's enabled state.
            case R.id.btn_upload_photo_begin:
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0091);
                boolean uploadCheck = mLoadLayout.uploadImageCheck();
                if (!uploadCheck) {
                    MyToast.makeText(this,"请上传全部图片").show();
                    return;
                }

                String mBagSize = mBagEditext.getText().toString().trim();
                String mBagSizeLength = mEdtInputSize.getText().toString().trim();
                if (TextUtils.isEmpty(mBagSize) &&  mNeed_bag_base_len) {
                    MyToast.makeText(this,"请输入底部长度").show();
                    return;
                }
                if (TextUtils.isEmpty(mBagSizeLength) && mNeed_scarf_size) {
                    MyToast.makeText(this,"请输入围巾尺寸").show();
                    return;
                }

                // Any exception from building or sending the request, such as a field that
                // Float.parseFloat rejects, is printed and ends the submit with no request and no
                // message.
                try {
                    subimtEvaluateInfo();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.iv_upload_watch_hint:
                WatchSizeDialog  watchSizeDialog = new WatchSizeDialog();
                watchSizeDialog.show(getSupportFragmentManager(),"watchsize");
                break;
            // Tapping anywhere in the year row opens the year picker.
            case R.id.ll_watch_year_container:
                mSelectShopTimeUtils.showCustomOptionPicker();
                break;
            case R.id.iv_length_hint:
                BagLengthDialog bagLengthDialog = new BagLengthDialog();
                bagLengthDialog.show(getSupportFragmentManager(),"bag");
                break;
            default:
                break;
        }
    }


    /**
     * 提交估值请求信息
     */
    private void subimtEvaluateInfo() {
        // The same four fields as updateBtnState are read again. Each value is written to both
        // beans, but only one bean is posted.
        String mWatchSize =  mEdtWatchSize.getText().toString().trim();
        String mWatchTime = mTvWatchTime.getText().toString().trim();
        String mBagSize = mBagEditext.getText().toString().trim();
        String mBagSizeLength = mEdtInputSize.getText().toString().trim();
        if (!TextUtils.isEmpty(mWatchSize) && mWatchSizeFlag) {
            // A value such as ".5" is padded to "0.5" before parsing.
            if (mWatchSize.startsWith(".")) {
                mWatchSize = "0"+mWatchSize;
            }
            float size = Float.parseFloat(mWatchSize);
            // The diameter is sent in hundredths, for example "40.5" is sent as 4050; any finer
            // fraction is rounded.
            mSubmitEvaluateRequestInfoBean.setDial_diameter(Math.round(size * 100));
            mValutionSaleRequestBean.setDial_diameter(Math.round(size * 100));
        }

        if (!TextUtils.isEmpty(mWatchTime) && mWatchYearFalg) {
            // The text comes from the year picker, so it is a year string such as those from
            // getTimeList.
            int mTime = Integer.parseInt(mWatchTime);
            mSubmitEvaluateRequestInfoBean.setPurchase_year(mTime);
            mValutionSaleRequestBean.setPurchase_year(mTime);
        }

        if (!TextUtils.isEmpty(mBagSize) && mNeed_bag_base_len) {
            if (mBagSize.startsWith(".")) {
                mBagSize = "0"+mBagSize;
            }
            float mBagSizeLen =  Float.parseFloat(mBagSize);
            // Both requests get the length in hundredths, so "25.6" is sent as 2560.
            mSubmitEvaluateRequestInfoBean.setBag_base_len(Math.round(mBagSizeLen * 100));
            mValutionSaleRequestBean.setBag_base_len(Math.round(mBagSizeLen * 100));
        }

        // The scarf size is sent as the trimmed text, without scaling.
        if (!TextUtils.isEmpty(mBagSizeLength) && mNeed_scarf_size) {
            mSubmitEvaluateRequestInfoBean.setScarf_size(mBagSizeLength);
            mValutionSaleRequestBean.setScarf_size(mBagSizeLength);
        }

        String remarkContent = mEdtUploadNote.getText().toString().trim();
        // The remark is set when it is non-empty after trimming, and cleared otherwise.
        if (!TextUtils.isEmpty(remarkContent)) {
            mSubmitEvaluateRequestInfoBean.setRemark(remarkContent);
            mValutionSaleRequestBean.setRemark(remarkContent);
        } else {
            mSubmitEvaluateRequestInfoBean.setRemark(null);
            mValutionSaleRequestBean.setRemark(null);
        }

        List<ValuationOrderImage > valuationOrderImages = new ArrayList<>();

        // Part i is read from mValuationSaleStyle by index, which relies on the two lists being
        // built in the same order.
        for (int i = 0; i < mUpLoadOrderImages.size(); ++i) {
            ValuationOrderImage valuationOrderImage = new ValuationOrderImage();
            ValuationImagePart imagePart = mValuationSaleStyle.get(i);
            valuationOrderImage.setPart_id(imagePart.getPart_id());
            valuationOrderImage.setPart_name(imagePart.getName());

            ArrayList<String> images = new ArrayList<>();
            ArrayList<UpLoadImageBean> uploadImageBeans = mUpLoadOrderImages.get(i).getUpLoadImageBeans();
            // All but the last entry of each part's list are copied: three entries give two URLs,
            // and a list of one or zero gives none.
            for (int j = 0; j < uploadImageBeans.size() - 1; ++ j) {
                images.add(uploadImageBeans.get(j).getImageUrl());
            }
            valuationOrderImage.setImage_urls(images);
            valuationOrderImages.add(valuationOrderImage);
        }
        // The same list object is set on both beans.
        mSubmitEvaluateRequestInfoBean.setImages(valuationOrderImages);

        /**免费预约取件
         * */
        mValutionSaleRequestBean.setImages(valuationOrderImages);

        // The text is read untrimmed, unlike the other inputs.
        String expectedPriceString = mEdExpectedPrice.getText().toString();
        try {
            if (!TextUtils.isEmpty(expectedPriceString)) {
                // The price is sent multiplied by 100, so "1200" becomes 120000; if it does not
                // parse, the empty catch leaves the price unset and the submit goes on. A result
                // that does not fit an int also leaves it unset.
                long expectedPrice = Integer.parseInt(expectedPriceString) * 100L;
                if (expectedPrice <= Integer.MAX_VALUE && expectedPrice >= Integer.MIN_VALUE) {
                    mValutionSaleRequestBean.setExpected_price((int) expectedPrice);
                    mConsignmenInfoBean.setExpected_price((int) expectedPrice);
                }
            }
        } catch (Exception ex) {

        }

        // Only the bean matching the entry mode is posted; failures have no handler here, so the
        // user stays on this screen.
        if (mDataFrom == UploadEnter.VALUATION_SALE.value()) {
            new APIJob<>(APIHelper.uploadValutionSaleInfo(mValutionSaleRequestBean))
                    .whenCompleted(new Action1<Object>() {
                        @Override
                        public void call(Object object) {
                            // On success the consignment info and shop info go to the
                            // express-choice screen.
                            Intent intent = new Intent(UploadPhotoActivity.this, ChooseExpressActivity.class);
                            intent.putExtra("submit_consignment_request_info", mConsignmenInfoBean);
                            // The first photo of the first part becomes the shop's photo; each
                            // step is guarded so empty lists or a null entry leave the photo
                            // unchanged.
                            if (mUpLoadOrderImages.size() > 0) {
                                ArrayList<UpLoadImageBean> list = mUpLoadOrderImages.get(0).getUpLoadImageBeans();
                                if (list.size() > 0) {
                                    UpLoadImageBean bean = list.get(0);
                                    if (bean != null) {
                                        mShopInfo.setPhoto(bean.getImageUrl());
                                    }
                                }

                            }

                            intent.putExtra("express_shop_info", mShopInfo);
                            startActivity(intent);
                        }
                    })
                    .execute();
        } else {
            new APIJob<>(APIHelper.submitEvaluateInfo(mSubmitEvaluateRequestInfoBean))
                    .whenCompleted(new Action1<EvaluateRespInfo>() {
                        @Override
                        public void call(EvaluateRespInfo resp) {
                            // On success the valuation-committed variant of the success page
                            // opens.
                            Intent intent = new Intent(UploadPhotoActivity.this, ValuationCommitSuccess.class);
                            intent.putExtra("page_type", SuccessPageType.COMMIT_VALUATION_SUCCESS);
                            startActivity(intent);
                        }
                    }).execute();
        }
    }

    @Override
    protected void backClick(View v) {
        // Both back paths log the same event before the default back handling.
        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0090);
        super.backClick(v);
    }

    @Override
    public void onBackPressed() {
        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0090);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 设置标题
     * @param brandName
     * @param categoryName
     * @param chineseName
     */
    private void setContentTitle(String brandName,String categoryName,String chineseName) {
        // Brand and category are joined with one space, so "Brand" and "Bag" give "Brand Bag". An
        // empty brand gives " Bag" with a leading space, and both empty give an empty title.
        StringBuffer stringBuffer = new StringBuffer();
        if(!TextUtils.isEmpty(brandName)) {
            stringBuffer.append(brandName);
        }

        if(!TextUtils.isEmpty(categoryName)) {
            stringBuffer.append(" "+categoryName);
        }

        mTvUploadPhotoTitle.setText(stringBuffer);
    }


    /**
     * 计算文本在给定宽度下第一行结束的位置
     * @param str
     * @param tp
     * @param maxWidth
     * @return
     */
    public int getMaxLineNumber(String str, TextPaint tp,
                                int maxWidth) {
        if (TextUtils.isEmpty(str))
            return 0;
        StaticLayout defaultSl = new StaticLayout(
                str, tp, maxWidth,
                Layout.Alignment.ALIGN_NORMAL,1,0,false);
        return defaultSl.getLineEnd(0);
    }

    /**
     * Built once and cached. The current year comes from NTPTime.currentTimeMillis, and the list
     * holds 51 year strings in ascending order.
     */
    public List<String> getTimeList() {
        if (mTimeList == null || mTimeList.isEmpty()) {
            mTimeList = new ArrayList<>();
            long nowTime = NTPTime.currentTimeMillis();

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(nowTime));
            int startTime = calendar.get(Calendar.YEAR);

            // Counting i down from 50 to 0 puts the oldest year first: for current year Y, the
            // first entry is Y-50 and the last is Y.
            for (int i = 50; i >= 0; i--) {
                int totalTime = startTime - i;
                mTimeList.add(""+totalTime);
            }
        }
        return mTimeList;
    }

}
