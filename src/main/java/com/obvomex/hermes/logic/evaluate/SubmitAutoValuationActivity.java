/*
 * Collects an item's condition (finess) and accessories for an automatic valuation, posts them,
 * and opens ValuationReportActivity with the response. initData copies the item details from the
 * intent, then requestData loads the condition and accessory options for the model. setData fills
 * the header and builds one tag adapter for each option list that is present. The evaluate button
 * runs queryPostData, which turns the selected tag positions into ids and passes the bean to
 * postData for the request. On success the response is given the intent details before the report
 * screen starts, and a hint row opens a popup describing each condition.
 */
package com.obvomex.hermes.logic.evaluate;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.consignment.model.ValuationImagePart;
import com.obvomex.hermes.logic.evaluate.adapter.AccessoryTagAdapter;
import com.obvomex.hermes.logic.evaluate.adapter.FinessConfigConditionAdapter;
import com.obvomex.hermes.logic.evaluate.adapter.FinessConfigTagAdapter;
import com.obvomex.hermes.logic.evaluate.model.AutoValuationFinessAccessoryBean;
import com.obvomex.hermes.logic.evaluate.model.AutoValuationSubmitBean;
import com.obvomex.hermes.logic.evaluate.model.AutoValuationSuccessBean;
import com.obvomex.hermes.utils.PopupwindowsBgUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Set;

import rx.functions.Action1;

public class SubmitAutoValuationActivity extends BaseActivity {


    public final static String BRAND_ID = "brand_id";
    public final static String BRAND_NAME = "brand_name";
    public final static String CHINESE_NAME = "chinese_name";
    public static final String PRIMARY_CATEGORY_ID = "primary_category_id";
    public static final String MODEL_ID = "model_id";
    public static final String STYLE_NAME = "style_name";
    public static final String CATEGORY_NAME = "category_name";
    public static final String IMAGE_PART = "image_part";
    public static final String IMAGE_URL = "image_url";
    public static final String NEED_DIAL_DIAMETER = "need_dial_diameter";
    public static final String NEED_PURCHASE_YEAR = "need_purchase_year";

    /**
     * Item details are read once in initData and copied onto the valuation response in
     * jumpAutoValuationSuccess.
     */
    private String styleName;

    private String primaryCategoryID;
    private String modelID;
    private String brandName, chineseName;
    private String brandID;
    private String categoryName;
    private String imageUrl;
    @BindView(R.id.iv_submit_evaluate)
    ImageView mIvSubmitEvaluate;
    @BindView(R.id.tv_submit_shop_brand)
    TextView mTvSubmitShopBrand;
    @BindView(R.id.tv_submit_shop_title)
    TextView mTvSubmitShopTitle;
    @BindView(R.id.tag_layout_select_condition)
    TagFlowLayout mTagLayout;
    @BindView(R.id.tag_layout_select_other)
    TagFlowLayout mTagSelectOther;
    @BindView(R.id.btn_to_evaluate)
    Button mBtnToEvaluate;
    @BindView(R.id.view_content)
    View mLayoutContent;

    private FinessConfigTagAdapter mFinessConfigAdapter;
    private AccessoryTagAdapter mAccessoryAdapter;

    /**
     * Options returned by requestData, null until it succeeds; queryPostData maps selected tag
     * positions back into its lists by index.
     */
    private AutoValuationFinessAccessoryBean mFinessAccessoryBean;
    /**
     * Only one condition popup is kept: showConditionWindow replaces it and onDestroy dismisses
     * it.
     */
    private PopupWindow mPopupWindow;
    /**
     * Image parts are passed through unchanged to the report screen.
     */
    private ArrayList<ValuationImagePart> mImageParts;

    @Override
    protected int getContentView() {
        return R.layout.activity_submit_evaluate;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        primaryCategoryID = intent.getStringExtra(PRIMARY_CATEGORY_ID);
        modelID = intent.getStringExtra(MODEL_ID);
        imageUrl = intent.getStringExtra(IMAGE_URL);
        brandName = intent.getStringExtra(BRAND_NAME);
        chineseName = intent.getStringExtra(CHINESE_NAME);
        categoryName = intent.getStringExtra(CATEGORY_NAME);
        styleName = intent.getStringExtra(STYLE_NAME);
        brandID = intent.getStringExtra(BRAND_ID);
        // getSerializableExtra returns null when the extra is absent, so mImageParts may be null.
        mImageParts = (ArrayList<ValuationImagePart>) (intent.getSerializableExtra(IMAGE_PART));
        requestData();
    }

