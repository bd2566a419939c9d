/*
 * Lets a user rebook the courier pickup for an existing order. It reads the booking type and order
 * id from the launch Intent, then loads the address book, the bookable time slots and the order's
 * current booking together in one JobSet. The chosen address and slot are kept in mAddressesBean
 * and mSelectExPressSendTime, with isHasSelectAddress and isHasSelectTime recording whether each
 * is usable. Load callbacks, the time dialog and returns from the address screens all update that
 * state. immediateOrder checks both flags and then submits the request, posts an event and closes
 * the screen.
 */
package com.obvomex.hermes.logic.evaluate.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.collection.PersistList;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.rx.JobResult;
import cn.buding.common.rx.JobSet;
import cn.buding.common.util.TimeUtils;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.consignment.dialog.ChooseTimeDialog;
import com.obvomex.hermes.logic.evaluate.model.ReOrderExpressBean;
import com.obvomex.hermes.logic.mine.address.EditAddressActivity;
import com.obvomex.hermes.logic.mine.address.MyAddressActivity;
import com.obvomex.hermes.logic.mine.address.MyAddressListBean;
import com.obvomex.hermes.logic.mine.address.model.ExpressAddressesBean;
import com.obvomex.hermes.logic.model.ReOrderExpressEvent;
import com.obvomex.hermes.logic.order.model.ExpressSaleRequest;
import com.obvomex.hermes.logic.order.model.ExpressSendTime;
import com.obvomex.hermes.logic.order.model.ExpressSendTimeRespbean;
import com.obvomex.hermes.logic.order.model.ReExpressType;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import okhttp3.Response;

import rx.functions.Action1;

public class ReExpressAcrivity extends BaseActivity {


    /**
     * Contact name, phone and full address text. Every path that changes the chosen address
     * rewrites these views: the address-book load, the booking load and both address-screen
     * results.
     */
    @BindView(R.id.tv_sf_delivery_picker_name)
    TextView mTvSfDeliveryPickerName;
    @BindView(R.id.tv_sf_delivery_picker_phone)
    TextView mTvSfDeliveryPickPhone;
    @BindView(R.id.tv_sf_delivery_picker_detail_address)
    TextView mTvSfDeliveryDetailAddress;

    @BindView(R.id.tv_sf_delivery_time)
    TextView mTvSfDeliveryTime;

    /**
     * Exactly one of these two containers is shown at a time. The edit container means an address
     * is chosen, and tapping it opens the address list. The add container means there is none, and
     * tapping it opens the new-address form.
     */
    @BindView(R.id.rl_sf_delivery_edit_address_container)
    RelativeLayout mRlEditAddressContainer;
    @BindView(R.id.rl_sf_add_pick_address_container)
    RelativeLayout mRlAddPickAddressContainer;
    @BindView(R.id.btn_sf_delivery_order)
    Button mBtnSfDeliveryOrder;
    @BindView(R.id.tv_sf_delivery_condition_hint)
    TextView mTvSfDeliveryConditionHint;
    @BindView(R.id.tv_top_hint)
    TextView mTvSfTopDeliveryHint;
    /**
     * Registered with initLoadView, so mBasePageManager switches this area between the loading,
     * content and error states.
     */
    @BindView(R.id.sv_sf_delivery)
    ScrollView mSvSfDelivery;
    /**
     * Holds the order button. initView hides it, and only a successful time-slot load shows it, so
     * an order cannot be placed before slots are known.
     */
    @BindView(R.id.rl_sf_delivery_bottom_container)
    RelativeLayout mRSfDeliveryBottomContainer;

