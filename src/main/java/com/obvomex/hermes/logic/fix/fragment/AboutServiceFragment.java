/*
 * Loads one service's detail from the server and fills the page with it: a carousel of case
 * images, tags, a workshop picker, a process image, duration, promise and logistics text. initData
 * reads the service id, price value, preset workshop and picker flag from the arguments, then runs
 * an APIJob whose result is stored in mWashOrderBean and drawn by setData and setDetailToView. The
 * chosen workshop id in mSelectStoreID is shared by the first render, the picker dialog and the
 * public setter, and 0 or below means the detail's default workshop is used. The host hears the
 * title and each workshop change through OnAboutServiceCallBack.
 */
package com.obvomex.hermes.logic.fix.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseFragment;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.fix.adapter.OrderServiceDetailTagAdapter;
import com.obvomex.hermes.logic.fix.dialog.BottomSheetServiceDetailDialog;
import com.obvomex.hermes.logic.fix.dialog.SelectStoreDialog;
import com.obvomex.hermes.logic.repairplan.model.ServiceType;
import com.obvomex.hermes.logic.wash.adapter.WashTyeViewPagerAdapter;
import com.obvomex.hermes.logic.wash.model.ServiceDetail;
import com.obvomex.hermes.logic.wash.model.ServiceWorkshop;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * <br> ClassName:   AboutServiceFragment
 * <br> Description: 关于服务
 */
public class AboutServiceFragment extends BaseFragment {
    /**
     * Every bound field is assigned when the layout is bound and set back to null on unbind, so
     * code that may run after unbind has to check for null first.
     */
    @BindView(R.id.root_view)
    RelativeLayout mRootView;
    @BindView(R.id.rl_sample_view)
    RelativeLayout mLayoutSampleView;
    @BindView(R.id.iv_hot_detail_label)
    TextView mTextHotDetailLabel;
    @BindView(R.id.view_pager_hot_detail)
    ViewPager mViewPagerSample;
    @BindView(R.id.tag_flow_layout)
    LinearLayout mTagFlowLayout;
    @BindView(R.id.tag_flow)
    TagFlowLayout mTagFlow;
    @BindView(R.id.view_select_store_dividing_line)
    View mViewSelectStoreDividingLine;
    @BindView(R.id.ll_select_store)
    LinearLayout mLayoutSelectStore;
    @BindView(R.id.tv_store_number)
    TextView mTextStoreNumber;
    @BindView(R.id.tv_select_store_name)
    TextView mTextSelectStoreName;
    @BindView(R.id.iv_select_store)
    ImageView mImageSelectStore;
    @BindView(R.id.tv_hot_detail_limit)
    TextView mTextHotDetailLimit;
    @BindView(R.id.tv_hot_order_detail_service_hint)
    TextView mTextDetailServiceHint;
    @BindView(R.id.ll_hot_order_rv_header_hint)
    LinearLayout mLayoutServiceHeaderHint;
    @BindView(R.id.rv_hot_order_detail)
    RecyclerView mRecyclerViewDetail;
    @BindView(R.id.iv_hot_detail_step)
    ImageView mImageDetailStep;
    @BindView(R.id.tv_hot_detail_fix_days_hint)
    TextView mTextDetailFixDaysHint;
    @BindView(R.id.tv_hot_detail_fix_days)
    TextView mTextDetailFixDays;
    @BindView(R.id.tv_hot_detail_promise_hint)
    TextView mTextDetailPromiseHint;
    @BindView(R.id.tv_hot_detail_promise)
    TextView mTextDetailPromise;
    @BindView(R.id.layout_container)
    public LinearLayout mLayoutContainer;
    @BindView(R.id.tv_express_name)
    TextView mTextExpressName;
    @BindView(R.id.ll_express)
    LinearLayout mLlExpressLayout;

    private ServiceDetail mWashOrderBean;
    /**
     * mSelectStoreID is the chosen workshop id, where 0 or below means none and the default
     * applies; mServiceID and mDiffentPrice come from the arguments and only feed the request
     * parameters.
     */
    private int mSelectStoreID, mServiceID, mDiffentPrice;
    /**
     * Starts true, but initData overwrites it from the arguments, and Bundle.getBoolean gives
     * false for a missing key, so a bundle without the flag turns the picker off.
     */
    private boolean isCanSelectStore = true;
    private OnAboutServiceCallBack mOnAboutServiceCallBack;

    /**
     * setOnTitle gets the detail's title after each successful load; setOnStore gets the matching
     * workshop, or null when the detail lists none, together with the service type, both after a
     * load and after each confirmed pick.
     */
    public interface OnAboutServiceCallBack {
        void setOnTitle(String title);