    private void requestData() {
        APIJob<AutoValuationFinessAccessoryBean> job = new APIJob<AutoValuationFinessAccessoryBean>(APIHelper.getAutoValuationInfo(modelID));
        job.registerUI(mIndepentUI);
        job.getUIConfig().setDialog(mLoadingDialog);
        job.whenCompleted(new Action1() {
            @Override
            public void call(Object data) {
                onFinessDataLoaded((AutoValuationFinessAccessoryBean) data);
            }

            private void onFinessDataLoaded(AutoValuationFinessAccessoryBean finessConfigBeans) {
                mBasePageManager.showContent();
                // Stored before setData runs, because setData reads it.
                mFinessAccessoryBean = finessConfigBeans;
                setData();
            }
        }).whenError(new Action1() {
            @Override
            public void call(Object data) {
                onLoadError((Throwable) data);
            }

            private void onLoadError(Throwable error) {
                mBasePageManager.showError();
            }
        }).execute();
    }

    private void setData() {
        ImageLoaderUtil.getInstance().displayImageNoDefault(SubmitAutoValuationActivity.this,
                R.drawable.ic_home_brand_placeholder, imageUrl, mIvSubmitEvaluate);
        // A null name prints as "null", because Java string concatenation converts null that way.
        mTvSubmitShopBrand.setText(brandName + " " + chineseName);
        mTvSubmitShopTitle.setText(styleName);
        // Each tag layout gets an adapter only when its list is present; a missing list leaves
        // that layout without one.
        if (mFinessAccessoryBean != null && mFinessAccessoryBean.getFiness_configs() != null) {
            mFinessConfigAdapter = new FinessConfigTagAdapter(mFinessAccessoryBean.getFiness_configs());
            mTagLayout.setAdapter(mFinessConfigAdapter);
        }
        if (mFinessAccessoryBean != null && mFinessAccessoryBean.getAccessories() != null) {
            mAccessoryAdapter = new AccessoryTagAdapter(mFinessAccessoryBean.getAccessories());
            mTagSelectOther.setAdapter(mAccessoryAdapter);
        }
    }

    @Override
    protected void initView() {
        setTitle("提交信息");
        initLoadView(mLayoutContent);
    }

