/*
 * Loads one order's repair plan from the server and shows it, either read-only or as a plan the
 * user can confirm and pay for. The order ID comes from the intent. After the response arrives,
 * setData decides between the fixable and unfixable layouts. For fixable plans, buildingData and
 * optionService sort items and services into shared lists, and each section renders from those
 * lists. Severity-3 services start out selected in mSelectService. That map then changes through
 * EventBus events and the shared popups, and each change recomputes the bottom bar total.
 * confirmPlan turns the price-difference services and selected services into settlement entries
 * and sends them with the address ID and solution version. The response then opens either a
 * payment window or the success screen.
 */
package com.obvomex.hermes.logic.repairplan;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.exception.APIException;
import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.Dog;
import cn.buding.common.util.QuickClickUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.base.eventbus.RepairPlanEvent;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.fix.dialog.BottomSheetServiceDetailDialog;
import com.obvomex.hermes.logic.fix.model.CuringServicesBean;
import com.obvomex.hermes.logic.mine.address.EditAddressActivity;
import com.obvomex.hermes.logic.mine.address.MyAddressActivity;
import com.obvomex.hermes.logic.mine.address.model.ExpressAddressesBean;
import com.obvomex.hermes.logic.order.GoodsInforActivity;
import com.obvomex.hermes.logic.order.model.OrderLuxuryObjectBean;
import com.obvomex.hermes.logic.repairplan.adapter.PlanBaseAdapter;
import com.obvomex.hermes.logic.repairplan.adapter.PlanBoughtServiceAdapter;
import com.obvomex.hermes.logic.repairplan.adapter.PlanMasterDecideAdapter;
import com.obvomex.hermes.logic.repairplan.adapter.PlanPriceDiffAdapter;
import com.obvomex.hermes.logic.repairplan.adapter.PlanRefundAdapter;
import com.obvomex.hermes.logic.repairplan.adapter.PlanSymptomAnalysisAdapter;
import com.obvomex.hermes.logic.repairplan.model.ConfirmType;
import com.obvomex.hermes.logic.repairplan.model.OrderSolutionResponseBean;
import com.obvomex.hermes.logic.repairplan.model.SolutionService;
import com.obvomex.hermes.logic.repairplan.model.UpDataStorePrice;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.logic.wash.model.ServiceDetail;
import com.obvomex.hermes.logic.wash.model.ServiceWorkshop;
import com.obvomex.hermes.logic.wash.model.SubmitWashOrderRespBean;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.ServiceDetailUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.CommonWindow;
import com.obvomex.hermes.widget.popupwindow.PaymentPopupWindow;
import com.obvomex.hermes.widget.popupwindow.symptomanalysis.SymptomAnalysisPopupWindow;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * The confirm or view mode starts from the CAN_CONFIRM_SOLUTION extra, but the server's
 * can_confirm_solution flag replaces it on every load. That flag decides whether services can be
 * toggled, workshops chosen, the address changed and the bottom buttons shown.
 */
public class RepairPlanActivityNew extends BaseActivity {

    private static final String TAG = "RepairPlanActivityNew";
    /**
     * Intent extra key for the order ID. The ID is sent unchanged in both the load request and the
     * confirm request, and it is forwarded to the goods info screen.
     */
    public static final String ORDER_ID = "order_id";
    /**
     * Intent extra key for the initial mode. It only sets the title until the first response
     * arrives; setData then overwrites mIsCanConfirmSolution with the server's value.
     */
    public static final String CAN_CONFIRM_SOLUTION = "can_confirm_solution";
    /**
     * Request code for the address picker. onActivityResult either shows the returned address or,
     * when no data comes back, reloads the whole plan.
     */
    public static final int REQUEST_ADDRESS_CODE = 100;
    /**
     * Request code for the address editor. onActivityResult only acts on it when data comes back;
     * a result without data is ignored.
     */
    public static final int REQUEST_EDIT_ADDRESS_CODE = 1000;
    @BindView(R.id.repair_plan_info_head)
    View mRepairPlanInfoHead;
    @BindView(R.id.iv_plane_photo)
    ImageView mImagePlanePhoto;
    @BindView(R.id.tv_plane_type)
    TextView mTextPlanType;
    @BindView(R.id.tv_plane_material)
    TextView mTextPlanMaterial;
    @BindView(R.id.tv_plan_brand)
    TextView mTextPlanBrand;
    @BindView(R.id.ll_goods_info)
    LinearLayout mLayoutGoodsInfo;
    @BindView(R.id.iv_plan_open_services)
    ImageView mImagePlanOpenServices;
    @BindView(R.id.plan_recyclerview_service)
    RecyclerView mPlanRecyclerViewService;
    @BindView(R.id.ll_bought_services)
    View mBougthServicesView;
    @BindView(R.id.recyclerview_plan_pric_diff)
    RecyclerView mPlanRecyclerViewPricDiff;
    @BindView(R.id.repair_plan_info_price_diff)
    View mRepairPlanInfoPricDiff;
    @BindView(R.id.repair_plan_info_services)
    View mRepairPlanInfoServices;
    @BindView(R.id.recyclerview_plan_symptom_analysis)
    RecyclerView mPlanRecyclertViewSymptomAnalysis;
    @BindView(R.id.repair_plan_info_symptom_analysis)
    View mRepairPlanInfoSymptomAnalysis;
    @BindView(R.id.recyclerview_plan_master_decide)
    RecyclerView mPlanRecyclerViewMasterDecide;
    @BindView(R.id.repair_plan_info_master_decide)
    View mRepairPlanInfoMasterDecide;
    @BindView(R.id.ll_master)
    View mMasterView;
    @BindView(R.id.recyclerview_plan_master_analysis)
    RecyclerView mPlanRecyclerViewMasterAnalysis;
    @BindView(R.id.repair_plan_info_master_analysis)
    View mRepairPlanInfoMasterAnalysis;
    @BindView(R.id.tv_plan_master_analysis_number)
    TextView mTextPlanMasterAnalysisNumber;
    @BindView(R.id.tv_plan_symptom_analysis_number)
    TextView mTextPlanSymptomAnalysisNumber;
    @BindView(R.id.repair_plan_info_address)
    View mRepairPlanInfoAddress;
    /**
     * The pay bar (total plus pay button) and mTextPlanConfir are alternatives. setBottomButton
     * shows exactly one of them in confirm mode, depending on whether anything is charged.
     */
    @BindView(R.id.ll_plan_confirm_pay)
    LinearLayout mLinearPlanConfirPay;
    @BindView(R.id.tv_plan_amount_total)
    TextView mTextPlanAmount;
    @BindView(R.id.tv_plan_origin_amount)
    TextView mTextPlanOriginAmount;
    @BindView(R.id.tv_plan_confirm_pay)
    TextView mTextPlanConfirmPay;
    @BindView(R.id.tv_plan_confirm)
    TextView mTextPlanConfir;
    @BindView(R.id.recyclerview_plan_refund)
    RecyclerView mPlanRecyclerViewPlanRefund;
    @BindView(R.id.repair_plan_info_refund)
    View mRepairPlanInfoRefund;
    @BindView(R.id.repair_plan_info_master_analysis_hint)
    View mRepairPlanInfoMasterAnalysisHint;
    @BindView(R.id.tv_no_repair_symptom_hint)
    TextView mTextNoRepairSymptomHint;
    @BindView(R.id.tv_plan_info_address)
    TextView mTextPlanInfoAddress;
    @BindView(R.id.tv_plan_info_address_name)
    TextView mTextPlanInfoAddressName;
    @BindView(R.id.tv_plan_info_address_phone)
    TextView mTextPlanInfoAddressPhone;
    @BindView(R.id.scrollview_container)
    NestedScrollView mScrollViewContainer;
    @BindView(R.id.tv_refund_dec)
    TextView mTextRefundDec;
    @BindView(R.id.ll_plan_info_address)
    LinearLayout mLlPlanInfoAddress;
    @BindView(R.id.ll_add_send_address)
    LinearLayout mLlAddSendAddress;
    @BindView(R.id.ll_plane_info_address_modify)
    LinearLayout mPlaneInfoAddressModify;
    @BindView(R.id.iv_edit_address)
    ImageView mImageEditAddress;
    @BindView(R.id.tv_master_decide_hint)
    TextView mTextPlanMasterDecidehint;


