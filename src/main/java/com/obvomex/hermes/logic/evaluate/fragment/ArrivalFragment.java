/*
 * Lets the user choose a shop and a drop-off day for bringing an item in person, then submits the
 * pending consignment order with that choice. initData reads the order and optional brand info
 * from the host activity's intent and starts loading the shop list. The first shop in that list
 * becomes the default selection and fills the day picker created in initView. The shop popup, the
 * call dialog and the picker all update the shared fields mCurrentSelectShop,
 * mCurrentSelectShopTime, mSelectTimePosition and isHasSelectTime. immediateOrder reads those
 * fields to build the shop delivery info and open the success page.
 */
package com.obvomex.hermes.logic.evaluate.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.TimeUtils;
import cn.buding.common.widget.MyToast;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseLazyFragment;
import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.consignment.ExpressSuccessActivity;
import com.obvomex.hermes.logic.consignment.model.CommitConsignmenInfoBean;
import com.obvomex.hermes.logic.consignment.model.SaleExpressType;
import com.obvomex.hermes.logic.consignment.model.SaleShop;
import com.obvomex.hermes.logic.consignment.model.SaleShopsRespBean;
import com.obvomex.hermes.logic.consignment.model.SuccessPageType;
import com.obvomex.hermes.logic.evaluate.adapter.ShopLocationAdapter;
import com.obvomex.hermes.logic.evaluate.model.ExpressShopInfo;
import com.obvomex.hermes.logic.mine.recharge.model.PreBill;
import com.obvomex.hermes.logic.order.WebViewActivity;
import com.obvomex.hermes.logic.order.model.SaleExpressInfo;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.utils.CallUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.SelectShopTimeUtils;
import com.obvomex.hermes.widget.dialog.CommonDialog;
import com.obvomex.hermes.widget.popupwindow.SelectShopPopupWindow;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ArrivalFragment extends BaseLazyFragment implements ShopLocationAdapter.OnCallClickListener, OnItemClickListener {

    private static final String TAG = "ArrivalFragment";

    @BindView(R.id.sv_arrival_shop)
    NestedScrollView mScrollView;
    @BindView(R.id.btn_self_delivery_order)
    Button mBtnSelfDeliveryOrder;
    @BindView(R.id.cb_arrival_user_agreement)
    CheckBox mCbUserAgreement;
    @BindView(R.id.tv_location_shop_call)
    TextView mTvLocalShopCall;
    @BindView(R.id.tv_location_shop_detail)
    TextView mTvLocalShopDetail;
    @BindView(R.id.tv_location_shop_name)
    TextView mTvLocalShopName;
    @BindView(R.id.tv_location_shop_time)
    TextView mTvLocalShopTime;
    @BindView(R.id.tv_self_delivery_time)
    TextView mTvSelfDeliveryTime;
    @BindView(R.id.iv_self_delivery_time_hint)
    ImageView mIvSelfDeliveryTimeHint;
    @BindView(R.id.tv_self_delivery_hint)
    TextView mTvSelfDeliveryHint;
    @BindView(R.id.tv_self_delivery_condition_hint)
    TextView mTvSelfDeliveryConditionHint;
    @BindView(R.id.ll_arrival_agreement)
    LinearLayout mLlArrivalAgreement;
    @BindView(R.id.ll_confirm_order_shop_info)
    LinearLayout mLlOrderShopInfo;
    @BindView(R.id.iv_location_shop_enter_hint)
    ImageView mIvShopEnterHint;
    @BindView(R.id.rl_arrival_shop_info_container)
    RelativeLayout mRlArrivalShopInfoContainer;
    @BindView(R.id.iv_arrival_shop_photo)
    ImageView mIvArrivalShopPhoto;
    @BindView(R.id.tv_arrival_shop_brand)
    TextView mTvArrivalShopBrand;
    @BindView(R.id.tv_arrival_shop_catgory)
    TextView mTvArrivalShopCategory;


    /**
     * Set in onAttach by casting the host context. It is used for intents, toasts, dialogs and
     * permission requests, so the host must be an Activity.
     */
    private Activity mActivity;
    /**
     * Indexes both mCurrentSelectShopTime and the current shop's send days, which line up because
     * the labels are built in the same order. It stays -1 until the picker reports a choice.
     */
    private int mSelectTimePosition = -1;
    /**
     * Becomes true only when the picker confirms a day. initShopView clears it each time a shop is
     * shown, so switching shops forces a new day choice before ordering.
     */
    private boolean isHasSelectTime = false;

    private SaleShop mCurrentSelectShop;
    /**
     * One display label per send day of the current shop, in the same order. The picker and the
     * selected-time text both read from it.
     */
    private List<String> mCurrentSelectShopTime;
    private SelectShopTimeUtils mSelectShopTimeUtils;
    /**
     * The latest shop list response. The shop popup and initShopView's shop-count check read it,
     * and the popup stays closed while it is null or empty.
     */
    private SaleShopsRespBean mCurrSaleShopsRespBean;
    /**
     * The order being built, taken from the intent. immediateOrder attaches the delivery info to
     * it and submits it.
     */
    private CommitConsignmenInfoBean mConsignmenInfoBean;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    public static ArrivalFragment newInstance() {
        return new ArrivalFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_arrival;
    }

    @Override
    protected void initData() {
        mTvSelfDeliveryHint.setText(RemoteConfig.getInstance().getConfig().getSend_shop_summary());
        // The launching screen must put the pending order under this key, because immediateOrder
        // fills and submits it.
        mConsignmenInfoBean = (CommitConsignmenInfoBean) mActivity.getIntent().getSerializableExtra("submit_consignment_request_info");
        ExpressShopInfo shopInfo = (ExpressShopInfo) mActivity.getIntent().getSerializableExtra("express_shop_info");
        // The shop list loads whether or not brand info is present. The brand card is filled right
        // away, while the shop list arrives asynchronously.
        getShopLocation();
        if (shopInfo != null) {
            initShopInfoView(shopInfo);
        }

    }

    private void initShopInfoView(ExpressShopInfo shopInfo) {
        if (shopInfo == null) {
            return;
        }
        String shopPhoto = shopInfo.getPhoto();
        String shopBrand = shopInfo.getChinessName();
        String shopName = shopInfo.getBrandName();
        String shopCategory = shopInfo.getCategoryName();
        // The brand card appears only when a photo URL is present; otherwise the whole container
        // is hidden, even if a name and category exist. The label joins getBrandName and
        // getChinessName in that order, separated by a space.
        if (!TextUtils.isEmpty(shopPhoto)) {
            mRlArrivalShopInfoContainer.setVisibility(View.VISIBLE);
            ImageLoaderUtil.getInstance().displayImage(mActivity, R.drawable.icon_placeholder, shopPhoto, mIvArrivalShopPhoto);
            mTvArrivalShopBrand.setText(shopName + " " + shopBrand);
            mTvArrivalShopCategory.setText(shopCategory);
        } else {
            mRlArrivalShopInfoContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        // The scroll view is registered with the base class's loading handling. getShopLocation
        // later switches it by calling mBasePageManager.showContent or showError.
        initLoadView(mScrollView);
        // The order button stays hidden until the shop list loads successfully.
        mBtnSelfDeliveryOrder.setVisibility(View.GONE);
        mLlOrderShopInfo.setVisibility(View.VISIBLE);
        String hintCondition = RemoteConfig.getInstance().getConfig().getSale_confirm_receive_address_summary();
        mTvSelfDeliveryConditionHint.setText(hintCondition);

        mSelectShopTimeUtils = new SelectShopTimeUtils();
        String title = getResources().getString(R.string.choose_arrival_title);
        String cancel = getResources().getString(R.string.choose_arrival_cancel);
        String confirm = getResources().getString(R.string.choose_arrival_confirm);

        // The callback uses only the first option index and looks it up in mCurrentSelectShopTime.
        // That works because both shop-change paths pass that same list to the picker with
        // setData.
        mSelectShopTimeUtils.initPickView(mActivity, cancel, title, confirm, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mTvSelfDeliveryTime.setTextColor(getResources().getColor(R.color.color_f19722));
                mTvSelfDeliveryTime.setText(mCurrentSelectShopTime.get(options1));
                mSelectTimePosition = options1;
                isHasSelectTime = true;
            }
        });
    }

    @OnClick({R.id.tv_self_delivery_time, R.id.btn_self_delivery_order, R.id.tv_arrival_user_agreement,
            R.id.ll_confirm_order_shop_info, R.id.ll_location_shop_call, R.id.iv_self_delivery_time_hint})
    public void onClick(View view) {
        // One handler serves every bound view. The time hint icon and the time text both open the
        // day picker.
        switch (view.getId()) {
            case R.id.btn_self_delivery_order:
                StatisticsUtil.pushEvent(mActivity, StatisticsEventID.BDS0101);
                immediateOrder();
                break;
            case R.id.iv_self_delivery_time_hint:
            case R.id.tv_self_delivery_time:
                mSelectShopTimeUtils.showCustomOptionPicker();
                break;
            case R.id.ll_confirm_order_shop_info:
                // With no loaded shops there is nothing to choose from, so the tap is ignored.
                if (mCurrSaleShopsRespBean == null || mCurrSaleShopsRespBean.getSale_shops() == null
                        || mCurrSaleShopsRespBean.getSale_shops().isEmpty()) {
                    return;
                }
                SelectShopPopupWindow shopPopupWindow = new SelectShopPopupWindow(mActivity);
                //判断当前选中的门店
                if (mCurrentSelectShop == null) {
                    // With no current shop, the first entry is flagged, matching the default the
                    // loader would pick.
                    mCurrSaleShopsRespBean.getSale_shops().get(0).setSelected(true);
                } else {
                    // Otherwise, each shop's flag is set by comparing its id with the current
                    // shop's id, so the popup highlights the shop in mCurrentSelectShop.
                    for (int i = 0; i < mCurrSaleShopsRespBean.getSale_shops().size(); i++) {
                        SaleShop shop = mCurrSaleShopsRespBean.getSale_shops().get(i);
                        if (shop.getShop_id().equals(mCurrentSelectShop.getShop_id())) {
                            shop.setSelected(true);
                        } else {
                            shop.setSelected(false);
                        }
                    }
                }
                shopPopupWindow.updateData(mCurrSaleShopsRespBean);
                shopPopupWindow.showAtLocation(mBtnSelfDeliveryOrder, Gravity.BOTTOM, 0, 0);
                shopPopupWindow.setOnSelectClickListener(new SelectShopPopupWindow.SelectShopClickListener() {
                    @Override
                    public void onSelectClickListener(SaleShop selectedShop) {
                        // 首先需要修改门店信息
                        initShopView(selectedShop);
                        // The day labels are rebuilt and given to the picker so its indexes match
                        // the new shop's send days. mSelectTimePosition keeps its old value, but
                        // initShopView has just cleared isHasSelectTime, so ordering waits for a
                        // fresh pick.
                        mCurrentSelectShopTime = dealWithDataToStr(selectedShop);
                        mSelectShopTimeUtils.setData(mCurrentSelectShopTime);
                        mCurrentSelectShop = selectedShop;
                    }
                });
                break;
            case R.id.ll_location_shop_call:
                // A call needs the selected shop's phone number, so the tap does nothing before a
                // shop exists.
                if (mCurrentSelectShop == null){
                    return;
                }
                // Confirming closes the dialog, then requests the phone-call runtime permission.
                // The call starts only once that permission is granted.
                final CommonDialog commonDialog = new CommonDialog();
                commonDialog.setShowImage(true).setImageDrawable(R.drawable.ic_tel).setCancelText("取消").setConfirmText("立即拨打")
                        .setTextDec(mCurrentSelectShop.getPhone())
                        .setOnConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commonDialog.dismiss();
                                AndPermission.with(mActivity)
                                        .runtime()
                                        .permission(Manifest.permission.CALL_PHONE)
                                        .onGranted(permissions -> CallUtils.startCall(mActivity, mCurrentSelectShop.getPhone()))
                                        .onDenied(permissions -> {

                                        })
                                        .start();
                            }
                        });
                commonDialog.show(getFragmentManager(), "call_dialog");
                break;
            case R.id.tv_arrival_user_agreement:
                // Opens the user agreement in the in-app web view, passing its address under the
                // extra_url key.
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("extra_url", "https://u.shop.example/1H");
                startActivity(intent);
                break;
        }
    }

    public void getShopLocation() {
        // Fetches the shop list. On success, the content, order button and agreement row appear.
        // On failure, the error page shows and both the button and the agreement row stay hidden.
        APIJob<SaleShopsRespBean> apiJob = new APIJob<>(APIHelper.getSaleShops(false));
        apiJob.whenCompleted(new Action1<SaleShopsRespBean>() {
            @Override
            public void call(SaleShopsRespBean shopsRespBean) {
                // The response is stored before initShopView runs so that its shop-count check
                // sees the new list.
                mCurrSaleShopsRespBean = shopsRespBean;
                List<SaleShop> shops = shopsRespBean.getSale_shops();
                // With an empty list, no shop is selected, yet the order button still shows.
                // Tapping it stops at the day check, because isHasSelectTime is still false.
                if (shops.size() > 0) {
                    SaleShop shop = shops.get(0);
                    initShopView(shop);
                    mCurrentSelectShopTime = dealWithDataToStr(shop);
                    mSelectShopTimeUtils.setData(mCurrentSelectShopTime);
                    mCurrentSelectShop = shop;
                }
                mBasePageManager.showContent();
                mBtnSelfDeliveryOrder.setVisibility(View.VISIBLE);
                mLlArrivalAgreement.setVisibility(View.VISIBLE);
            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mBasePageManager.showError();
                mBtnSelfDeliveryOrder.setVisibility(View.GONE);
                mLlArrivalAgreement.setVisibility(View.GONE);
            }
        }).execute();
    }

    /**
     * 初始化门店信息
     *
     * @param selectedShop
     */
    private void initShopView(SaleShop selectedShop) {
        // Any earlier day choice belonged to the previous shop, so it is cleared and the time text
        // returns to the prompt text and color.
        isHasSelectTime = false;
        mTvSelfDeliveryTime.setTextColor(getResources().getColor(R.color.color_d12920));
        mTvSelfDeliveryTime.setText(getResources().getString(R.string.arrival_shop_choose_time_hint));
        mTvLocalShopName.setText(selectedShop.getName());
        mTvLocalShopDetail.setText(selectedShop.getAddress());
        mTvLocalShopTime.setText("营业时间：" + selectedShop.getOpening_time());
        mTvLocalShopCall.setText("联系电话：" + selectedShop.getPhone());
        //如果只有一家门店，则不展现右上角的角标
        if (mCurrSaleShopsRespBean == null || mCurrSaleShopsRespBean.getSale_shops() == null || mCurrSaleShopsRespBean.getSale_shops().size() <= 1) {
            // With fewer than two shops, the row also becomes unclickable, so the selection popup
            // can open only when there is a choice.
            mIvShopEnterHint.setVisibility(View.GONE);
            mLlOrderShopInfo.setClickable(false);
        } else {
            mIvShopEnterHint.setVisibility(View.VISIBLE);
            mLlOrderShopInfo.setClickable(true);
        }
    }

    /**
     * 处理时间字符串
     *
     * @param shopTypeBean
     */
    private List<String> dealWithDataToStr(SaleShop shopTypeBean) {
        List<String> timeList = new ArrayList<>();
        List<Integer> sendtimes = shopTypeBean.getSend_days();
        for (int i = 0; i < sendtimes.size(); i++) {
            // Each send day is a timestamp in seconds, multiplied by 1000L so the product is a
            // long in milliseconds. For example, 1700000000 * 1000 overflows int but fits a long.
            // The label is the weekday text, a space, then the month and day.
            String dateStr = TimeUtils.timeToStr("MM月dd日", sendtimes.get(i) * 1000L);
            String dayOfWeek = TimeUtils.getWeekDayStr(sendtimes.get(i) * 1000L, true);
            timeList.add(dayOfWeek + " " + dateStr);
        }
        return timeList;
    }

    @Override
    public void onCallClick(View view, SaleShop shop) {
        // This is the same call flow as the shop call row, but for the shop the adapter passes in.
        // Views other than the call row are ignored.
        if (view.getId() == R.id.ll_location_shop_call) {
            final CommonDialog commonDialog = new CommonDialog();
            commonDialog.setShowImage(true).setImageDrawable(R.drawable.ic_tel).setCancelText("取消").setConfirmText("立即拨打")
                    .setTextDec(shop.getPhone())
                    .setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commonDialog.dismiss();
                            AndPermission.with(mActivity)
                                    .runtime()
                                    .permission(Manifest.permission.CALL_PHONE)
                                    .onGranted(permissions -> CallUtils.startCall(getActivity(), shop.getPhone()))
                                    .onDenied(permissions -> {

                                    })
                                    .start();
                        }
                    });
            commonDialog.show(getFragmentManager(), "call_dialog");
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    public void immediateOrder() {
        // The checks run in order: first a chosen day, then the agreement checkbox. Each failed
        // check shows a toast and returns before any request is made.
        if (!isHasSelectTime) {
            MyToast.makeText(mActivity, getResources().getString(R.string.choose_arrival_time_hint)).show();
            return;
        }
        //选择了门店，但是没有点击协议，弹窗提示
        if (!mCbUserAgreement.isChecked()) {
            MyToast.makeText(mActivity, getResources().getString(R.string.express_arrival_user_agreement)).show();
            return;
        }
        SaleExpressInfo saleExpressInfo = new SaleExpressInfo();
        saleExpressInfo.setSale_express_type(SaleExpressType.SHOP.value());
        if (mCurrentSelectShop!=null){
            // The shop id is parsed from its string form, so a non-numeric id throws
            // NumberFormatException.
            saleExpressInfo.setSale_shop_id(Integer.parseInt(mCurrentSelectShop.getShop_id()));
            // This stores the raw seconds value of the picked send day, not its label. The index
            // is valid because isHasSelectTime is true only after a pick for the current shop.
            saleExpressInfo.setSale_shop_send_time(mCurrentSelectShop.getSend_days().get(mSelectTimePosition));
        }
        mConsignmenInfoBean.setSend_express_info(saleExpressInfo);

        APIJob<PreBill> apiJob = new APIJob<>(APIHelper.submitConsignmentOrder(mConsignmenInfoBean));
        // The job is given the fragment's UI handle, and mLoadingDialog is attached through its UI
        // config for the duration of the request.
        apiJob.registerUI(mIndepentUI);
        apiJob.getUIConfig().setDialog(mLoadingDialog);
        apiJob.whenCompleted(new Action1<PreBill>() {
            @Override
            public void call(PreBill bill) {
                // A success page opens only when the response has no prebill id. The picked day
                // label is wrapped in a colored font tag and inserted into the success text. The
                // page type depends on whether the order is a sale or a valuation, and other order
                // types open nothing here.
                if (TextUtils.isEmpty(bill.getPrebill_id())) {
                    String arrivalTime = mTvSelfDeliveryTime.getText().toString().trim();
                    if (mConsignmenInfoBean.getOrderType() == OrderType.SALE.value()) {
                        Intent intent = new Intent(mActivity, ExpressSuccessActivity.class);
                        String html = String.format(getResources().getString(R.string.arrival_order_success_hint),
                                String.format("<font color='#F19722'>%s</font>", arrivalTime));
                        intent.putExtra("express_success_desc", html);
                        intent.putExtra("page_type", SuccessPageType.SALE_SELF);
                        startActivity(intent);
                    } else if (mConsignmenInfoBean.getOrderType() == OrderType.VALUATION.value()) {
                        Intent intent = new Intent(mActivity, ExpressSuccessActivity.class);
                        String html = String.format(getResources().getString(R.string.arrival_order_success_hint),
                                String.format("<font color='#F19722'>%s</font>", arrivalTime));
                        intent.putExtra("express_success_desc", html);
                        intent.putExtra("page_type", SuccessPageType.VALUATION_SELF);
                        startActivity(intent);
                    }
                }
            }
        }).whenError(
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                }
        ).execute();
    }
}