    @OnClick({R.id.btn_to_evaluate, R.id.ll_submit_evaluate_condition_hin})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_to_evaluate:
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0083);
                queryPostData();
                break;
            case R.id.ll_submit_evaluate_condition_hin:
                showConditionWindow(view);
                break;
        }
    }


    private void queryPostData() {
        final AutoValuationSubmitBean autoValuationSubmit = new AutoValuationSubmitBean();
        try {
            // A model id that fails to parse becomes 0, which postData rejects, so nothing is
            // sent.
            autoValuationSubmit.setModel_id(Integer.parseInt(modelID));
        } catch (Exception e) {
            autoValuationSubmit.setModel_id(0);
        }
        Set<Integer> tagList = mTagLayout.getSelectedList();
        // At least one condition must be chosen; otherwise a toast asks for one and nothing is
        // submitted.
        if(tagList== null || tagList.size() <= 0){
            MyToast.makeText(this, "请选择物品成色").show();
            return;
        }
        // Only one condition id is submitted, taken from the last position the set yields; with
        // {2} selected it is 2, and with several selected the set's iteration order decides.
        int finess_place=-1;
        for (Integer position : tagList) {
            finess_place = position;
        }
        // The size check guards the index; if it fails, finess_id is never set, and postData sends
        // only when that id is above 0.
        if (mFinessAccessoryBean != null && mFinessAccessoryBean.getFiness_configs() != null && mFinessAccessoryBean.getFiness_configs().size() > finess_place) {
            autoValuationSubmit.setFiness_id(mFinessAccessoryBean.getFiness_configs().get(finess_place).getFiness_id());
        }
        ArrayList<Integer> chooseAccessoryList = new ArrayList<>();
        Set<Integer> chooseAccessory = mTagSelectOther.getSelectedList();
        if (chooseAccessory != null && chooseAccessory.size() > 0) {
            for (Integer position : chooseAccessory) {
                // Each selected position is bounds-checked before its string id is parsed, and ids
                // that fail to parse are dropped. For example, positions {0, 3} with three
                // accessories yield only the id at position 0.
                if (mFinessAccessoryBean != null && mFinessAccessoryBean.getAccessories() != null && mFinessAccessoryBean.getAccessories().size() > position) {
                    try {
                        chooseAccessoryList.add(Integer.parseInt(mFinessAccessoryBean.getAccessories().get(position).getAccessory_id()));
                    } catch (Exception e) {
                        //todo 转换异常待处理
                    }
                }
            }
        }
        // The list may be empty, because accessories are optional.
        autoValuationSubmit.setAccessory_ids(chooseAccessoryList);
        postData(autoValuationSubmit);
    }


    /**
     * 提交数据
     */
    private void postData(AutoValuationSubmitBean autoValuationSubmit) {
        // Returns with no request and no message when the model id or condition id is not
        // positive.
        if (autoValuationSubmit == null || autoValuationSubmit.getModel_id() <= 0 || autoValuationSubmit.getFiness_id() <= 0) {
            return;
        }
        APIJob<AutoValuationSuccessBean> job = new APIJob<AutoValuationSuccessBean>(APIHelper.postAutoValuation(autoValuationSubmit));
        job.registerUI(mIndepentUI);
        job.getUIConfig().setDialog(mLoadingDialog);
        job.whenCompleted(new Action1() {
            @Override
            public void call(Object data) {
                onValuationPosted((AutoValuationSuccessBean) data);
            }

            private void onValuationPosted(AutoValuationSuccessBean autoValuationSuccessBean) {
                jumpAutoValuationSuccess(autoValuationSuccessBean);
            }
        }).whenError(new Action1() {
            @Override
            public void call(Object data) {
                onPostError((Throwable) data);
            }

            private void onPostError(Throwable error) {

            }
        }).execute();
    }

    /**
     * 跳转到提交估价成功界面
     */
    private void jumpAutoValuationSuccess(AutoValuationSuccessBean autoValuationSuccessBean) {
        // A null response still opens the report screen, with a null extra.
        if (autoValuationSuccessBean != null) {
            autoValuationSuccessBean.setPrimaryCategoryID(primaryCategoryID);
            autoValuationSuccessBean.setModelID(modelID);
            autoValuationSuccessBean.setImageUrl(imageUrl);
            autoValuationSuccessBean.setBrandName(brandName);
            autoValuationSuccessBean.setChinesName(chineseName);
            autoValuationSuccessBean.setStyleName(styleName);
            autoValuationSuccessBean.setCategoryName(categoryName);
            autoValuationSuccessBean.setBrandID(brandID);
            autoValuationSuccessBean.setImageParts(mImageParts);
            // Both flags are read directly from the intent here rather than being stored in
            // initData.
            autoValuationSuccessBean.setNeed_dial_diameter(getIntent().getBooleanExtra(NEED_DIAL_DIAMETER, false));
            autoValuationSuccessBean.setNeed_purchase_year(getIntent().getBooleanExtra(NEED_PURCHASE_YEAR, false));

        }
        Intent intent = new Intent(this, ValuationReportActivity.class);
        // The whole bean travels as one extra, so it must be Serializable or Parcelable for
        // putExtra to accept it.
        intent.putExtra("auto_valuation_data", autoValuationSuccessBean);
        startActivity(intent);
    }

    /**
     * 显示成色说明弹框
     */
    public void showConditionWindow(View v) {
        // The old popup is dismissed first, so its dismiss listener restores full opacity before a
        // new popup dims the screen again.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        View contentView = LayoutInflater.from(SubmitAutoValuationActivity.this).inflate(R.layout.popupwindow_evaluate_condition, null);
        final RecyclerView list = (RecyclerView) contentView.findViewById(R.id.rv_submit_condition_list);
        final ImageView closePop = (ImageView) contentView.findViewById(R.id.tv_submit_condition_close);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        final FinessConfigConditionAdapter finessConfigAdapter = new FinessConfigConditionAdapter(SubmitAutoValuationActivity.this);
        list.setAdapter(finessConfigAdapter);
        // Reads the condition list from the loaded options, so it expects requestData to have
        // succeeded.
        finessConfigAdapter.upDate(mFinessAccessoryBean.getFiness_configs());
        // The popup is full width and 82% of screen height; for example, a 2000-pixel screen gives
        // 1640.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (DisplayUtils.getScreenHeight(this) * 0.82));
        mPopupWindow.setFocusable(true);
        // Outside touches are consumed by the interceptor below, so only the close icon or the
        // back key (the popup is focusable) dismisses it.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setAnimationStyle(R.style.popupAnimation_alpha);
        // Dims the activity to 0.52 alpha while the popup shows; the dismiss listener sets it back
        // to 1.
        PopupwindowsBgUtils.setBackGroundAlpha(this, 0.52f);
        mPopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupwindowsBgUtils.setBackGroundAlpha(SubmitAutoValuationActivity.this, 1f);
            }
        });
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
        closePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Dismissing before destruction keeps the popup window from outliving its activity.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        // The event is logged in finish, so every exit that goes through finish records it.
        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0082);
        super.finish();
    }

}