        void setOnStore(ServiceWorkshop store, int serviceType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_service;
    }

    @Override
    protected void initView() {
        // Width minus a margin, divided by 2.2, gives the images a fixed shape; if the screen is
        // 1080 wide and getPixel returns 114 for 38 and 12 for 4, the container is (1080 - 114) /
        // 2.2 = 439.09, cast to 439, plus 12, so 451.
        ViewGroup.LayoutParams rl_sample_params = mLayoutSampleView.getLayoutParams();
        rl_sample_params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rl_sample_params.height = (int) ((DisplayUtils.getScreenWidth(getContext()) -
                DisplayUtils.getPixel(getContext(), 38)) / 2.2) +
                DisplayUtils.getPixel(getContext(), 4);

        // The pager subtracts 41 and adds nothing, so it is shorter than its container; with 1080
        // and 123 for 41 it gets (1080 - 123) / 2.2 = 435.
        ViewGroup.LayoutParams params = mViewPagerSample.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int) ((DisplayUtils.getScreenWidth(getContext()) -
                DisplayUtils.getPixel(getContext(), 41)) / 2.2);

        initLoadView(mLayoutContainer);
    }

    /**
     * With isCanSelectStore false the row still takes clicks but does nothing; initData has
     * already hidden its arrow image.
     */
    @OnClick({R.id.ll_select_store})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_store:
                if (isCanSelectStore) {
                    StatisticsUtil.pushEvent(getContext(), StatisticsEventID.BDS0154);
                    SelectStoreDialog selectStoreDialog = new SelectStoreDialog();
                    Bundle bundle = new Bundle();
                    // The dialog marks the user's pick if one exists, otherwise the default; for
                    // example mSelectStoreID 0 with default 7 passes 7.
                    bundle.putInt(SelectStoreDialog.SELECT_ID, (mSelectStoreID <= 0 ? mWashOrderBean.getDefault_service_workshop_id() : mSelectStoreID));
                    bundle.putSerializable(SelectStoreDialog.STORE_LIST, mWashOrderBean.getService_workshops());
                    selectStoreDialog.setArguments(bundle);
                    selectStoreDialog.show(getChildFragmentManager(), "select_store_dialog");
                    selectStoreDialog.setOnCallBack(new SelectStoreDialog.OnCallBack() {
                        @Override
                        public void onConfirm(ServiceWorkshop store) {
                            if (store != null) {
                                mSelectStoreID = store.getWorkshop_id();
                                if (mWashOrderBean != null && mSelectStoreID
                                        != mWashOrderBean.getDefault_service_workshop_id()) {
                                    StatisticsUtil.pushEvent(getContext(), StatisticsEventID.BDS0155);
                                }
                                setSelectStoreName("由【" + store.getWorkshop_name() + "】提供服务");
                                if (mOnAboutServiceCallBack != null) {
                                    mOnAboutServiceCallBack.setOnStore(store,
                                            mWashOrderBean.getService_type());
                                }
                            }
                        }
                    });
                }
                break;
            default:
        }
    }

    /**
     * Needs the views already bound, since it changes mImageSelectStore. Without arguments the
     * service id, price and store stay 0 and picking stays allowed.
     */
    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mServiceID = bundle.getInt(BottomSheetServiceDetailDialog.SERVICE_ID);
            isCanSelectStore = bundle.getBoolean(BottomSheetServiceDetailDialog.IS_CAN_SELECT_STORE);
            mImageSelectStore.setVisibility(isCanSelectStore ? View.VISIBLE : View.GONE);
            mSelectStoreID = bundle.getInt(BottomSheetServiceDetailDialog.WORK_SHOP_ID);
            mDiffentPrice = bundle.getInt(BottomSheetServiceDetailDialog.DIFFENT_PRICE);
        }
        // A null result counts as an error; a non-null one is stored before setData draws it.
        new APIJob<ServiceDetail>(APIHelper.getHotOrderDetailParams(mServiceID, mDiffentPrice))
                .whenCompleted(new Action1<ServiceDetail>() {
                    @Override
                    public void call(ServiceDetail data) {
                        // The bound fields are null after unbind, so nothing is shown once the
                        // view is gone.
                        if (mRootView == null) {
                            return;
                        }
                        if (data != null) {
                            mWashOrderBean = data;
                            mBasePageManager.showContent();
                            setData();
                        } else {
                            mBasePageManager.showError();
                        }
                    }
                }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mBasePageManager.showError();
            }
        }).execute();
    }

    /**
     * Reports the title, shows tags, resolves and reports the workshop, writes its label, then
     * fills the rest through setDetailToView; with no loaded detail it does nothing.
     */
    private void setData() {
        if (mWashOrderBean != null) {
            if (mOnAboutServiceCallBack != null) {
                mOnAboutServiceCallBack.setOnTitle(mWashOrderBean.getTitle());
            }
            // Tags are applied only when present, so setTagFlow's hiding branch is not reached
            // from here and the tag row keeps its current visibility.
            if (mWashOrderBean.getService_tags() != null &&
                    mWashOrderBean.getService_tags().size() > 0) {
                setTagFlow(mWashOrderBean.getService_tags());
            }

            // The default is filled in before the list is searched, so a positive id from the
            // arguments or setSelectStoreID wins and 0 falls back to the default.
            if (mSelectStoreID <= 0) {
                mSelectStoreID = mWashOrderBean.getDefault_service_workshop_id();
            }
            String mStoreName = "";
            List<ServiceWorkshop> storeList = mWashOrderBean.getService_workshops();
            // The row shows the workshop count; the first workshop whose id equals mSelectStoreID
            // gives the label and is reported, and if none matches the label is set to an empty
            // string and no store is reported.
            if (storeList != null && storeList.size() > 0) {
                mViewSelectStoreDividingLine.setVisibility(View.VISIBLE);
                mLayoutSelectStore.setVisibility(View.VISIBLE);
                mTextStoreNumber.setText(storeList.size() + "");
                for (int i = 0; i < storeList.size(); i++) {
                    if (storeList.get(i).getWorkshop_id() == mSelectStoreID) {
                        mStoreName = "由【" + storeList.get(i).getWorkshop_name() + "】提供服务";
                        if (mOnAboutServiceCallBack != null) {
                            mOnAboutServiceCallBack.setOnStore(storeList.get(i),
                                    mWashOrderBean.getService_type());
                        }
                        break;
                    }
                }
            } else {
                // With no workshops the row and its divider are hidden and the host is told there
                // is no store.
                mViewSelectStoreDividingLine.setVisibility(View.GONE);
                mLayoutSelectStore.setVisibility(View.GONE);
                if (mOnAboutServiceCallBack != null) {
                    mOnAboutServiceCallBack.setOnStore(null, mWashOrderBean.getService_type());
                }
            }
            setSelectStoreName(mStoreName);
            setDetailToView(mWashOrderBean);
        }
    }

    /**
     * The null check makes this a no-op once the views are unbound.
     */
    public void setSelectStoreName(String mText) {
        if (mTextSelectStoreName != null) {
            mTextSelectStoreName.setText(mText);
        }
    }

    /**
     * Only stores the id; nothing on screen changes until the next setData or the next time the
     * picker opens.
     */
    public void setSelectStoreID(int storeID) {
        mSelectStoreID = storeID;
    }

    private void setTagFlow(List<String> strings) {
        if (strings != null && strings.size() > 0) {
            mTagFlowLayout.setVisibility(View.VISIBLE);
            OrderServiceDetailTagAdapter tagAdapter = new OrderServiceDetailTagAdapter(strings);
            mTagFlow.setAdapter(tagAdapter);
        } else {
            mTagFlowLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Combo services read from getCombo() and single services from getRestore_product(); any other
     * type leaves the image list empty, so the carousel is hidden and the step image, duration and
     * promise views keep their previous state.
     */
    private void setDetailToView(ServiceDetail data) {
        List<View> pagerViewList = new ArrayList<>();  //轮播图
        List<String> strings = new ArrayList<>(); // 待展示图片

        // 需要隐藏的控件
        mTextDetailServiceHint.setVisibility(View.GONE);
        mLayoutServiceHeaderHint.setVisibility(View.GONE);
        mRecyclerViewDetail.setVisibility(View.GONE);

        // Duration and promise each show their label and value together, or hide both, depending
        // on whether the text is empty.
        if (data.getService_type() == ServiceType.COMBO.value()) {
            // 组合服务
            // 获取案例图片数据
            strings = data.getCombo().getCase_image_urls();
            // 获取服务流程数据
            ImageLoaderUtil.getInstance().displayImageNoDefault(getContext(),
                    R.drawable.ic_home_banner_placeholder,
                    data.getCombo().getProcess_image_url(), mImageDetailStep);
            // 获取预计时间
            if (!TextUtils.isEmpty(data.getCombo().getService_duration_summary())) {
                mTextDetailFixDaysHint.setVisibility(View.VISIBLE);
                mTextDetailFixDays.setVisibility(View.VISIBLE);
                mTextDetailFixDays.setText(data.getCombo().getService_duration_summary());
            } else {
                mTextDetailFixDaysHint.setVisibility(View.GONE);
                mTextDetailFixDays.setVisibility(View.GONE);
            }

            // 获取服务承诺
            if (TextUtils.isEmpty(data.getCombo().getService_promise())) {
                mTextDetailPromiseHint.setVisibility(View.GONE);
                mTextDetailPromise.setVisibility(View.GONE);
            } else {
                mTextDetailPromiseHint.setVisibility(View.VISIBLE);
                mTextDetailPromise.setVisibility(View.VISIBLE);
                mTextDetailPromise.setText(data.getCombo().getService_promise());
            }

        } else if (data.getService_type() == ServiceType.SINGLE.value()) {
            // 单一服务
            // 获取案例图片数据
            strings = data.getRestore_product().getCase_image_urls();
            // 获取服务流程数据
            ImageLoaderUtil.getInstance().displayImageNoDefault(getContext(),
                    R.drawable.ic_home_banner_placeholder,
                    data.getRestore_product().getProcess_image_url(), mImageDetailStep);
            // 获取预计时长
            if (!TextUtils.isEmpty(data.getRestore_product().getService_duration_summary())) {
                mTextDetailFixDaysHint.setVisibility(View.VISIBLE);
                mTextDetailFixDays.setText(data.getRestore_product().getService_duration_summary());
                mTextDetailFixDays.setVisibility(View.VISIBLE);
            } else {
                mTextDetailFixDays.setVisibility(View.GONE);
                mTextDetailFixDaysHint.setVisibility(View.GONE);
            }

            // Single services never show the promise row.
            mTextDetailPromiseHint.setVisibility(View.GONE);
            mTextDetailPromise.setVisibility(View.GONE);
        }

        // One page is inflated per image URL in list order; each image uses the container formula
        // without the added 4, so 439 in the 1080 example.
        if (strings != null && strings.size() > 0) {
            for (int i = 0; i < strings.size(); i++) {
                View mView = LayoutInflater.from(getContext())
                        .inflate(R.layout.item_hot_detail_sample_pager, null);
                ImageView mImageView = mView.findViewById(R.id.iv_hot_detail_pager_sample);
                ViewGroup.LayoutParams params = mImageView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = (int) ((DisplayUtils.getScreenWidth(getContext()) -
                        DisplayUtils.getPixel(getContext(), 38)) / 2.2);
                ImageLoaderUtil.getInstance().displayImageNoDefault(getContext(),
                        R.drawable.ic_home_banner_placeholder,
                        strings.get(i), mImageView);

                pagerViewList.add(mView);
            }
            mLayoutSampleView.setVisibility(View.VISIBLE);
            // A new adapter is built on each call, replacing any earlier pages.
            WashTyeViewPagerAdapter wdpAdapter = new WashTyeViewPagerAdapter();
            wdpAdapter.updatePagerAdapter(pagerViewList);
            mViewPagerSample.setAdapter(wdpAdapter);

            // The tip is only updated when there are images; it reads mWashOrderBean, which holds
            // the same object as data when called from setData.
            if (!TextUtils.isEmpty(mWashOrderBean.getTip())) {
                mTextHotDetailLabel.setVisibility(View.VISIBLE);
                mTextHotDetailLabel.setText(mWashOrderBean.getTip());
            } else {
                mTextHotDetailLabel.setVisibility(View.GONE);
            }
        } else {
            // 图片数据为空不显示轮播图
            mLayoutSampleView.setVisibility(View.GONE);
        }

        // Summary and introduction share one text view, split by a line break.
        mTextHotDetailLimit.setText(data.getSummary() + "\n" +
                data.getService_introduction());

        if (!TextUtils.isEmpty(data.getLogistics_instruction())) {
            mLlExpressLayout.setVisibility(View.VISIBLE);
            mTextExpressName.setText(data.getLogistics_instruction());
        } else {
            mLlExpressLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Must be set before the load finishes for the title and first workshop to reach the host;
     * earlier reports are not replayed.
     */
    public void setOnAboutServiceCallBack(OnAboutServiceCallBack onAboutServiceCallBack) {
        this.mOnAboutServiceCallBack = onAboutServiceCallBack;
    }

    /**
     * Null until a load succeeds, then the detail last returned by the server.
     */
    public ServiceDetail getWashOrderBean() {
        return mWashOrderBean;
    }
}
