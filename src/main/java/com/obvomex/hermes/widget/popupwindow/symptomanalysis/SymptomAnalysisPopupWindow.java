/*
 * Shows a full-width popup, 80 percent of screen height, that pages through symptom items. A
 * square ViewPager holds each item's image, while text views show its summary, remark, a one-based
 * page counter and, for a master, a status label. Every page change, whether by swipe, arrow click
 * or setSelection, runs through onPageSelected. That callback refreshes the arrows with setControl
 * and the texts and service list with update. Showing the popup dims the host Activity's window
 * and dismissing it restores the window.
 */
package com.obvomex.hermes.widget.popupwindow.symptomanalysis;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.repairplan.model.OrderSolutionResponseBean;
import com.obvomex.hermes.utils.PopupwindowsBgUtils;

import java.util.List;
import java.util.Map;

/**
 * 症状分析弹窗：分页展示症状图片、说明及对应服务
 */
public class SymptomAnalysisPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Root of the inflated layout. Views are bound against it before it becomes the content view.
     */
    private View mView;
    private Context mContext;

    @BindView(R.id.iv_close)
    ImageView mClose;
    @BindView(R.id.viewpager_symptom_analysis)
    ViewPager mViewPager;
    @BindView(R.id.iv_left)
    ImageView mImageLeft;
    @BindView(R.id.iv_right)
    ImageView mImageRight;
    @BindView(R.id.tv_symptom_name)
    TextView mTextName;
    @BindView(R.id.tv_symptom_label)
    TextView mTextLabel;
    @BindView(R.id.tv_current_position)
    TextView mTextCurrent;
    @BindView(R.id.tv_total_number)
    TextView mTextTotalNum;
    @BindView(R.id.tv_symptom_dec)
    TextView mTextDec;
    @BindView(R.id.recyclerview_symptom_service)
    RecyclerView mRecyclerViewService;
    @BindView(R.id.ll_recycler_layout)
    View mRecyclerViewLayout;

    /** 弹窗显示时依附的视图 */
    private View mShowLocationView;

    /**
     * Items shown, one per page. The same list backs the pager adapter and the counter.
     */
    private List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean> mSymptomAnalysis;

    /**
     * Passed unchanged to each page's service adapter, so every page and the caller share this one
     * map; the store-id map below is shared the same way.
     */
    private Map<Integer, OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean> mSelectServices;

    private Map<Integer, Integer> mServiceStoreID;

    /**
     * Only a master sees the unfixable or recommended label. Both flags are also forwarded to the
     * service adapter.
     */
    private boolean isMaster;
    private boolean isCanConfirmSolution;

    public SymptomAnalysisPopupWindow(Context context, View showLocationView,
                                      List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean> list,
                                      boolean isMaster, boolean isCanConfirmSolution,
                                      Map<Integer, OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean> services
                                        ,Map<Integer, Integer> serviceStoreID) {
        mContext = context;
        mShowLocationView = showLocationView;
        mSymptomAnalysis = list;
        this.isMaster = isMaster;
        this.isCanConfirmSolution = isCanConfirmSolution;
        this.mSelectServices = services;
        this.mServiceStoreID = serviceStoreID;

        // Binding needs the inflated view, and initView uses the bound arrow views, so inflate,
        // bind and initView must run in this order.
        mView = LayoutInflater.from(context).inflate(R.layout.popupwindow_layout_symptom_analysis, null);

        ButterKnife.bind(this, mView);
        initView();
        setContentView(mView);

        // Height is 80 percent of the screen, truncated by the int cast; a 2000-pixel screen gives
        // 1600.
        setFocusable(true);
        //设置PopupWindow 不能在外部点击
        setOutsideTouchable(false);
        //设置动画
        setAnimationStyle(R.style.share_dialog_slideup);
        //设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        setHeight((int) (DisplayUtils.getScreenHeight(mContext) * 0.8));

        // Runs last, once the content is set, to fill the first page and attach the adapter.
        initData();
    }

    private void initView() {
        mClose = mView.findViewById(R.id.iv_close);
        mViewPager = mView.findViewById(R.id.viewpager_symptom_analysis);
        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        // Makes the pager a square whose side is the screen width less what DisplayUtils.getPixel
        // returns for 124. If that is 372 on a 1080-wide screen, each side is 708.
        layoutParams.height = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.getPixel(mContext,124.0f));
        layoutParams.width = layoutParams.height;
        mViewPager.setLayoutParams(layoutParams);

        mClose.setOnClickListener(this);
        mImageLeft.setOnClickListener(this);
        mImageRight.setOnClickListener(this);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Arrows are refreshed before the bounds check, so they update even when position
                // has no item.
                setControl(position);
                if(mSymptomAnalysis != null && mSymptomAnalysis.size() > position) {
                    OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean bean = mSymptomAnalysis.get(position);
                    update(bean, position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Hides both arrows for a null or one-item list. Otherwise it shows only the arrows that lead
     * to another page: with three items, position 0 shows right, 2 shows left and 1 shows both.
     */
    private void setControl(int position) {
        if(mSymptomAnalysis == null || mSymptomAnalysis.size() == 1) {
            mImageLeft.setVisibility(View.GONE);
            mImageRight.setVisibility(View.GONE);
        } else {
            if(position == 0) {
                mImageLeft.setVisibility(View.GONE);
                mImageRight.setVisibility(View.VISIBLE);
            } else if(position == mSymptomAnalysis.size()-1) {
                mImageLeft.setVisibility(View.VISIBLE);
                mImageRight.setVisibility(View.GONE);
            } else {
                mImageLeft.setVisibility(View.VISIBLE);
                mImageRight.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initData() {
        // The total count, first-page text and adapter are set only when the first item is
        // non-null. The arrows are set either way.
        if(mSymptomAnalysis != null && mSymptomAnalysis.size() > 0) {
            OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean bean = mSymptomAnalysis.get(0);
            if (bean != null) {
                // Pairs with the current-page view set in update, so three items read as 1 then /
                // 3.
                mTextTotalNum.setText(" / " + mSymptomAnalysis.size());
                update(bean, 0);
                SymptomAnalysisPagerAdapter adapter = new SymptomAnalysisPagerAdapter(mContext,mSymptomAnalysis);
                mViewPager.setAdapter(adapter);
            }
        }
        setControl(0);
    }

    private void update(OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean bean, int position) {
        if(bean != null) {
            // Unfixable takes priority over severity. A fixable item at severity 3 gets the
            // recommended label, and any other severity hides it.
            if(isMaster) {
                if(!bean.isFixable()) {
                    mTextLabel.setVisibility(View.VISIBLE);
                    mTextLabel.setBackground(ContextCompat.getDrawable(mContext,R.drawable.ic_unfixable));
                    mTextLabel.setText("无法修复");
                } else {
                    if(bean.getSeverity() == 3) {
                        mTextLabel.setText("推荐");
                        mTextLabel.setBackground(ContextCompat.getDrawable(mContext,R.drawable.ic_recommend));
                        mTextLabel.setVisibility(View.VISIBLE);
                    } else {
                        mTextLabel.setVisibility(View.GONE);
                    }
                }
            } else {
                mTextLabel.setVisibility(View.GONE);
            }

            // Null or empty text becomes an empty string, so each page overwrites the previous
            // page's text.
            mTextName.setText(TextUtils.isEmpty(bean.getItem_summary()) ? "" : bean.getItem_summary());
            mTextDec.setText(TextUtils.isEmpty(bean.getSpecial_remark()) ? "" : bean.getSpecial_remark());
            // The counter is one-based: index 0 shows 1.
            mTextCurrent.setText((position+1) + "");
            setServiceList(bean.getServices());
        }
    }

    /**
     * A new adapter and layout manager are created on every call, so each page change replaces the
     * previous list. A null or empty list hides the whole service area instead.
     */
    private void setServiceList(List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean> services) {
        if(services != null && services.size() > 0) {
            mRecyclerViewLayout.setVisibility(View.VISIBLE);
            SymptomAnalysisServicesAdapter adapter = new SymptomAnalysisServicesAdapter(mContext,services,isMaster,isCanConfirmSolution,mSelectServices,mServiceStoreID);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerViewService.setLayoutManager(manager);
            mRecyclerViewService.setAdapter(adapter);
        } else {
            mRecyclerViewLayout.setVisibility(View.GONE);
        }
    }

    /**
     * ViewPager fires onPageSelected when the item changes, which refreshes the arrows and texts.
     * Selecting the page already shown leaves them as they are.
     */
    public void setSelection(int position) {
        mViewPager.setCurrentItem(position);
    }

    /**
     * Dims the host window to 0.6 alpha before showing, and mContext must be an Activity or the
     * cast throws. The anchor is the view given to the constructor.
     */
    public void showAtLocation(int gravity,int x,int y) {
        PopupwindowsBgUtils.setBackGroundAlpha((Activity) mContext, 0.6f);
        super.showAtLocation(mShowLocationView, gravity,x,y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        //关闭弹窗时恢复窗口背景透明度
        PopupwindowsBgUtils.setBackGroundAlpha((Activity) mContext, 1.0f);
    }

    @Override
    public void onClick(View v) {
        // Arrow clicks move one page and do nothing on the first or last page. The resulting page
        // change updates the arrows and texts through onPageSelected.
        switch (v.getId()) {
            case R.id.iv_left:
                if(mViewPager.getCurrentItem() == 0) {
                    return;
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem()-1);
                }
                break;
            case R.id.iv_right:
                if(mViewPager.getCurrentItem() == mSymptomAnalysis.size()-1) {
                    return;
                }else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem()+1);
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
