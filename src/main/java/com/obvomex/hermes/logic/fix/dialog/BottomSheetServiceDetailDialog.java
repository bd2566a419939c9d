/*
 * Bottom-sheet dialog that shows a service's details in two ViewPager tabs, an about page and a
 * praise page, and lets the user pick a workshop and confirm the service. initData reads the
 * arguments bundle, builds both fragments with that same bundle and wires their callbacks: the
 * about fragment reports the title and the current workshop, which drive the store row's
 * visibility and the confirm button's price text, while the praise fragment reports the text for
 * the second tab title. Choosing a store opens SelectStoreDialog, whose confirmed workshop goes
 * back into the about fragment and into setSelectStore. The host's CallBack receives each applied
 * workshop and, on confirm, the service detail.
 */
package com.obvomex.hermes.logic.fix.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.buding.common.pref.PrefHelper;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.adapter.OrderFragmentAdapter;
import com.obvomex.hermes.logic.fix.fragment.AboutServiceFragment;
import com.obvomex.hermes.logic.fix.fragment.ServicePraiseFragment;
import com.obvomex.hermes.logic.repairplan.model.ServiceType;
import com.obvomex.hermes.logic.wash.model.ServiceDetail;
import com.obvomex.hermes.logic.wash.model.ServiceWorkshop;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.indictor.IndictorHelper;
import com.obvomex.hermes.utils.indictor.IndictorParams;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.light.HighLight;
import com.obvomex.hermes.widget.light.interfaces.HighLightInterface;
import com.obvomex.hermes.widget.light.position.OnBottomPosCallback;
import com.obvomex.hermes.widget.light.shape.RectLightShape;
import com.obvomex.hermes.widget.light.view.HightLightView;
import com.obvomex.hermes.widget.sheetdialog.ViewPagerBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 查看服务详情
 */
public class BottomSheetServiceDetailDialog extends ViewPagerBottomSheetDialogFragment {
    /**
     * Argument keys; only IS_CAN_CONFIRM is read in this class, and the whole bundle is passed on
     * to both child fragments.
     */
    public static String SERVICE_ID = "service_id";
    public static String HEIGHT_RATIO = "height_ratio";
    public static String IS_CAN_CONFIRM = "isCanConfirm";
    public static String IS_CAN_SELECT_STORE = "is_can_select_store";
    public static String WORK_SHOP_ID = "work_shop_id";
    public static String DIFFENT_PRICE = "diffent_price";
    private CallBack mCallBack;
    private ImageView mImageClose;
    private TextView mTextTitle, mTextConfirm;
    private MagicIndicator mIndicator;
    private ViewPager mViewPager;
    private IndictorHelper mIndictorHelper;
    private AboutServiceFragment mAboutServiceFragment;
    private ServicePraiseFragment mServicePraiseFragment;
    private CommonNavigator mCommonNavigator;
    /**
     * Read from the arguments; it gates the store picker, the bottom confirm bar and the first-run
     * guide.
     */
    private boolean isCanConfirm;
    List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Detail taken from the about fragment, re-read on each store-row click and filled lazily by
     * setSelectStore; it stays null until one of those reads finds a detail.
     */
    private ServiceDetail mServiceDetail;
    private RelativeLayout mLayout;
    private LinearLayout mDialogSelectStore, mDialogServiceDetailBottom;
    /**
     * Workshop last applied for a package or single service; it is preferred over the detail's
     * default id when the store picker opens.
     */
    private ServiceWorkshop mCurrentServiceWorkShop;

    @Override
    public void onStart() {
        super.onStart();
        getDialog();
    }

    @Override
    protected void setListener() {
        // Relies on mViewPager already being assigned by initView.
        super.setListener();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Index 1 is the praise tab, the second fragment added in initData, so the
                // statistics event fires only when the user lands on it.
                onPageChange(mViewPager);
                if (i == 1) {
                    StatisticsUtil.pushEvent(getContext(), StatisticsEventID.BDS0153);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initView() {
        mImageClose = mRootView.findViewById(R.id.iv_close);
        mTextTitle = mRootView.findViewById(R.id.tv_service_title);
        mIndicator = mRootView.findViewById(R.id.indoctor);
        mViewPager = mRootView.findViewById(R.id.service_detail_view_pager);
        mTextConfirm = mRootView.findViewById(R.id.tv_confirm);
        mLayout = mRootView.findViewById(R.id.layout_service_detail);
        mDialogSelectStore = mRootView.findViewById(R.id.ll_dialog_select_store);
        mDialogServiceDetailBottom = mRootView.findViewById(R.id.ll_dialog_servie_detail_bottom);
        mImageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mTextConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host receives whatever detail the about fragment holds at that moment,
                // possibly null; the sheet closes even when no callback is set.
                if (mAboutServiceFragment != null && mCallBack != null) {
                    mCallBack.onCallBack(mAboutServiceFragment.getWashOrderBean());
                }
                dismiss();
            }
        });


        mDialogSelectStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-reads the detail on each click so the picker sees data that arrived after the
                // dialog opened; the picker opens only when confirming is allowed and a detail
                // exists.
                if (mAboutServiceFragment != null) {
                    mServiceDetail = mAboutServiceFragment.getWashOrderBean();
                }
                if (isCanConfirm && mServiceDetail != null) {
                    selectStoreDialog();
                }
            }
        });

    }

    private void selectStoreDialog() {
        SelectStoreDialog mSelectStoreDialog = new SelectStoreDialog();
        Bundle bundle = new Bundle();
        // Preselects the workshop last chosen here, falling back to the detail's default workshop
        // id on first open.
        bundle.putInt(SelectStoreDialog.SELECT_ID, mCurrentServiceWorkShop != null ? mCurrentServiceWorkShop.getWorkshop_id() : mServiceDetail.getDefault_service_workshop_id());
        bundle.putSerializable(SelectStoreDialog.STORE_LIST, mServiceDetail.getService_workshops());
        mSelectStoreDialog.setArguments(bundle);
        mSelectStoreDialog.show(getChildFragmentManager(), "select_store_dialog");
        // Registered after show, which is enough because the listener is only needed when the user
        // confirms later.
        mSelectStoreDialog.setOnCallBack(new SelectStoreDialog.OnCallBack() {
            @Override
            public void onConfirm(ServiceWorkshop serviceWorkshop) {
                if (serviceWorkshop != null) {
                    if (mAboutServiceFragment != null) {
                        // Shows the chosen workshop's name in brackets on the about page and
                        // passes its id on, then updates the confirm button through the same path
                        // the fragment's own callback uses.
                        mAboutServiceFragment.setSelectStoreName("由【"+serviceWorkshop.getWorkshop_name()+"】提供服务");
                        mAboutServiceFragment.setSelectStoreID(serviceWorkshop.getWorkshop_id());
                    }
                    setSelectStore(serviceWorkshop, mServiceDetail.getService_type());
                }
            }
        });
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments isCanConfirm stays false and both fragments receive a null bundle.
            isCanConfirm = bundle.getBoolean(IS_CAN_CONFIRM);
        }
        // Builds mIndictorHelper, which getTabCountListener dereferences when the praise fragment
        // reports its title.
        initMagicIndictor();
        mAboutServiceFragment = new AboutServiceFragment();
        mAboutServiceFragment.setArguments(bundle);
        mAboutServiceFragment.setOnAboutServiceCallBack(new AboutServiceFragment.OnAboutServiceCallBack() {
            @Override
            public void setOnTitle(String title) {
                // This local shadows the field, so the field is not updated here. The store row is
                // shown only when the detail exists and has at least one workshop.
                ServiceDetail mServiceDetail = mAboutServiceFragment.getWashOrderBean();
                if (mServiceDetail !=null ){
                    if (mServiceDetail.getService_workshops()!=null&&mServiceDetail.getService_workshops().size()>0){
                        mDialogSelectStore.setVisibility(View.VISIBLE);
                    }else {
                        mDialogSelectStore.setVisibility(View.GONE);
                    }
                }else {
                    mDialogSelectStore.setVisibility(View.GONE);
                }
                mTextTitle.setText(title);
            }

            @Override
            public void setOnStore(ServiceWorkshop serviceWorkshop, int type) {
                setSelectStore(serviceWorkshop, type);
            }
        });
        mServicePraiseFragment = new ServicePraiseFragment();
        mServicePraiseFragment.setArguments(bundle);
        mServicePraiseFragment.setOnTitleCallBack(new ServicePraiseFragment.OnTabCallBack() {
            @Override
            public void setOnTitle(String title) {
                getTabCountListener(title);
            }
        });
        // Insertion order fixes the tab indexes: about is 0 and praise is 1, which onPageSelected
        // and getTabCountListener rely on.
        mFragmentList.add(mAboutServiceFragment);
        mFragmentList.add(mServicePraiseFragment);
        OrderFragmentAdapter mOrderFragmentAdapter = new OrderFragmentAdapter(getChildFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mOrderFragmentAdapter);
    }

    private void setSelectStore(ServiceWorkshop serviceWorkshop, int type) {
        // The bottom bar follows isCanConfirm on every call, whatever the workshop and type.
        mDialogServiceDetailBottom.setVisibility(isCanConfirm ? View.VISIBLE : View.GONE);
        if (serviceWorkshop != null) {
            // A package type gets the workshop's rounded price with the package wording and a
            // single type the service wording; both record the workshop and notify the host. Any
            // other type leaves the button text and host untouched, though the guide may still
            // show.
            if (type == ServiceType.COMBO.value()) {
                mCurrentServiceWorkShop = serviceWorkshop;
                mTextConfirm.setText("¥" + NumberFormatUtils.formatNumberRound(mCurrentServiceWorkShop.getPrice()) + " 选择该套餐");
                if (mCallBack != null) {
                    mCallBack.onSelectCallBack(serviceWorkshop);
                }
            } else if (type == ServiceType.SINGLE.value()) {
                mCurrentServiceWorkShop = serviceWorkshop;
                mTextConfirm.setText("¥" + NumberFormatUtils.formatNumberRound(mCurrentServiceWorkShop.getPrice()) + " 选择该服务");
                if (mCallBack != null) {
                    mCallBack.onSelectCallBack(serviceWorkshop);
                }
            }
            if (isCanConfirm) {
                showGuide();
            }
        } else {
            // With no workshop the button falls back to the detail's own price, formatted without
            // rounding, or to ¥0 when no detail can be found; mCurrentServiceWorkShop keeps its
            // earlier value.
            if (mServiceDetail == null && mAboutServiceFragment != null) {
                mServiceDetail = mAboutServiceFragment.getWashOrderBean();
            }
            if (mServiceDetail != null) {
                if (type == ServiceType.COMBO.value()) {
                    mTextConfirm.setText("¥" + NumberFormatUtils.formatNumber(mServiceDetail.getPrice()) + "选择该套餐");
                } else if (type == ServiceType.SINGLE.value()) {
                    mTextConfirm.setText("¥" + NumberFormatUtils.formatNumber(mServiceDetail.getPrice()) + "选择该服务");
                }
            } else {
                if (type == ServiceType.COMBO.value()) {
                    mTextConfirm.setText("¥0 选择该套餐");

                } else if (type == ServiceType.SINGLE.value()) {
                    mTextConfirm.setText("¥0 选择该服务");
                }
            }
        }
    }

    /**
     * Mirror of the stored flag; true once the guide has been shown.
     */
    private boolean isShowTipView = false;

    public void showGuide() {
        try {
            // The flag is written before the overlay is built, so even a failure below marks the
            // guide as seen and it is tried only once until preferences are cleared.
            isShowTipView = PrefHelper.getBoolean("boot_mask_service_detail", false);
            if (isShowTipView) return;
            PrefHelper.put("boot_mask_service_detail", true);
            // Highlights the select-store row under mRootView, with the tip layout placed by
            // OnBottomPosCallback and a rectangle shape with all-zero parameters.
            HighLight highLight = new HighLight(getContext()).autoRemove(false).intercept(true).enableNext()
                    .anchor(mRootView)
                    .addHighLight(R.id.ll_select_store, R.layout.layout_tip_service_detail_select_store, new OnBottomPosCallback(), new RectLightShape(0f, 0f, 0f));
            highLight.setClickCallback(new HighLightInterface.OnClickCallback() {
                @Override
                public void onClick() {
                    // Each click advances to the next highlight while the overlay is still
                    // showing.
                    if (highLight != null && highLight.isShowing()) {
                        highLight.next();
                    }
                }
            }).setOnShowCallback(new HighLightInterface.OnShowCallback() {
                @Override
                public void onShow(HightLightView overlayView) {
                    PrefHelper.put("boot_mask_service_detail", true);
                }
            });
            highLight.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the praise fragment's text into the second tab title; the cast expects the navigator
     * to hold SimplePagerTitleView titles.
     */
    public void getTabCountListener(String count) {
        SimplePagerTitleView simplePagerTitleView = (SimplePagerTitleView) mIndictorHelper.getCommonNavigator().getPagerTitleView(1);
        simplePagerTitleView.setText(count);
    }

    public void initMagicIndictor() {
        // Tab titles come from a string array resource, whose order must match the fragment order
        // set in initData.
        String[] titles = getResources().getStringArray(R.array.service_detail);
        mIndictorHelper = new IndictorParams.Builder().context(getContext())
                .magicIndictor(mIndicator)
                .needMiddlerDivider(true)
                .viewpager(mViewPager)
                .stringS(titles)
                .build()
                .config();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.dialog_service_detail;
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * onSelectCallBack fires each time a package or single workshop is applied, onCallBack when
     * the user presses confirm.
     */
    public interface CallBack {
        void onCallBack(ServiceDetail serviceDetail);

        void onSelectCallBack(ServiceWorkshop serviceWorkshop);
    }
}
