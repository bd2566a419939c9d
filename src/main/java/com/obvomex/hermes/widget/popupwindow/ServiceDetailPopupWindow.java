/*
 * Shows the details of one ServiceDetail, either a combo or a single restore product, in a popup
 * with a transparent background drawable: title, process image, duration, optional service
 * promise, a pager of case images, and summary with introduction. The constructor binds the layout
 * and fills every view through initView and setHotDetailToView before setting it as content. When
 * isCanConfirm is true, a select button dismisses the popup and passes the same detail to the
 * CallBack. The constructor does not dim the activity; showAtLocation dims it and dismiss restores
 * it.
 */
package com.obvomex.hermes.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.repairplan.model.ServiceType;
import com.obvomex.hermes.logic.wash.adapter.WashTyeViewPagerAdapter;
import com.obvomex.hermes.logic.wash.model.ServiceDetail;
import com.obvomex.hermes.utils.PopupwindowsBgUtils;
import com.obvomex.hermes.widget.ScrollerViewPager;

import java.util.ArrayList;
import java.util.List;

public class ServiceDetailPopupWindow extends PopupWindow implements View.OnClickListener {


    @BindView(R.id.tv_hot_detail_title)
    TextView mTextHotDetailTitle;
    @BindView(R.id.tv_hot_detail_fix_days)
    TextView mTextHotDetailFixDay;
    @BindView(R.id.tv_hot_detail_limit)
    TextView mTextHotDetailLimit;
    @BindView(R.id.rv_hot_order_detail)
    RecyclerView mRecyclerHotDetail;
    @BindView(R.id.iv_hot_detail_step)
    ImageView mImageHotDetailStep;
    @BindView(R.id.btn_hot_detail_select_craftwork)
    Button mSelectCraftWork;
    @BindView(R.id.tv_hot_order_detail_close)
    ImageView mClose;
    @BindView(R.id.tv_hot_detail_promise)
    TextView mTextHotDetailPromise;
    @BindView(R.id.tv_hot_detail_promise_hint)
    TextView mTextHotDetailPromiseHint;
    @BindView(R.id.tv_hot_order_detail_service_hint)
    TextView mTextServiceHint;
    @BindView(R.id.ll_hot_order_rv_header_hint)
    LinearLayout mLinearServiceLayout;
    @BindView(R.id.view_pager_hot_detail)
    ScrollerViewPager mViewPagerHotSample;
    @BindView(R.id.tv_hot_order_detail_sample_hint)
    TextView mTextSmapleHint;