    /**
     * Running total of service fees. setPayAmount resets it to zero and rebuilds it from
     * mPriceDiff and mSelectService, so it never carries over between recalculations.
     */
    private double mPaymentAmount = 0;
    /**
     * Running total of count times unit origin price over the same services. It is shown struck
     * through only when it exceeds mPaymentAmount.
     */
    private double mPaymentOriginAmount = 0;
    private PaymentPopupWindow mPaymentWindow;
    /**
     * Services of mandatory items that were not in the first order. They are always settled and
     * always count toward the total; the user cannot deselect them here.
     */
    private List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean> mPriceDiff
            = new ArrayList<>();
    /**
     * Mandatory part items, shown as the symptom card strip and opened read-only in the symptom
     * popup.
     */
    private List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean> mSymptomAnalysis
            = new ArrayList<>();
    /**
     * Services of non-mandatory items, concatenated in severity order 3, 2, 1. Click handlers and
     * onSelectCallBack index into it by adapter position, so its order must match what
     * PlanMasterDecideAdapter displays.
     */
    private List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean> mMasterDecides
            = new ArrayList<>();
    /**
     * Services of severity-1 items, filled by optionService and copied last into mMasterDecides.
     */
    private List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean> mMasterDecides1
            = new ArrayList<>();
    /**
     * Services of severity-2 items, filled by optionService and copied into mMasterDecides after
     * the severity-3 services.
     */
    private List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean> mMasterDecides2
            = new ArrayList<>();
    /**
     * Services of severity-3 items, which are also preselected. They are copied first into
     * mMasterDecides.
     */
    private List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean> mMasterDecides3
            = new ArrayList<>();


    /**
     * Non-mandatory items for the analysis card strip, in the order severity 3, 2, 1 and then
     * unfixable items. Rebuilt on every fixable load.
     */
    private List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean> mMasterDecideAnalysis
            = new ArrayList<>();

    /**
     * Non-mandatory items whose isFixable is false, appended after the fixable severities in
     * mMasterDecideAnalysis.
     */
    private List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean> mMasterDecideAnalysisUnFixable
            = new ArrayList<>();

    /**
     * Fixable non-mandatory items of severity 1.
     */
    private List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean> mMasterDecideAnalysis1
            = new ArrayList<>();
    /**
     * Fixable non-mandatory items of severity 2.
     */
    private List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean> mMasterDecideAnalysis2
            = new ArrayList<>();
    /**
     * Fixable non-mandatory items of severity 3.
     */
    private List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean> mMasterDecideAnalysis3
            = new ArrayList<>();


    /**
     * Services currently chosen for payment, keyed by solution_item_service_id, so the same
     * service added twice occupies one entry. The same map object is handed to
     * PlanMasterDecideAdapter and SymptomAnalysisPopupWindow. It drives the total, the button
     * choice and the settlement list.
     */
    private Map<Integer, OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean> mSelectService
            = new HashMap<>();

    /**
     * Last successful response. setAddress, isAllRefundServices and
     * toJumpConfirmPaySuccessActivity dereference it and its solution without checks, so they run
     * only after a load has succeeded.
     */
    private OrderSolutionResponseBean mCurrentSolutionResponseBean;

    /**
     * Flips on each tap of the expand arrow. It picks the arrow icon and is passed to
     * boughtServiceAdapter.openList.
     */
    private boolean openPriceDiff = false;

    private String mOrderID;
    private boolean mIsCanConfirmSolution;
    /**
     * Result of isAvaiableCraftWork for the current plan: true when some fixable item already has
     * a bought service. onClick uses it to decide whether confirming needs a prompt first.
     */
    private boolean isAvailable;
    /**
     * Solution-level fixable flag from the last load, used together with isAvailable when
     * tv_plan_confirm is tapped.
     */
    private boolean isFixable;
    private PlanBoughtServiceAdapter boughtServiceAdapter;
    private PlanPriceDiffAdapter planPriceDiffAdapter;
    private PlanSymptomAnalysisAdapter mMasterSymptomAnalysisAdapter;
    private PlanMasterDecideAdapter mMasterDecideAdapter;
    /**
     * Settlement entries sent by confirmPlan. They are cleared and rebuilt on each confirm, so
     * repeated taps do not accumulate entries.
     */
    private List<SolutionService> mSettleService = new ArrayList<>();
    /**
     * Maps a service ID to the workshop the user picked in the detail dialog. It overrides the
     * default workshop both when the dialog reopens and in buildSettleData. A reload does not
     * clear it.
     */
    private Map<Integer, Integer> mServiceStoreID = new HashMap<>();


    /**
     * Address picked or edited on this screen. When set, it wins over the response's
     * receive_address in setAddress and confirmPlan; getData resets it to null.
     */
    private ExpressAddressesBean mAddress;