    /**
     * Slot sent on submit. The booking load sets it to the booked slot, and a dialog pick replaces
     * it with a fresh copy.
     */
    private ExpressSendTime mSelectExPressSendTime;
    /**
     * Bookable days and intervals from the server. It stays null until the time job succeeds, and
     * both the time dialog and default slot marking skip work while it is null.
     */
    private ExpressSendTimeRespbean mSendTimeRespbean;
    // 地址
    private ExpressAddressesBean mAddressesBean = new ExpressAddressesBean();
    //订单编号
    private String mOrderId;
    /**
     * The booking as loaded from the server. Only its user remark is reused on submit.
     */
    private ReOrderExpressBean mOrderExpressBean;
    /**
     * The booking load sets this to true, and the time dialog sets it from its isHasSelect flag.
     * immediateOrder refuses to submit while it is false.
     */
    private boolean isHasSelectTime = false;
    /**
     * Only the address-book load and address-screen results set this. The booking load fills the
     * address views but does not touch it.
     */
    private boolean isHasSelectAddress = false;
    private static final String TAG = "ReOrderFragment";
    //预约类型，ReExpressType 的序号
    private int mType;
    /**
     * Intent extra keys for the booking type ordinal and the order id, written by
     * tojumpReExpressPage and read in initData.
     */
    public static String SALETYPE = "sale_type";
    public static String ORDERID = "order_id";
    @BindView(R.id.line_middle_in_protect)
    View protectLine;
    /**
     * Request codes that onActivityResult uses to tell the add-address form from the address
     * picker.
     */
    public static final int REQUEST_ADD_ADDRESS_CODE = 20001;
    public static final int REQUEST_SELECT_ADDRESS_CODE = 20002;
    @BindView(R.id.tv_protect_price)
    TextView mTvProtectPrice;
    @BindView(R.id.tv_protect_pay)
    TextView mTvProtectPay;
    @BindView(R.id.cl_protect_info)
    ConstraintLayout clProtectInfo;

    @Override
    protected int getContentView() {
        return R.layout.fragment_re_order;
    }

    @Override
    protected void initData() {
        //平台接口配置
        mTvSfTopDeliveryHint.setText(RemoteConfig.getInstance().getConfig().getExpress_summary());
        String mInfoContent = RemoteConfig.getInstance().getConfig().getSale_confirm_receive_address_summary();
        mTvSfDeliveryConditionHint.setText(mInfoContent);

        //预约类型
        mType = getIntent().getIntExtra(SALETYPE, ReExpressType.RESTORE.ordinal());
        //订单编号
        mOrderId = getIntent().getStringExtra(ORDERID);
        //获取地址簿
        APIJob getAddRess = getAddRess();
        //获取预约时间段
        APIJob getAvailableTime = getAvailableTime();
        //获取预约信息
        APIJob getExPressInfo = getExPressInfo(mOrderId, mType);

        // The jobs are added as address book, time slots, booking info. setDefauleSelectTime can
        // mark a slot only if the time job has already stored mSendTimeRespbean when the booking
        // info arrives.
        JobSet jobSet = new JobSet();
        jobSet.add(getAddRess);
        jobSet.add(getAvailableTime);
        jobSet.add(getExPressInfo);
        jobSet.order("(A>B>C)");
        // The lifecycle callback only logs the collected job results. Each job's own callbacks
        // update the UI.
        jobSet.lifecycle(new Action1<PersistList<JobResult>>() {
                    @Override
                    public void call(PersistList<JobResult> persistList) {
                        Log.d(TAG, "call: " + persistList);
                    }
                }).execute();
    }

    /**
     * Builds, without executing, the job that loads the order's current booking. On success it
     * fills the views, marks the booked slot in the loaded slot list and shows the content page.
     * On failure it shows the error page.
     */
    private APIJob getExPressInfo(String orSertOrderId, int type) {
        APIJob getExPressInfoJob = new APIJob<>(APIHelper.getSaleExpressInfo(orSertOrderId, type));
        getExPressInfoJob.whenCompleted(new Action1<ReOrderExpressBean>() {
            @Override
            public void call(ReOrderExpressBean orderExpressBean) {
                mOrderExpressBean = orderExpressBean;
                setDataToView(orderExpressBean);
                setDefauleSelectTime(orderExpressBean);
                mBasePageManager.showContent();
            }
        }).whenError(new Action1<Throwable>() {

            @Override
            public void call(Throwable throwable) {
                mBasePageManager.showError();
            }
        });
        return getExPressInfoJob;
    }