    private Context mContext;
    private View mShowLocationView;
    private CallBack mCallBack;
    private boolean isCanConfirm;
    /**
     * Must be non-null: the constructor's view setup reads it at once, and onClick hands it back
     * unchanged.
     */
    private ServiceDetail mWashOrderBean;
    private View mView;

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public ServiceDetailPopupWindow(Context context, ServiceDetail washOrderBean, View showLocationView, boolean isCanConfirm, CallBack callBack) {
        this.mContext = context;
        this.mShowLocationView = showLocationView;
        this.mWashOrderBean = washOrderBean;
        this.isCanConfirm = isCanConfirm;
        this.mCallBack = callBack;
        this.mView = LayoutInflater.from(context).inflate(R.layout.popupwindow_hot_order_detail, null);
        // Views must be bound before initView fills them; setContentView can come after because
        // the view tree already exists.
        ButterKnife.bind(this, mView);
        initView();
        this.setContentView(mView);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setAnimationStyle(R.style.popupAnimation_alpha);
        // Width is the screen width less the pixels getPixel returns for 58; for a 1080 px screen
        // and a result of 174 that gives 906 px. Height matches the parent.
        int w = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.getPixel(mContext, 58);
        this.setWidth(w);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void initView() {
        // The button text follows the service type; any type other than COMBO or SINGLE keeps the
        // layout's own text. Without confirm, the button is gone and gets no listener.
        if (isCanConfirm) {
            mSelectCraftWork.setVisibility(View.VISIBLE);
            if (mWashOrderBean.getService_type() == ServiceType.COMBO.value()) {
                mSelectCraftWork.setText("选择该套餐");
            } else if (mWashOrderBean.getService_type() == ServiceType.SINGLE.value()) {
                mSelectCraftWork.setText("选择该服务");
            }

            mSelectCraftWork.setOnClickListener(this);
        } else {
            mSelectCraftWork.setVisibility(View.GONE);
        }

        mClose.setOnClickListener(this);
        setHotDetailToView(mWashOrderBean);
    }

    private void setHotDetailToView(ServiceDetail orderBean) {
        //设置标题
        mTextHotDetailTitle.setText(orderBean.getTitle());
        // images starts empty, so a type that is neither COMBO nor SINGLE falls into the
        // hidden-pager branch below. For COMBO getCombo() and for SINGLE getRestore_product() must
        // be non-null.
        List<View> pagerViews = new ArrayList<>();
        List<String> images = new ArrayList<>();
        // The list, its service hint and its header are hidden for every service type.
        mRecyclerHotDetail.setVisibility(View.GONE);
        mTextServiceHint.setVisibility(View.GONE);
        mLinearServiceLayout.setVisibility(View.GONE);
        if (orderBean.getService_type() == ServiceType.COMBO.value()) {
            images = orderBean.getCombo().getCase_image_urls();
            //设置流程图片
            ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.ic_home_banner_placeholder, orderBean.getCombo().getProcess_image_url(), mImageHotDetailStep);
            //设置修复时间
            mTextHotDetailFixDay.setText(orderBean.getCombo().getService_duration_summary());
            //设置服务承诺
            if (TextUtils.isEmpty(orderBean.getCombo().getService_promise())) {
                mTextHotDetailPromiseHint.setVisibility(View.GONE);
                mTextHotDetailPromise.setVisibility(View.GONE);
            } else {
                mTextHotDetailPromiseHint.setVisibility(View.VISIBLE);
                mTextHotDetailPromise.setText(orderBean.getCombo().getService_promise());
            }
        } else if (orderBean.getService_type() == ServiceType.SINGLE.value()) {
            images = orderBean.getRestore_product().getCase_image_urls();
            //设置流程图片
            ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.ic_home_banner_placeholder, orderBean.getRestore_product().getProcess_image_url(), mImageHotDetailStep);
            //设置修复时间
            mTextHotDetailFixDay.setText(orderBean.getRestore_product().getService_duration_summary());
            // Single products never show the promise or its hint.
            mTextHotDetailPromiseHint.setVisibility(View.GONE);
            mTextHotDetailPromise.setVisibility(View.GONE);
        }
        //ViewPager的适配器
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                View pagerView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_detail_sample_pager, null);
                ImageView imageStep = (ImageView) pagerView.findViewById(R.id.iv_hot_detail_pager_sample);
                ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.ic_home_banner_placeholder, images.get(i), imageStep);
                pagerViews.add(pagerView);
            }
        } else {
            mViewPagerHotSample.setVisibility(View.GONE);
            mTextSmapleHint.setVisibility(View.GONE);
        }

        // The adapter is set even with no pages, so the pager always has an adapter.
        WashTyeViewPagerAdapter pagerAdapter = new WashTyeViewPagerAdapter();
        pagerAdapter.updatePagerAdapter(pagerViews);
        mViewPagerHotSample.setAdapter(pagerAdapter);

        //设置简介和服务介绍
        mTextHotDetailLimit.setText(orderBean.getSummary() + "\n" + orderBean.getService_introduction());
    }


    /**
     * Anchors at the view given to the constructor and dims the activity before showing.
     */
    public void showAtLocation(int gravity, int x, int y) {
        PopupwindowsBgUtils.setBackGroundAlpha((Activity) mContext, 0.6f);
        super.showAtLocation(mShowLocationView, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        PopupwindowsBgUtils.setBackGroundAlpha((Activity) mContext, 1.0f);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_hot_detail_select_craftwork:
                // Dismiss runs before the callback, so the receiver sees the popup already closed
                // and the background restored.
                this.dismiss();
                if (mCallBack != null) {
                    mCallBack.onCallBack(mWashOrderBean);
                }
                break;

            case R.id.tv_hot_order_detail_close:
                this.dismiss();
                break;
        }
    }

    /**
     * Receives the detail the popup was built with, only from the select button.
     */
    public interface CallBack {
        void onCallBack(ServiceDetail detailBean);
    }
}