    @Override
    protected int getContentView() {
        return R.layout.activity_repair_plan_new;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Sets up the page manager around the scroll container and gives the original-price text a
     * strike-through paint flag while keeping the existing flags.
     */
    @Override
    protected void initView() {
        // Binds loading, content and error states to the scroll container; getData later calls
        // showContent or showError on mBasePageManager.
        initLoadView(mScrollViewContainer);
        setRightButtonResource(R.drawable.icon_black_call);
        mTextPlanOriginAmount.getPaint().setAntiAlias(true);//抗锯齿
        mTextPlanOriginAmount.getPaint().setFlags(mTextPlanOriginAmount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
    }

    /**
     * Reads the order ID and the provisional mode, sets a matching title, then loads without a
     * dialog, since the first load relies on the page manager's loading state.
     */
    @Override
    protected void initData() {
        mOrderID = getIntent().getStringExtra(ORDER_ID);
        Dog.d(TAG, "initData: " + mOrderID);
        mIsCanConfirmSolution = getIntent().getBooleanExtra(CAN_CONFIRM_SOLUTION, false);
        // Chooses the confirm-plan title or the view-plan title; setData repeats this once the
        // server's flag is known.
        setTitle(mIsCanConfirmSolution ? "确认方案" : "查看方案");

        getData(false);

    }

    //允许弹出dialog
    private void getData(boolean isShowDialog) {
        // Clearing the locally chosen address makes the reloaded response's receive_address show
        // in setAddress and be used in confirmPlan.
        mAddress = null;
        APIJob job = new APIJob<OrderSolutionResponseBean>(APIHelper.getOrderSolutionParams(mOrderID));
        // Only reloads, after the 1080 dialog or an address pick without data, pass true. They
        // bind the job to mIndepentUI and the loading dialog, because the page is already showing
        // content.
        if (isShowDialog) {
            job.registerUI(mIndepentUI);
            job.getUIConfig().setDialog(mLoadingDialog);
        }
        // On success the response replaces mCurrentSolutionResponseBean and setData redraws every
        // section; on failure the page manager switches to its error state.
        job.whenCompleted(new Action1<Object>() {
            @Override
            public void call(Object o) {
                final OrderSolutionResponseBean responseBean = (OrderSolutionResponseBean) o;
                mBasePageManager.showContent();

                mCurrentSolutionResponseBean = responseBean;
                setData();

            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                mBasePageManager.showError();
            }
        }).execute();
    }


    /**
     * Does nothing unless a response is stored, and renders the plan sections only when the
     * response has a solution. The base info and refund sections render in both layouts. The
     * fixable branch rebuilds all derived lists before drawing; the unfixable branch only fills
     * the hint, the address and the return button.
     */
    private void setData() {
        if (mCurrentSolutionResponseBean != null) {
            // The server's flag replaces the intent extra, so a plan opened for confirmation can
            // still come back view-only.
            mIsCanConfirmSolution = mCurrentSolutionResponseBean.isCan_confirm_solution();
            setTitle(mIsCanConfirmSolution ? "确认方案" : "查看方案");
            if (mCurrentSolutionResponseBean.getSolution() != null) {

                //判断是否有工艺师
                isAvailable = isAvaiableCraftWork(mCurrentSolutionResponseBean);
                OrderSolutionResponseBean.SolutionBean solution = mCurrentSolutionResponseBean.getSolution();
                //订单基本信息
                setBaseInfo();
                //可以退的物品
                refundDetail();
                //处理方案
                isFixable = solution.isFixable();
                // The lists are cleared before buildingData because it only appends, so a reload
                // would otherwise double every entry. mSelectService is cleared too, so only the
                // current plan's preselections and choices count.
                mSelectService.clear();
                // Fixable plans rebuild the per-severity buckets first and then merge them. Both
                // merges start from an empty list so that ordering and counts reflect only this
                // response.
                if (isFixable) {
                    mMasterDecideAnalysis3.clear();
                    mMasterDecideAnalysis2.clear();
                    mMasterDecideAnalysis1.clear();
                    mMasterDecideAnalysisUnFixable.clear();
                    mSymptomAnalysis.clear();
                    mPriceDiff.clear();

                    mMasterDecides3.clear();
                    mMasterDecides2.clear();
                    mMasterDecides1.clear();
                    // Fills mSymptomAnalysis, mPriceDiff, the analysis buckets, the service
                    // buckets and the severity-3 preselections in mSelectService.
                    buildingData(solution);

                    // Severity 3 comes first so the most serious findings lead the horizontal
                    // strip; unfixable items come last.
                    mMasterDecideAnalysis.clear();
                    mMasterDecideAnalysis.addAll(mMasterDecideAnalysis3);
                    mMasterDecideAnalysis.addAll(mMasterDecideAnalysis2);
                    mMasterDecideAnalysis.addAll(mMasterDecideAnalysis1);
                    mMasterDecideAnalysis.addAll(mMasterDecideAnalysisUnFixable);

                    // The same 3, 2, 1 order is used for services. Positions in
                    // mMasterDecidesAdapter clicks and in onSelectCallBack rely on it.
                    mMasterDecides.clear();
                    mMasterDecides.addAll(mMasterDecides3);
                    mMasterDecides.addAll(mMasterDecides2);
                    mMasterDecides.addAll(mMasterDecides1);
                    // In the fixable layout the unfixable hint and the return-address section are
                    // hidden, and the bought-services and master sections are shown. setFixable
                    // may hide the master section again when both its lists are empty.
                    mRepairPlanInfoMasterAnalysisHint.setVisibility(View.GONE);
                    mBougthServicesView.setVisibility(View.VISIBLE);
                    mMasterView.setVisibility(View.VISIBLE);
                    mRepairPlanInfoAddress.setVisibility(View.GONE);
                    setFixable();
                } else {
                    // The unfixable layout hides the purchased services and the master sections.
                    // The derived lists are not rebuilt here, so they keep whatever the last
                    // fixable load put in them.
                    mBougthServicesView.setVisibility(View.GONE);
                    mMasterView.setVisibility(View.GONE);
                    mRepairPlanInfoMasterAnalysisHint.setVisibility(View.VISIBLE);
                    setUnFixable(mCurrentSolutionResponseBean, solution);
                }


            }

        }
    }

    //数据进行分类
    private void buildingData(OrderSolutionResponseBean.SolutionBean mSolution) {
        // Walks every part and every item. Each mandatory item goes to mSymptomAnalysis. Other
        // items go to the unfixable list or to the bucket for their severity; a fixable item with
        // a severity outside 1 to 3 joins no item list. optionService runs for every item,
        // whatever its category.
        List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean> mSolutionParts = mSolution.getSolution_parts();
        // The parts list is used without a null check, unlike the items list below, which may be
        // null or empty.
        for (int i = 0; i < mSolutionParts.size(); i++) {
            OrderSolutionResponseBean.SolutionBean.SolutionPartsBean solutionPartsBean = mSolutionParts.get(i);
            if (solutionPartsBean != null) {
                List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean> itemsBeanList
                        = solutionPartsBean.getSolution_part_items();
                if (itemsBeanList != null && itemsBeanList.size() > 0) {
                    for (int j = 0; j < itemsBeanList.size(); j++) {
                        OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean analysisData
                                = itemsBeanList.get(j);
                        if (analysisData != null && analysisData.isMandatory()) {
                            mSymptomAnalysis.add(analysisData);
                        } else {
                            if (analysisData.isFixable()) {
                                // Example: a fixable, non-mandatory item with severity 2 lands in
                                // mMasterDecideAnalysis2 and is shown after every severity-3 item
                                // in the analysis strip.
                                switch (analysisData.getSeverity()) {
                                    case 3:
                                        mMasterDecideAnalysis3.add(analysisData);
                                        break;
                                    case 2:
                                        mMasterDecideAnalysis2.add(analysisData);
                                        break;
                                    case 1:
                                        mMasterDecideAnalysis1.add(analysisData);
                                        break;
                                }
                            } else {
                                mMasterDecideAnalysisUnFixable.add(analysisData);
                            }

                        }
                        // Services are sorted per item as well. Even mandatory and unfixable items
                        // pass through optionService, so their services can reach mPriceDiff or
                        // the severity buckets.
                        optionService(analysisData);
                    }
                }
            }
        }
    }

    //处理服务数据
    private void optionService(
            OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean analysisData) {
        // Sorts the services of one item: mandatory items feed the price-difference list, and
        // other items feed the severity buckets. It returns at once when the item has no services.
        List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean> servicesBeanList
                = analysisData.getServices();

        if (servicesBeanList == null || servicesBeanList.size() <= 0) {
            return;
        }

        for (int k = 0; k < servicesBeanList.size(); k++) {
            OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean servicesBean
                    = servicesBeanList.get(k);
            // For mandatory items, a service already in the first order is skipped. Only new
            // services go to mPriceDiff, which makes them a fixed charge in setPayAmount and
            // confirmPlan.
            if (analysisData.isMandatory()) {
                if (servicesBean != null && !servicesBean.isIn_first_order()) {//服务差价
                    mPriceDiff.add(servicesBean);
                }
            } else {
                // Non-mandatory items use the item's severity, not the service's. Example: an item
                // with severity 3 and two services marks both as recommended and puts both into
                // mSelectService, so the bottom bar opens with their fees already counted.
                // Severities 2 and 1 are only listed, not selected.
                switch (analysisData.getSeverity()) {
                    case 3:
                        servicesBean.setRecommend(true);
                        // Keyed by solution_item_service_id; a second service with the same ID
                        // replaces the first in the map, though both stay in mMasterDecides3.
                        mSelectService.put(servicesBean.getSolution_item_service_id(), servicesBean);
                        mMasterDecides3.add(servicesBean);
                        break;
                    case 2:
                        mMasterDecides2.add(servicesBean);
                        break;
                    case 1:
                        mMasterDecides1.add(servicesBean);
                        break;
                }
            }

        }
    }

    /**
     * 可以修
     */
    private void setFixable() {
        //显示 已报的服务
        boughServices();

        //存在已购服务差价
        diffPrice();

        //根据用户报修的描述，共检测出症状如下XX张
        symptomAnalysis();

        //根据用户故障描述和大师检测，建议维护方案如下  或 共检验出以下症状
        if (mMasterDecides.size() > 0 || mMasterDecideAnalysis.size() > 0) {
            // setData already made the master section visible. This re-check hides it when neither
            // optional services nor optional items exist.
            mMasterView.setVisibility(View.VISIBLE);
        } else {
            mMasterView.setVisibility(View.GONE);
        }
        // masterDecide and masterDecideAnalysis each hide their own subsection when their list is
        // empty, independently of the master view set above.
        masterDecide();
        //以下维护建议仅供参考  如果维护 需要先选好选项
        masterDecideAnalysis();

        //设置底部按钮底部
        setBottomButton();
    }

    /**
     * Only in confirm mode does this touch the confirm buttons. The pay bar appears when anything
     * is charged, meaning mPriceDiff or mSelectService is non-empty; otherwise the single button
     * appears. It runs on load and after every selection or workshop change, so the total follows
     * the map.
     */
    private void setBottomButton() {
        if (mIsCanConfirmSolution) {
            //如果没有其它服务收费时 直接显示‘确认修复’或送回物品
            if (mPriceDiff.size() > 0 || mSelectService.size() > 0) {
                mTextPlanConfir.setVisibility(View.GONE);
                mLinearPlanConfirPay.setVisibility(View.VISIBLE);

                // Recomputes the total from scratch. This is needed because mSelectService may
                // have gained or lost entries since the last call.
                setPayAmount();
            } else {
                mLinearPlanConfirPay.setVisibility(View.GONE);
                mTextPlanConfir.setVisibility(View.VISIBLE);
                // With nothing to pay, the label depends on the whole plan. If no item is selected
                // and no service was bought, the button offers to send the item back; otherwise it
                // confirms the repair.
                if (isAllRefundServices()) {
                    mTextPlanConfir.setText("送回物品");
                } else {
                    mTextPlanConfir.setText("确认修复");
                }
            }
            // The edit-address icon is visible only in confirm mode. INVISIBLE in the other case
            // keeps its layout space.
            mImageEditAddress.setVisibility(View.VISIBLE);
        } else {
            mImageEditAddress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sums every price-difference service and every selected service. Example: one
     * price-difference service has fee 50, count 1 and origin price 80. One selected service has
     * fee 120, count 2 and origin price 70. The amount is 170 and the origin is 80 + 140 = 220, so
     * 170 is shown with 220 struck through.
     */
    private void setPayAmount() {
        mPaymentAmount = 0;
        mPaymentOriginAmount = 0;
        for (int i = 0; i < mPriceDiff.size(); i++) {
            calculateAmount(true, mPriceDiff.get(i));
        }
        // Iterating the HashMap's keys in arbitrary order is harmless, because only the sum is
        // kept.
        Iterator iterator = mSelectService.keySet().iterator();
        int key;
        while (iterator.hasNext()) {
            key = (int) iterator.next();
            calculateAmount(true, mSelectService.get(key));
        }
        mTextPlanAmount.setText("¥" + NumberFormatUtils.formatNumberRound(mPaymentAmount));
        // The struck-through price appears only when it is strictly greater. Equal or lower origin
        // totals hide it, so no discount is implied.
        if (mPaymentOriginAmount > mPaymentAmount) {
            mTextPlanOriginAmount.setVisibility(View.VISIBLE);
            mTextPlanOriginAmount.setText("¥" + NumberFormatUtils.formatNumberRound(mPaymentOriginAmount));
        } else {
            mTextPlanOriginAmount.setVisibility(View.GONE);
        }

        mTextPlanConfirmPay.setVisibility(View.VISIBLE);
    }


    /**
     * Adds or subtracts one service's contribution to both running totals; every call in this
     * class passes true, so it only adds. A null service changes nothing.
     */
    private void calculateAmount(boolean isSelect, OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean servicesBean) {
        if (servicesBean != null) {
            // Fee is taken as the line total. onSelectCallBack sets it to price times count,
            // whereas the origin side multiplies count by the unit origin price here.
            mPaymentAmount = isSelect ? (mPaymentAmount + servicesBean.getFee()) : (mPaymentAmount - servicesBean.getFee());
            int originPrice = 0;
            // When the service detail is missing, the origin contribution is 0 while the fee still
            // counts. Example: a fee of 30 with no detail adds 30 to the amount and nothing to the
            // origin, which can hide the strike-through.
            if (servicesBean != null && servicesBean.getService() != null) {
                originPrice = servicesBean.getCount() * servicesBean.getService().getOrigin_price();
            }

            mPaymentOriginAmount = isSelect ? mPaymentOriginAmount + originPrice : mPaymentOriginAmount - originPrice;
        }
    }


    /**
     * Picks the address to display. An address chosen on this screen wins; otherwise the
     * response's receive_address is used, and an address_id of 0 counts as no address. Shows
     * either the filled address block or the add-address prompt.
     */
    private void setAddress() {
        // Assumes the response always carries a receive_address object; only its ID is tested for
        // the none case.
        ExpressAddressesBean bean = mCurrentSolutionResponseBean.getReceive_address().getAddress_id() == 0 ? null : mCurrentSolutionResponseBean.getReceive_address();
        if (mAddress != null) {
            bean = mAddress;
        }
        if (bean != null) {
            mLlAddSendAddress.setVisibility(View.GONE);
            mLlPlanInfoAddress.setVisibility(View.VISIBLE);
            mTextPlanInfoAddressName.setText(!TextUtils.isEmpty(bean.getContact_name()) ? bean.getContact_name() : "");
            mTextPlanInfoAddressPhone.setText(!TextUtils.isEmpty(bean.getContact_phone()) ? bean.getContact_phone() : "");
            // Shows province, city, district and detail joined by single spaces, each taken as
            // returned by the bean.
            mTextPlanInfoAddress.setText(bean.getProvince_name() + " " + bean.getCity_name() + " " + bean.getDistrict_name() + " " + bean.getDetail_address());
        } else {
            mLlAddSendAddress.setVisibility(View.VISIBLE);
            mLlPlanInfoAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the refund section whenever refund info and its item list exist, even if the list is
     * empty. Item taps open a read-only service detail.
     */
    private void refundDetail() {

        if (mCurrentSolutionResponseBean.getRefund_info() == null || mCurrentSolutionResponseBean.getRefund_info().getRefund_items() == null) {
            mRepairPlanInfoRefund.setVisibility(View.GONE);
        } else {
            mRepairPlanInfoRefund.setVisibility(View.VISIBLE);

            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mPlanRecyclerViewPlanRefund.setLayoutManager(manager);

            // A new adapter is created on each load, so the list always reflects the latest
            // response.
            PlanRefundAdapter adapter = new PlanRefundAdapter(this, mCurrentSolutionResponseBean.getRefund_info().getRefund_items());
            mPlanRecyclerViewPlanRefund.setAdapter(adapter);
            String order_refund_summary =
                    mCurrentSolutionResponseBean.getRefund_info().getOrder_refund_summary();

            // The summary line appears only when the server sends non-empty text.
            if (!TextUtils.isEmpty(order_refund_summary)) {
                mTextRefundDec.setVisibility(View.VISIBLE);
                mTextRefundDec.setText(TextUtils.isEmpty(order_refund_summary) ? "" : order_refund_summary);
            } else {
                mTextRefundDec.setVisibility(View.GONE);
            }
            // The click handler re-reads the refund list from the current response instead of
            // capturing the one above. After a reload it indexes the newest data, and it is
            // bounds-checked against that list.
            adapter.setOnItemClickListener(new PlanBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int mPosition) {
                    if (mCurrentSolutionResponseBean != null
                            && mCurrentSolutionResponseBean.getRefund_info() != null) {
                        List<OrderSolutionResponseBean.RefundInfo.RefundServiceItem> refundList =
                                mCurrentSolutionResponseBean.getRefund_info().getRefund_items();
                        if (refundList != null
                                && refundList.size() > mPosition
                                && refundList.get(mPosition) != null) {
                            // Refund items open the detail with clicks disabled, the item's own
                            // workshop and a price difference of 0.
                            showServiceDetailsDialog(mPosition,
                                    refundList.get(mPosition).getService_id(),
                                    false, refundList.get(mPosition).getService_workshop_id(), 0);
                        }
                    }
                }
            });
        }


    }


    //以下维护建议仅供参考  如果维护 需要先选好选项
    private void masterDecideAnalysis() {
        // Shows the strip of non-mandatory items with a "共N张" count. Tapping a card opens the
        // symptom popup in master mode, where selections can change mSelectService.
        if (mMasterDecideAnalysis != null && mMasterDecideAnalysis.size() > 0) {
            mRepairPlanInfoMasterAnalysis.setVisibility(View.VISIBLE);
            mTextPlanMasterAnalysisNumber.setText("共" + mMasterDecideAnalysis.size() + "张");
            LinearLayoutManager managerMaster = new LinearLayoutManager(this);
            managerMaster.setOrientation(LinearLayoutManager.HORIZONTAL);
            //设置item之间的间隔
            if (mPlanRecyclerViewMasterAnalysis.getItemDecorationCount() == 0) {
                mPlanRecyclerViewMasterAnalysis.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.white), 20, -1));
            }
            mPlanRecyclerViewMasterAnalysis.setLayoutManager(managerMaster);
            // The adapter is rebuilt on each call and kept in a field so upDateMasterDecides can
            // refresh it later.
            mMasterSymptomAnalysisAdapter = new PlanSymptomAnalysisAdapter(this, mMasterDecideAnalysis);
            mPlanRecyclerViewMasterAnalysis.setAdapter(mMasterSymptomAnalysisAdapter);
            mMasterSymptomAnalysisAdapter.setOnItemClickListener(new PlanBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int mPosition) {
                    if (mMasterDecideAnalysis != null && mMasterDecideAnalysis.size() > 0) {
                        StatisticsUtil.pushEvent(RepairPlanActivityNew.this, StatisticsEventID.BDS0176);
                        // Passes the live selection map, so choices made in the popup affect the
                        // same map the bottom bar totals.
                        showDecideAnalysis(mPosition, mMasterDecideAnalysis, true, mSelectService);
                    }
                }
            });
        } else {
            mRepairPlanInfoMasterAnalysis.setVisibility(View.GONE);
        }
    }


    /**
     * Opens the symptom popup anchored to the scroll container and scrolls it to the tapped card.
     * setSelection is called after showAtLocation.
     */
    private void showDecideAnalysis(
            int mPosition,
            List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean> mSymptom,
            boolean isMasterDecide,
            Map<Integer, OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean> mSelectService) {

        // The popup also receives mServiceStoreID, so workshop choices stay consistent between the
        // popup and the detail dialogs opened from this screen.
        SymptomAnalysisPopupWindow popupWindow = new SymptomAnalysisPopupWindow(this,
                mScrollViewContainer,
                mSymptom, isMasterDecide, mIsCanConfirmSolution, mSelectService, mServiceStoreID);
        popupWindow.showAtLocation(Gravity.BOTTOM, 0, 0);
        popupWindow.setSelection(mPosition);
    }


    /**
     * Lists the optional services vertically. The adapter gets the confirm flag and the shared
     * selection map to show and change selections. Taps open a service detail in which the
     * workshop can be chosen in confirm mode.
     */
    private void masterDecide() {

        if (mMasterDecides != null && mMasterDecides.size() > 0) {
            mRepairPlanInfoMasterDecide.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mMasterDecideAdapter = new PlanMasterDecideAdapter
                    (this, mMasterDecides, mIsCanConfirmSolution, mSelectService);
            mPlanRecyclerViewMasterDecide.setLayoutManager(manager);
            mPlanRecyclerViewMasterDecide.setAdapter(mMasterDecideAdapter);
            mMasterDecideAdapter.setOnItemClickListener(new PlanBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int mPosition) {
                    // The bounds check guards against a tap reaching this handler after the list
                    // shrank on a reload.
                    if (mMasterDecides != null && mMasterDecides.size() > mPosition) {
                        OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean servicesBean
                                = mMasterDecides.get(mPosition);
                        if (servicesBean != null && servicesBean.getService() != null) {
                            // Passes the adapter position so onSelectCallBack can find this same
                            // entry in mMasterDecides. Clicks in the dialog are allowed only in
                            // confirm mode.
                            showServiceDetailsDialog(mPosition, servicesBean.getService().getService_id(),
                                    mIsCanConfirmSolution,
                                    servicesBean.getService().getDefault_service_workshop_id(),
                                    servicesBean.getDifferent_price());
                        }
                    }
                }
            });


        } else {
            mRepairPlanInfoMasterDecide.setVisibility(View.GONE);
        }
    }


    /**
     * Shows mandatory items as a card strip with their count. Tapping opens the popup in
     * non-master mode with a null selection map, so nothing can be selected from there.
     */
    private void symptomAnalysis() {
        //共检验出以下症状
        if (mSymptomAnalysis != null && mSymptomAnalysis.size() > 0) {

            mRepairPlanInfoSymptomAnalysis.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            //设置item之间的间隔
            if (mPlanRecyclertViewSymptomAnalysis.getItemDecorationCount() == 0) {
                mPlanRecyclertViewSymptomAnalysis.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.white), 20, -1));
            }
            mPlanRecyclertViewSymptomAnalysis.setLayoutManager(manager);
            PlanSymptomAnalysisAdapter adapter = new PlanSymptomAnalysisAdapter(this, mSymptomAnalysis);
            mPlanRecyclertViewSymptomAnalysis.setAdapter(adapter);
            mTextPlanSymptomAnalysisNumber.setText("共" + mSymptomAnalysis.size() + "张");
            adapter.setOnItemClickListener(new PlanBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int mPosition) {

                    if (mSymptomAnalysis != null && mSymptomAnalysis.size() > mPosition) {
                        StatisticsUtil.pushEvent(RepairPlanActivityNew.this, StatisticsEventID.BDS0175);
                        showDecideAnalysis(mPosition, mSymptomAnalysis, false, null);
                    }
                }
            });
        } else {
            mRepairPlanInfoSymptomAnalysis.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the price-difference services. Only entries flagged as a price difference open a
     * detail, and that detail uses the first bought service's ID with clicks disabled.
     */
    private void diffPrice() {
        if (mPriceDiff != null && mPriceDiff.size() > 0) {
            mRepairPlanInfoPricDiff.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mPlanRecyclerViewPricDiff.setLayoutManager(manager);
            planPriceDiffAdapter = new PlanPriceDiffAdapter(this, mPriceDiff);
            mPlanRecyclerViewPricDiff.setAdapter(planPriceDiffAdapter);
            planPriceDiffAdapter.setOnItemClickListener(new PlanBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int mPosition) {
                    OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean
                            servicesBean = mPriceDiff.get(mPosition);
                    if (servicesBean != null && servicesBean.getService() != null) {
                        int mStoreID = servicesBean.getService() != null
                                ? servicesBean.getService().getDefault_service_workshop_id() : 0;
                        // Entries without the price-difference flag ignore taps. Flagged ones pass
                        // the new price difference so the dialog can display it.
                        if (servicesBean.isIs_price_difference()) {
                            showServiceDetailsDialog(mPosition, servicesBean.getFirst_bought_service_id(),
                                    false, mStoreID, servicesBean.getDifferent_price());
                        }
                    }
                }
            });
        } else {
            mRepairPlanInfoPricDiff.setVisibility(View.GONE);
        }
    }

    /**
     * Lists services from the first order. The layout manager is set even when the response has no
     * bought services; in that case no adapter is attached and the arrow's visibility is left
     * unchanged.
     */
    private void boughServices() {
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mPlanRecyclerViewService.setLayoutManager(manager);

        if (mCurrentSolutionResponseBean != null && mCurrentSolutionResponseBean.getBought_services() != null) {
            final List<OrderSolutionResponseBean.BoughtServicesBean> boughtServices
                    = mCurrentSolutionResponseBean.getBought_services();
            boughtServiceAdapter = new PlanBoughtServiceAdapter(this, boughtServices);
            mPlanRecyclerViewService.setAdapter(boughtServiceAdapter);
            // More than three bought services shows the expand arrow. That guarantees
            // boughtServiceAdapter exists whenever the arrow can be tapped in onClick.
            if (boughtServices.size() > 3) {
                mImagePlanOpenServices.setVisibility(View.VISIBLE);
            } else {
                mImagePlanOpenServices.setVisibility(View.GONE);
            }
            boughtServiceAdapter.setOnItemClickListener(new PlanBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int mPosition) {
                    if (boughtServices != null && boughtServices.size() > mPosition) {
                        OrderSolutionResponseBean.BoughtServicesBean boughtServicesBean
                                = boughtServices.get(mPosition);
                        // Services flagged hide_service_detail do not open a dialog on tap.
                        if (boughtServicesBean != null && !boughtServicesBean.isHide_service_detail()) {
                            showServiceDetailsDialog(mPosition,
                                    boughtServicesBean.getService_id(), false,
                                    boughtServicesBean.getService_workshop_id(), 0);
                        }
                    }
                }
            });

        }
    }


    /**
     * Opens the shared service detail sheet, replacing the caller's workshop with any workshop the
     * user picked before. Example: service 42 has default workshop 7; the user picks workshop 9.
     * mServiceStoreID then holds 42 to 9, later openings of service 42 start at 9, and
     * buildSettleData sends 9.
     */
    private void showServiceDetailsDialog(int mPosition,
                                          int serviceId,
                                          boolean isCanClick,
                                          int storeID
            , int different_price) {
        StatisticsUtil.pushEvent(RepairPlanActivityNew.this, StatisticsEventID.BDS0174);
        storeID =
                mServiceStoreID.containsKey(serviceId) ? mServiceStoreID.get(serviceId) : storeID;
        // The fourth argument is always false here; isCanClick decides whether a workshop can be
        // picked in the dialog. The sheet is opened at a 0.8 size factor.
        ServiceDetailUtils.getInstance().showServiceDetailDialog(RepairPlanActivityNew.this,
                serviceId, storeID, false, isCanClick,
                different_price,
                new BottomSheetServiceDetailDialog.CallBack() {
                    @Override
                    public void onCallBack(ServiceDetail serviceDetail) {

                    }

                    @Override
                    public void onSelectCallBack(ServiceWorkshop serviceWorkshop) {
                        // The workshop choice is recorded for the service ID in every case. Prices
                        // are rewritten only when the entry at the same position in mMasterDecides
                        // has the same service ID. Positions from the refund, price-difference or
                        // bought lists index other lists, and this check keeps them from updating
                        // an unrelated entry.
                        if (serviceWorkshop != null) {
                            mServiceStoreID.put(serviceId, serviceWorkshop.getWorkshop_id());
                            if (mMasterDecides.size() > mPosition) {
                                OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean
                                        bean = mMasterDecides.get(mPosition);
                                if (bean != null && bean.getService() != null
                                        && bean.getService().getService_id() == serviceId) {
                                    CuringServicesBean curingServicesBean
                                            = bean.getService();
                                    curingServicesBean.setPrice(serviceWorkshop.getPrice());
                                    curingServicesBean.setOrigin_price(serviceWorkshop.getOrigin_price());
                                    // The fee becomes the chosen workshop's unit price times the
                                    // count. Example: price 60 and count 2 give a fee of 120;
                                    // calculateAmount then adds it.
                                    bean.setFee(serviceWorkshop.getPrice() * bean.getCount());
                                    // Calls the subscriber method directly to refresh both
                                    // adapters and recompute the bottom bar with the new fee.
                                    upDateMasterDecides(new UpDataStorePrice());

                                }
                            }

                        }
                    }
                }, 0.8F);
    }

    /**
     * The response parameter shadows the field of the same name. Fills the not-fixable reason,
     * shows the return address, and in confirm mode shows the send-back button and makes the
     * address section tappable.
     */
    private void setUnFixable(OrderSolutionResponseBean mCurrentSolutionResponseBean,
                              OrderSolutionResponseBean.SolutionBean mSolution) {
        mTextNoRepairSymptomHint.setText(
                !TextUtils.isEmpty(mSolution.getNot_fixable_reason())
                        ? mSolution.getNot_fixable_reason() : "");
        // In the unfixable layout the return address is always rendered, using mAddress if the
        // user chose one.
        setAddress();


        if (mIsCanConfirmSolution) {
            mTextPlanConfir.setText("送回物品");
            mTextPlanConfir.setVisibility(View.VISIBLE);
            mImageEditAddress.setVisibility(View.VISIBLE);
            // Enabling the address section lets taps reach onClick and open the picker; while
            // disabled, a view ignores taps, so view mode cannot change the address.
            mRepairPlanInfoAddress.setEnabled(true);
        } else {
            mImageEditAddress.setVisibility(View.GONE);
            mRepairPlanInfoAddress.setEnabled(false);
        }

    }

    /**
     * Fills brand and category labels, each with an empty-string fallback, and loads the item
     * photo with the brand placeholder. The goods info link appears only when the server allows
     * checking object photos.
     */
    private void setBaseInfo() {
        if (mCurrentSolutionResponseBean.getLuxury_object() != null) {
            OrderLuxuryObjectBean orderLuxuryObjectBean = mCurrentSolutionResponseBean.getLuxury_object();
            String mBrand = !TextUtils.isEmpty(orderLuxuryObjectBean.getBrand_name()) ? orderLuxuryObjectBean.getBrand_name() : "";
            mTextPlanBrand.setText("品牌：" + mBrand);
            String mType = !TextUtils.isEmpty(orderLuxuryObjectBean.getCategory_name()) ? orderLuxuryObjectBean.getCategory_name() : "";
            mTextPlanType.setText("品类：" + mType);
            ImageLoaderUtil.getInstance().displayImageNoDefault(this, R.drawable.ic_home_brand_placeholder, orderLuxuryObjectBean.getImage_url(), mImagePlanePhoto);

            if (mCurrentSolutionResponseBean.isCan_check_object_photos()) {
                mLayoutGoodsInfo.setVisibility(View.VISIBLE);
            } else {
                mLayoutGoodsInfo.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Taps that come too soon after a previous one are dropped by QuickClickUtils before any
     * branch runs, which keeps double taps from confirming or opening screens twice.
     */
    @OnClick({R.id.iv_plan_open_services,
            R.id.repair_plan_info_address, R.id.tv_plan_confirm_pay, R.id.tv_plan_confirm,
            R.id.ll_goods_info, R.id.ll_add_send_address})
    public void onClick(View view) {
        if (!QuickClickUtils.isCanClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_plan_open_services:
                openPriceDiff = !openPriceDiff;
                mImagePlanOpenServices.setImageDrawable(
                        ContextCompat.getDrawable(this,
                                openPriceDiff ? R.drawable.icon_arrow_close :
                                        R.drawable.icon_arrow_open));
                // Safe to call only because the arrow is visible only after boughServices created
                // the adapter.
                boughtServiceAdapter.openList(openPriceDiff);
                break;

            case R.id.ll_add_send_address:
                // Opens the address editor with the current local address, which may be null; the
                // result returns under REQUEST_EDIT_ADDRESS_CODE.
                Intent mEditAddressIntent = new Intent(this, EditAddressActivity.class);
                mEditAddressIntent.putExtra("come_from_confirmorder_edit_flag", true);
                mEditAddressIntent.putExtra("expressAddressesBean", mAddress);
                startActivityForResult(mEditAddressIntent, REQUEST_EDIT_ADDRESS_CODE);
                break;
            case R.id.repair_plan_info_address:
                // Opens the address list in return-data mode; the chosen address comes back under
                // REQUEST_ADDRESS_CODE.
                Intent mIntent = new Intent(this, MyAddressActivity.class);
                mIntent.putExtra("back_data_flag", true);
                startActivityForResult(mIntent, REQUEST_ADDRESS_CODE);
                break;
            case R.id.tv_plan_confirm:
                // && binds tighter than ||, so the test reads: all refund, or no bought service on
                // a fixable item while the plan is fixable. Only fixable plans then show the
                // prompt, and the break inside exits the switch. Example: a fixable plan with
                // nothing selected and nothing bought prompts first; an unfixable plan always
                // confirms at once.
                if (isAllRefundServices() || !isAvailable && isFixable) {
                    if (isFixable) {
                        showDeleteAddRessPopupWindow(view);
                        break;
                    }
                }
                confirmPlan();
                break;
            case R.id.tv_plan_confirm_pay:
                // The pay button confirms directly. The payment window only appears after the
                // server accepts the settlement.
                confirmPlan();
                break;
            case R.id.ll_goods_info:
                toGoodInforDetais();
                break;
        }
    }


    private void toGoodInforDetais() {
        // The goods info screen opens only with a known order ID, typed as a restore order.
        if (null != mOrderID) {
            Intent intent = new Intent(this, GoodsInforActivity.class);
            intent.putExtra(GoodsInforActivity.ORDER_ID, mOrderID);
            intent.putExtra(GoodsInforActivity.ORDER_TYPE, OrderType.RESTORE.value());
            startActivity(intent);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ADDRESS_CODE) {
                // A returned address is shown right away and used by confirmPlan. When the picker
                // returns no data, the whole plan reloads with a dialog, which also clears
                // mAddress.
                if (data != null) {
                    mAddress = (ExpressAddressesBean) data.getSerializableExtra("expressAddressesBean");
                    setAddress();
                }else {
                    getData(true);
                }

            } else if (requestCode == REQUEST_EDIT_ADDRESS_CODE) {
                // An editor result without data is ignored, so the current address stays as it
                // was.
                if (data != null) {
                    mAddress = (ExpressAddressesBean) data.getSerializableExtra("expressAddressesBean");
                    setAddress();
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default bus on teardown, so the two @Subscribe
        // methods stop receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSelectMasterService(RepairPlanEvent mEvent) {
        if (mEvent != null && mEvent.servicesBean != null) {
            if (mEvent.isAdd) {
                mSelectService.put(mEvent.servicesBean.getSolution_item_service_id(), mEvent.servicesBean);
            } else {
                if (mSelectService.containsKey(mEvent.servicesBean.getSolution_item_service_id())) {
                    mSelectService.remove(mEvent.servicesBean.getSolution_item_service_id());
                }
            }
            // The bottom bar must be recomputed because adding a first service, or removing the
            // last one, switches between the pay bar and the single button.
            setBottomButton();
            if (mMasterDecideAdapter != null) {
                mMasterDecideAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Adds one settlement entry for a service that is not already bought; bought services are
     * never sent again. The workshop comes from the user's pick when present, otherwise from the
     * service's default. The service ID falls back to 0 when no detail exists.
     */
    private void buildSettleData(OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean mService) {
        if (mService != null && !mService.isBought()) {
            CuringServicesBean curingServicesBean = mService.getService();
            SolutionService mSettile = new SolutionService();
            mSettile.setSolution_part_item_service_id(mService.getSolution_item_service_id());
            mSettile.setSolution_service_id(curingServicesBean != null ? curingServicesBean.getService_id() : 0);
            if (curingServicesBean != null) {
                if (mServiceStoreID.containsKey(curingServicesBean.getService_id())) {
                    mSettile.setService_workshop_id(mServiceStoreID.get(curingServicesBean.getService_id()));
                } else {
                    mSettile.setService_workshop_id(curingServicesBean.getDefault_service_workshop_id());
                }

            }

            mSettleService.add(mSettile);
        }
    }


    /**
     * Builds the settlement from all price-difference services plus all selected services, then
     * posts it with the address ID and the displayed solution version. If anything was charged,
     * the reply opens the payment window; otherwise it goes straight to the success screen.
     */
    public void confirmPlan() {
        int mSolutionVersion = 0;
        int mAddressId = 0;
        mSettleService.clear();
        for (int i = 0; i < mPriceDiff.size(); i++) {
            buildSettleData(mPriceDiff.get(i));
        }
        Iterator iterator = mSelectService.keySet().iterator();

        while (iterator.hasNext()) {
            int key = (int) iterator.next();
            buildSettleData(mSelectService.get(key));
        }
        if (mCurrentSolutionResponseBean != null
                && mCurrentSolutionResponseBean.getSolution() != null) {
            // Sends the version of the plan being shown; it stays 0 when no solution is loaded.
            mSolutionVersion = mCurrentSolutionResponseBean.getSolution().getSolution_version();
        }

        // Follows the same precedence as setAddress, but a missing receive_address yields 0 rather
        // than a crash, and an ID of 0 is sent as is.
        if (mAddress != null) {
            mAddressId = mAddress.getAddress_id();
        } else {
            mAddressId = mCurrentSolutionResponseBean != null
                    && mCurrentSolutionResponseBean.getReceive_address() != null
                    ? mCurrentSolutionResponseBean.getReceive_address().getAddress_id() : 0;
        }
        new APIJob<SubmitWashOrderRespBean>(
                APIHelper.getConfirmSolutionParams(mOrderID, mSettleService, mAddressId, mSolutionVersion))
                .whenCompleted(new Action1<SubmitWashOrderRespBean>() {
                    @Override
                    public void call(SubmitWashOrderRespBean mRespBean) {
                        // Uses the same charged test as setBottomButton, so the screen that
                        // follows matches the button the user tapped.
                        if (mPriceDiff.size() > 0 || mSelectService.size() > 0) {
                            showPayWindow(mRespBean);
                        } else {
                            toJumpConfirmPaySuccessActivity(mRespBean);
                        }
                    }
                }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                showSolutionUpDate(throwable);
            }
        }).execute();
    }

    private void showSolutionUpDate(Throwable throwable) {
        // Only an APIException with code 1080 shows a dialog here. Its button reloads the plan
        // with a loading dialog, and every other error is shown as a toast.
        if (throwable instanceof APIException) {
            APIException exception = (APIException) throwable;
            int mCode = exception.getError().getCode();
            exception.getError().getDetail();
            if (mCode == 1080) {
                new CommonWindow.WindowParams()
                        .context(this).focusable(false).outsideTouchable(false)
                        .parent(mScrollViewContainer).title(exception.getError().getDetail())
                        .rightButton("确定", R.color.white).rightClick(new CommonWindow.BtnClickInterface() {
                    @Override
                    public void onclick(View view) {
                        getData(true);
                    }
                }).build().showPopupWindow();
            } else {
                mIndepentUI.showError(throwable);
            }
        } else {
            mIndepentUI.showError(throwable);
        }
    }

    /**
     * Creates a fresh payment sheet for this response and shows it through the fragment manager.
     * It gets this activity class, the shared UI handler and the loading dialog, plus a hint with
     * the estimated days.
     */
    private void showPayWindow(SubmitWashOrderRespBean mRespBean) {
        mPaymentWindow = new PaymentPopupWindow();
        mPaymentWindow.initData(mScrollViewContainer,
                mRespBean, RepairPlanActivityNew.class, mIndepentUI, mLoadingDialog
        );
        mPaymentWindow.show(getSupportFragmentManager(), "payment");

        // The hint is set after show, filling the estimate-days placeholder from the confirm
        // response.
        mPaymentWindow.setHintText(String.format(getString(R.string.success_confirm_pay_hint),
                mRespBean.getEstimate_days()));
    }


    /**
     * Opens the success screen tagged as a repair-plan confirmation, then finishes so back
     * navigation does not return to a confirmed plan.
     */
    private void toJumpConfirmPaySuccessActivity(SubmitWashOrderRespBean
                                                         mRespBean) {
        Intent mIntent = new Intent(this, ConfirmPaySuccessActivity.class);
        mIntent.putExtra("pciture_confirm_type", ConfirmType.REPAIR_PLAN.ordinal());
        // This local shadows the field and is read from the stored response. A repair with a real
        // service gets the estimated-days hint; a full refund or an unfixable plan gets the return
        // hint.
        boolean isFixable = mCurrentSolutionResponseBean.getSolution().isFixable();
        if (!isAllRefundServices() && isFixable) {
            mIntent.putExtra("success_info_hint", String.format(getString(R.string.success_confirm_pay_hint),
                    mRespBean.getEstimate_days()));
        } else {
            // The three-day phrase is wrapped in an HTML font tag with a fixed colour before it is
            // inserted into the return hint.
            mIntent.putExtra("success_info_hint", String.format(getString(R.string.success_confirm_is_all_refound_hint),
                    String.format("<font color='#F19722'>%s</font>", getString(R.string.success_confirm_three_day_hint))));
        }
        startActivity(mIntent);
        finish();
    }

    /**
     * Returns true as soon as any fixable item has a bought service, and false when the response,
     * solution or parts list is missing. The item and service lists inside each part are assumed
     * non-null.
     */
    public boolean isAvaiableCraftWork(OrderSolutionResponseBean responseBean) {
        if (responseBean == null || responseBean.getSolution() == null
                || responseBean.getSolution().getSolution_parts() == null) {
            return false;
        }

        for (int i = 0; i < responseBean.getSolution().getSolution_parts().size(); i++) {
            OrderSolutionResponseBean.SolutionBean.SolutionPartsBean partsBean = responseBean.getSolution().getSolution_parts().get(i);
            for (int j = 0; j < partsBean.getSolution_part_items().size(); j++) {
                OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean itemsBean = partsBean.getSolution_part_items().get(j);
                if (itemsBean.isFixable()) { //可以修理
                    List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean> servicesBeans = itemsBean.getServices();
                    for (int k = 0; k < servicesBeans.size(); k++) {
                        if (servicesBeans.get(k).isBought()) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Shows a confirmation popup anchored to the tapped button; only its right button proceeds, by
     * calling confirmPlan.
     */
    public void showDeleteAddRessPopupWindow(View view) {
        CommonWindow window;
        CommonWindow.WindowParams windowParams = new CommonWindow.WindowParams()
                .context(this)
                .focusable(true)
                .outsideTouchable(true)
                .parent(view)
                .title(getString(R.string.repair_report_craftwork))
                .leftButton(getString(R.string.repair_report_no), R.color.bwg_333333)
                .rightButton(getString(R.string.repair_report_yes), R.color.white)
                .rightClick(new CommonWindow.BtnClickInterface() {
                    @Override
                    public void onclick(View view) {
                        confirmPlan();
                    }
                });

        window = windowParams.build();
        window.showPopupWindow();
    }

    /**
     * True only when no item in the plan is selected and no service anywhere is bought; a plan
     * with no parts also yields true. Example: two items, none selected, one of them with a bought
     * service, gives false. Needs a loaded response with a solution.
     */
    public boolean isAllRefundServices() {
        List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean> partsBeanList = mCurrentSolutionResponseBean.getSolution().getSolution_parts();
        for (int i = 0; partsBeanList != null && i < partsBeanList.size(); i++) {
            OrderSolutionResponseBean.SolutionBean.SolutionPartsBean partsBean = partsBeanList.get(i);
            List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean> itemsBeanList = partsBean.getSolution_part_items();
            for (int j = 0; itemsBeanList != null && j < itemsBeanList.size(); j++) {
                OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean itemsBean = itemsBeanList.get(j);
                if (itemsBean.isSelected()) {
                    return false;
                }
                List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean> servicesBeanList = itemsBean.getServices();

                for (int k = 0; servicesBeanList != null && k < servicesBeanList.size(); k++) {
                    if (servicesBeanList.get(k).isBought()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mPaymentWindow != null) {
            mPaymentWindow.getUserBalanceJob();
        }
    }

    @Subscribe
    public void upDateMasterDecides(UpDataStorePrice mData) {

        if (mMasterDecideAdapter != null) {
            mMasterDecideAdapter.notifyDataSetChanged();
            mMasterSymptomAnalysisAdapter.notifyDataSetChanged();
        }
        setBottomButton();
    }
}