    /**
     * 默认时间设置
     */
    private void setDefauleSelectTime(ReOrderExpressBean orderExpressBean) {
        if (mSendTimeRespbean != null && orderExpressBean != null) {
            List<ExpressSendTimeRespbean.ExpressSendTimesBean> express_send_times =
                    mSendTimeRespbean.getExpress_send_times();
            if (express_send_times != null && express_send_times.size() > 0) {
                for (int i = 0; i < express_send_times.size(); i++) {
                    ExpressSendTimeRespbean.ExpressSendTimesBean timesBean = express_send_times.get(i);
                    if (timesBean != null) {
                        String day = timesBean.getDay();
                        ExpressSendTime send_time_info = orderExpressBean.getSend_time_info();
                        if (day != null && (send_time_info != null) && day.equals(send_time_info.getDay())) {
                            List<ExpressSendTimeRespbean.ExpressSendTimesBean.TimeIntervalsBean> time_intervals =
                                    timesBean.getTime_intervals();
                            if (time_intervals != null) {
                                for (int j = 0; j < time_intervals.size(); j++) {
                                    ExpressSendTimeRespbean.ExpressSendTimesBean.TimeIntervalsBean timeIntervalsBean =
                                            time_intervals.get(j);
                                    if (timeIntervalsBean.getStart_time().equals(send_time_info.getStart_time()) &&
                                            timeIntervalsBean.getEnd_time().equals(send_time_info.getEnd_time())) {
                                        Log.d(TAG, "setDefauleSelectTime: 1");
                                        timeIntervalsBean.setSelected(true);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * @param orSertOrderBean 设置
     */
    private void setDataToView(ReOrderExpressBean orSertOrderBean) {
        if (orSertOrderBean == null) {
            return;
        }
        ReOrderExpressBean.AddressInfoBean address_info = orSertOrderBean.getAddress_info();
        // An address id of 0 means the booking carries no address, so the add container is shown
        // instead.
        if (address_info != null && address_info.getAddress_id() != 0) {
            mRlAddPickAddressContainer.setVisibility(View.GONE);
            mRlEditAddressContainer.setVisibility(View.VISIBLE);

            // mAddressesBean is null after an empty address-book load, so a fresh bean is created
            // to carry the ids.
            if (mAddressesBean == null) {
                mAddressesBean = new ExpressAddressesBean();
            }
            // Writes the booked ids into whatever mAddressesBean holds at this moment. That may be
            // the first address-book entry if that job has already finished. submit uses
            // address_id, and the picker-return path matches on original_address_id.
            mAddressesBean.setAddress_id(address_info.getAddress_id());
            mAddressesBean.setOriginal_address_id(address_info.getOriginal_address_id());
            mTvSfDeliveryPickerName.setText(address_info.getContact_name());
            mTvSfDeliveryPickPhone.setText(address_info.getContact_phone());
            // Province, city and district are joined with spaces, and the detail address is
            // appended directly to the district.
            mTvSfDeliveryDetailAddress.setText(address_info.getProvince_name() + " " + address_info.getCity_name() +
                    " " + address_info.getDistrict_name() + address_info.getDetail_address());
        } else {
            mRlEditAddressContainer.setVisibility(View.GONE);
            mRlAddPickAddressContainer.setVisibility(View.VISIBLE);
        }
        ExpressSendTime expressSendTimeBean = orSertOrderBean.getSend_time_info();
        mSelectExPressSendTime = expressSendTimeBean;
        // The booked slot counts as a valid choice, so the user may resubmit without opening the
        // time dialog.
        isHasSelectTime = true;
        mTvSfDeliveryTime.setText(TimeUtils.getTimeForDate(expressSendTimeBean.getDay()) + " " + expressSendTimeBean
                .getStart_time() + "-" + expressSendTimeBean.getEnd_time());
        // Orange marks a chosen slot, while the dialog's unselect path uses red with a hint.
        mTvSfDeliveryTime.setTextColor(getResources().getColor(R.color.color_f19722));
        // A sale shows the protection block only for a nonzero insurance fee. A restore hides the
        // condition hint, the divider and the whole protection block.
        if (mType == ReExpressType.SALE.ordinal()) {
            //保护费
            if (orSertOrderBean.getInsure_fee() == 0) {
                clProtectInfo.setVisibility(View.GONE);
            } else {
                clProtectInfo.setVisibility(View.VISIBLE);
                mTvProtectPrice.setText("¥" + NumberFormatUtils.formatNumber(orSertOrderBean.getInsure_price()));
                mTvProtectPay.setText("¥" + NumberFormatUtils.formatNumber(orSertOrderBean.getInsure_fee()));
            }
        } else if (mType == ReExpressType.RESTORE.ordinal()) {
            mTvSfDeliveryConditionHint.setVisibility(View.GONE);
            protectLine.setVisibility(View.GONE);
            clProtectInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Builds, without executing, the address-book job. The first returned address becomes the
     * chosen one, and an empty list clears the choice and shows the add container. Both outcomes
     * show the content page, and an error shows the error page. The method is also reused to
     * reload addresses after returning from the address screens.
     */
    private APIJob getAddRess() {
        APIJob jobAddress = new APIJob<>(APIHelper.getMyAddressListParams());
        jobAddress.whenCompleted(new Action1<MyAddressListBean>() {

            @Override
            public void call(MyAddressListBean myAddressListBean) {
                List<ExpressAddressesBean> expressAddressesBeans = myAddressListBean.getExpress_addresses();
                if (expressAddressesBeans.size() > 0) {
                    // Index 0 is taken as the default address, and that exact list object becomes
                    // mAddressesBean.
                    isHasSelectAddress = true;
                    mRlAddPickAddressContainer.setVisibility(View.GONE);
                    mRlEditAddressContainer.setVisibility(View.VISIBLE);
                    ExpressAddressesBean defaultAddress = expressAddressesBeans.get(0);
                    mAddressesBean = defaultAddress;
                    mTvSfDeliveryPickerName.setText(defaultAddress.getContact_name());
                    mTvSfDeliveryPickPhone.setText(defaultAddress.getContact_phone());
                    mTvSfDeliveryDetailAddress.setText(defaultAddress.getProvince_name() + " " +
                            defaultAddress.getCity_name() + " " + defaultAddress.getDistrict_name() + defaultAddress
                            .getDetail_address());
                } else {
                    isHasSelectAddress = false;
                    // A null here means immediateOrder sends no address id, but isHasSelectAddress
                    // being false already blocks submit.
                    mAddressesBean = null;
                    mRlEditAddressContainer.setVisibility(View.GONE);
                    mRlAddPickAddressContainer.setVisibility(View.VISIBLE);
                }
                mBasePageManager.showContent();
            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable t) {
                mBasePageManager.showError();
            }
        });
        return jobAddress;
    }

    @Override
    protected void initView() {
        // The bottom container stays hidden until getAvailableTime succeeds.
        initLoadView(mSvSfDelivery);
        setTitle("重新预约快递");
        mRSfDeliveryBottomContainer.setVisibility(View.GONE);
    }

    /**
     * One handler for the order button, the time text and its hint icon, and both address
     * containers.
     */
    @OnClick({R.id.btn_sf_delivery_order, R.id.tv_sf_delivery_time, R.id.iv_sf_delivery_time_hint, R.id
            .rl_sf_add_pick_address_container, R.id.rl_sf_delivery_edit_address_container})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sf_delivery_order:
                //点击下单统计
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0100);
                immediateOrder();
                break;
            case R.id.iv_sf_delivery_time_hint:
            case R.id.tv_sf_delivery_time:
                // Before the slots load, tapping the time does nothing.
                if (mSendTimeRespbean != null) {
                    ChooseTimeDialog chooseTimeDialog = ChooseTimeDialog.newInstance(mSendTimeRespbean);
                    chooseTimeDialog.show(getSupportFragmentManager(), "timeDialog");
                    chooseTimeDialog.setOnSelectClickListener(new ChooseTimeDialog.OnSelectedListener() {
                        @Override
                        public void onSelected(int position, ExpressSendTime expressSelect, boolean isHasSelect) {
                            // isHasSelect false means the user cleared the choice. The old
                            // mSelectExPressSendTime is kept, but isHasSelectTime becomes false so
                            // submit is blocked until a new pick.
                            if (isHasSelect) {
                                String[] title = getResources().getStringArray(R.array.time_select_tab);
                                // The label uses the tab title at the dialog's position from
                                // R.array.time_select_tab rather than the formatted day used in
                                // setDataToView.
                                mTvSfDeliveryTime.setText(title[position] + " " + expressSelect.getStart_time() + "-"
                                        + expressSelect.getEnd_time());
                                // Stores a new object holding only start, end and day copied from
                                // the dialog's selection.
                                mSelectExPressSendTime = new ExpressSendTime();
                                mSelectExPressSendTime.setStart_time(expressSelect.getStart_time());
                                mSelectExPressSendTime.setEnd_time(expressSelect.getEnd_time());
                                mSelectExPressSendTime.setDay(expressSelect.getDay());
                                mTvSfDeliveryTime.setTextColor(getResources().getColor(R.color.color_f19722));
                            } else {
                                mTvSfDeliveryTime.setText(getText(R.string.select_pick_sf_time_hint));
                                mTvSfDeliveryTime.setTextColor(getResources().getColor(R.color.color_d12920));
                            }
                            isHasSelectTime = isHasSelect;
                        }
                    });
                }
                break;
            case R.id.rl_sf_add_pick_address_container:
                Intent intent = new Intent(this, EditAddressActivity.class);
                // Opens the form in add mode with the new address flagged as default. The result
                // is handled under REQUEST_ADD_ADDRESS_CODE.
                intent.putExtra("come_from_confirmorder_edit_flag", false);
                intent.putExtra("come_from_confirmorder_is_default_flag", true);
                startActivityForResult(intent, REQUEST_ADD_ADDRESS_CODE);
                break;
            case R.id.rl_sf_delivery_edit_address_container:
                Intent intentSelectAddress = new Intent(this, MyAddressActivity.class);
                // The flag tells the address list to return the tapped address as a serializable
                // extra named expressAddressesBean.
                intentSelectAddress.putExtra("back_data_flag", true);
                startActivityForResult(intentSelectAddress, REQUEST_SELECT_ADDRESS_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the add form, the address book reloads whatever the result code is, and its first
        // entry becomes the choice.
        if (requestCode == REQUEST_ADD_ADDRESS_CODE) {//增加地址返回
            getAddRess().execute();
        } else if (data != null && requestCode == REQUEST_SELECT_ADDRESS_CODE) {//选择地址
            mRlAddPickAddressContainer.setVisibility(View.GONE);
            mRlEditAddressContainer.setVisibility(View.VISIBLE);
            mAddressesBean = (ExpressAddressesBean) data.getSerializableExtra("expressAddressesBean");
            mTvSfDeliveryPickerName.setText(mAddressesBean.getContact_name());
            mTvSfDeliveryPickPhone.setText(mAddressesBean.getContact_phone());
            mTvSfDeliveryDetailAddress.setText(mAddressesBean.getProvince_name() + " " + mAddressesBean
                    .getCity_name() + " " + mAddressesBean.getDistrict_name() + mAddressesBean.getDetail_address());
            isHasSelectAddress = true;
        } else if (requestCode == REQUEST_SELECT_ADDRESS_CODE) {
            final APIJob jobAddress = new APIJob<>(APIHelper.getMyAddressListParams());
            jobAddress.whenCompleted(new Action1<MyAddressListBean>() {
                @Override
                public void call(MyAddressListBean myAddressListBean) {
                    List<ExpressAddressesBean> expressAddressesBeans = myAddressListBean.getExpress_addresses();
                    // The current address is looked up by original_address_id. If found, that
                    // fresh entry replaces it so edits show. For example, if the current id
                    // matches the entry at index 2, mInsertPositon becomes 2.
                    if (expressAddressesBeans != null && expressAddressesBeans.size() > 0) {
                        boolean isHasDeleteOldAddress = true;
                        int mInsertPositon = 0;
                        for (int i = 0; i < expressAddressesBeans.size(); i++) {
                            ExpressAddressesBean address = expressAddressesBeans.get(i);
                            if (address.getOriginal_address_id() == mAddressesBean.getOriginal_address_id()) {
                                isHasDeleteOldAddress = false;
                                mInsertPositon = i;
                                break;
                            }
                        }
                        // If no entry matches, the chosen address was deleted, so getAddRess falls
                        // back to the first remaining address or the add container.
                        if (isHasDeleteOldAddress) {
                            getAddRess().execute();
                            return;
                        }
                        ExpressAddressesBean defaultAddress = expressAddressesBeans.get(mInsertPositon);
                        mAddressesBean = defaultAddress;
                        isHasSelectAddress = true;
                        mTvSfDeliveryPickerName.setText(mAddressesBean.getContact_name());
                        mTvSfDeliveryPickPhone.setText(mAddressesBean.getContact_phone() + "");
                        mTvSfDeliveryDetailAddress.setText(mAddressesBean.getProvince_name() + " " + mAddressesBean
                                .getCity_name() + " " + mAddressesBean.getDistrict_name() + mAddressesBean
                                .getDetail_address());
                    } else {
                        isHasSelectAddress = false;
                        mRlAddPickAddressContainer.setVisibility(View.VISIBLE);
                        mRlEditAddressContainer.setVisibility(View.GONE);
                    }
                }
            }).execute();
        }
    }

    /**
     * The address is validated before the time, so a user missing both sees only the address
     * toast. The request carries the order id, the chosen slot, the loaded remark and the address
     * id, and is submitted for the current booking type.
     */
    public void immediateOrder() {
        //配送地址
        if (!isHasSelectAddress) {
            MyToast.makeText(this, getResources().getString(R.string.choose_sf_address_hint)).show();
            return;
        }
        //配送时间
        if (!isHasSelectTime) {
            MyToast.makeText(this, getResources().getString(R.string.sf_choose_time_hint)).show();
            return;
        }
        ExpressSaleRequest expressSaleRequest = new ExpressSaleRequest();
        expressSaleRequest.setOrder_id(mOrderId);
        expressSaleRequest.setExpress_send_time(mSelectExPressSendTime);
        if (mOrderExpressBean != null) {
            expressSaleRequest.setUser_remark(mOrderExpressBean.getUser_remark());
        }
        if (mAddressesBean != null) {
            expressSaleRequest.setExpress_address_id(mAddressesBean.getAddress_id());
        }
        APIJob commitJob = new APIJob<>(APIHelper.submitSaleOrderInfo(expressSaleRequest, mType));
        // Registering the job with mIndepentUI and giving it mLoadingDialog ties the submit to the
        // screen's UI handling and its loading dialog.
        mIndepentUI.registerJob(commitJob);
        commitJob.getUIConfig().setDialog(mLoadingDialog);
        commitJob.whenCompleted(new Action1<Response>() {
            @Override
            public void call(Response response) {
                // The event carries the booking type so other screens subscribed on EventBus can
                // refresh. The screen then toasts success and closes.
                EventBus.getDefault().post(new ReOrderExpressEvent(mType));
                MyToast.makeText(ReExpressAcrivity.this,
                        getResources().getString(R.string.reexpress_address_success)).show();
                finish();
            }

        }).execute();
    }

    /**
     * Builds, without executing, the time-slot job. A sale requests slots for
     * OrderType.SALE.value(), and any other type sends 0. Success stores the slots and reveals the
     * order button, and failure keeps the button hidden.
     */
    private APIJob getAvailableTime() {

        int type = (mType == ReExpressType.SALE.ordinal()) ? OrderType.SALE.value() : 0;
        APIJob availableTimeJob = new APIJob<>(APIHelper.getConfirmOrderSelectTimeParams(type));
        availableTimeJob.whenCompleted(new Action1<ExpressSendTimeRespbean>() {
            @Override
            public void call(ExpressSendTimeRespbean timeRespbean) {
                mSendTimeRespbean = timeRespbean;
                mRSfDeliveryBottomContainer.setVisibility(View.VISIBLE);
            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mRSfDeliveryBottomContainer.setVisibility(View.GONE);
            }
        });
        return availableTimeJob;
    }

    /**
     * Entry point for opening this screen. mType should be a ReExpressType ordinal, because
     * initData and every type check compare against ordinals.
     */
    public static void tojumpReExpressPage(Context mContext, int mType, String order_id) {
        Intent mIntent = new Intent(mContext, ReExpressAcrivity.class);
        mIntent.putExtra(SALETYPE, mType);
        mIntent.putExtra(ORDERID, order_id);
        mContext.startActivity(mIntent);
    }

}
