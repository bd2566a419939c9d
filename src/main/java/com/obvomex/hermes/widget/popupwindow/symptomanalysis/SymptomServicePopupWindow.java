/*
 * Shows a service's detail in a popup window that spans the screen width and 80% of the screen
 * height. The constructor inflates the layout, binds the views, fills them from the ServiceDetail
 * through initView, and only then sets the content and window options. setHotDetailToView reads
 * fields from either the combo or the single restore product, depending on service type. It builds
 * one pager page per case image and joins the summary and introduction into one text.
 * showAtLocation always anchors to the view passed in at construction.
 */
package com.obvomex.hermes.widget.popupwindow.symptomanalysis;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.obvomex.hermes.widget.ScrollerViewPager;

import java.util.ArrayList;
import java.util.List;

public class SymptomServicePopupWindow extends PopupWindow implements View.OnClickListener{

    @BindView(R.id.iv_close)
    ImageView mClose;
    @BindView(R.id.tv_hot_detail_title)
    TextView mTextHotDetailTitle;
    @BindView(R.id.tv_hot_detail_limit)
    TextView mTextHotDetailLimit;
    @BindView(R.id.view_pager_hot_detail)
    ScrollerViewPager mViewPagerHotSample;
    @BindView(R.id.tv_hot_order_detail_sample_hint)
    TextView mTextSmapleHint;
    @BindView(R.id.rv_hot_order_detail)
    RecyclerView mRecyclerHotDetail;
    @BindView(R.id.tv_hot_order_detail_service_hint)
    TextView mTextServiceHint;
    @BindView(R.id.ll_hot_order_rv_header_hint)
    LinearLayout mLinearServiceLayout;
    @BindView(R.id.iv_hot_detail_step)
    ImageView mImageHotDetailStep;
    @BindView(R.id.tv_hot_detail_fix_days)
    TextView mTextHotDetailFixDay;
    @BindView(R.id.tv_hot_detail_promise)
    TextView mTextHotDetailPromise;
    @BindView(R.id.tv_hot_detail_promise_hint)
    TextView mTextHotDetailPromiseHint;

    private Context mContext;
    /**
     * Anchor view for showAtLocation, fixed at construction.
     */
    private View mShowLocationView;
    private View mView;
    private ServiceDetail mHotOrderDetailBean;

    public SymptomServicePopupWindow(Context context, ServiceDetail serviceDetail, View view){
        this.mContext = context;
        this.mShowLocationView = view;
        mHotOrderDetailBean = serviceDetail;
        // Inflated with a null parent, since the popup content has no parent view to attach to.
        mView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_symptom_service_detail, null);
        // Binding must come before initView, which reads the bound fields.
        ButterKnife.bind(this, mView);
        initView();
        this.setContentView(mView);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setAnimationStyle(R.style.share_dialog_slideup);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is 80% of the screen, e.g. 2000 px gives 1600. The cast truncates any fraction.
        this.setHeight((int) (DisplayUtils.getScreenHeight(mContext) * 0.8));
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void initView(){
        mClose.setOnClickListener(this);
        setHotDetailToView(mHotOrderDetailBean);
    }

    private void setHotDetailToView(ServiceDetail hotOrderDetailBean) {
        mTextHotDetailTitle.setText(hotOrderDetailBean.getTitle());
        List<View> viewList = new ArrayList<>();
        List<String> caseImageList = new ArrayList<>();
        // The service list, its hint and its header are always hidden. Only the sample pager, step
        // image and text fields are filled.
        mRecyclerHotDetail.setVisibility(View.GONE);
        mTextServiceHint.setVisibility(View.GONE);
        mLinearServiceLayout.setVisibility(View.GONE);
        // A type that is neither COMBO nor SINGLE leaves caseImageList empty and the step image,
        // duration and promise fields unchanged.
        if (hotOrderDetailBean.getService_type() == ServiceType.COMBO.value()) {
            caseImageList = hotOrderDetailBean.getCombo().getCase_image_urls();
            ImageLoaderUtil.getInstance().displayImageNoDefault(mContext,R.drawable.ic_home_banner_placeholder,
                    hotOrderDetailBean.getCombo().getProcess_image_url(), mImageHotDetailStep);
            mTextHotDetailFixDay.setText(hotOrderDetailBean.getCombo().getService_duration_summary());
            // Promise rows are hidden when the combo has no promise text; the SINGLE branch always
            // hides them.
            if (TextUtils.isEmpty(hotOrderDetailBean.getCombo().getService_promise())) {
                mTextHotDetailPromiseHint.setVisibility(View.GONE);
                mTextHotDetailPromise.setVisibility(View.GONE);
            } else {
                mTextHotDetailPromiseHint.setVisibility(View.VISIBLE);
                mTextHotDetailPromise.setText(hotOrderDetailBean.getCombo().getService_promise());
            }

        } else if (hotOrderDetailBean.getService_type() == ServiceType.SINGLE.value()) {
            caseImageList = hotOrderDetailBean.getRestore_product().getCase_image_urls();
            ImageLoaderUtil.getInstance().displayImageNoDefault(mContext,R.drawable.ic_home_banner_placeholder,
                    hotOrderDetailBean.getRestore_product().getProcess_image_url(), mImageHotDetailStep);
            mTextHotDetailFixDay.setText(hotOrderDetailBean.getRestore_product().getService_duration_summary());
            mTextHotDetailPromiseHint.setVisibility(View.GONE);
            mTextHotDetailPromise.setVisibility(View.GONE);
        }
        // With no case images, the pager and its hint are hidden. An adapter with an empty page
        // list is still set on the pager below.
        if (null == caseImageList || caseImageList.size() <= 0) {
            mViewPagerHotSample.setVisibility(View.GONE);
            mTextSmapleHint.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < caseImageList.size(); i++) {
                // Each case image URL gets its own inflated page, whose ImageView is loaded
                // through ImageLoaderUtil with the banner placeholder.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_detail_sample_pager, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_hot_detail_pager_sample);
                ImageLoaderUtil.getInstance().displayImageNoDefault(mContext,R.drawable.ic_home_banner_placeholder,
                        caseImageList.get(i), imageView);
                viewList.add(view);
            }
        }
        WashTyeViewPagerAdapter pagerAdapter = new WashTyeViewPagerAdapter();
        pagerAdapter.updatePagerAdapter(viewList);
        mViewPagerHotSample.setAdapter(pagerAdapter);
        // The summary and introduction share one text view, separated by a newline.
        mTextHotDetailLimit.setText(hotOrderDetailBean.getSummary() + "\n" + hotOrderDetailBean.getService_introduction());
    }

    /**
     * This overload takes no anchor parameter and always uses mShowLocationView.
     */
    public void showAtLocation(int gravity, int x, int y) {
        super.showAtLocation(mShowLocationView, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Only the close icon is registered with this listener, in initView, so every other id
        // falls to default.
        switch (view.getId()){
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
