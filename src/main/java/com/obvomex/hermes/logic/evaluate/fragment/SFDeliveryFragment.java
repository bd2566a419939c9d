/*
 * Lets a user book an express pickup for a consignment: it loads their saved pickup addresses and
 * the available pickup time slots, collects an optional declared value for insurance, a payment
 * channel and agreement consent, and then submits the consignment request passed in by the host
 * activity. initData starts the address and time-slot requests, and the flags isHasSelectAddress
 * and isHasSelectTime record whether immediateOrder may go ahead. immediateOrder attaches the
 * express details to the consignment bean and submits it. If the response carries no prebill id,
 * the success page opens straight away; otherwise confirmPay creates a payment, a WeChat or Alipay
 * payment starts, and mPayCallback asks for the bill status before the success page opens. The
 * prebill id from each submit is kept in mLastPrebill and sent back on the next submit.
 */
package com.obvomex.hermes.logic.evaluate.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.InputMethodUtil;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseLazyFragment;
import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.base.listener.SimpleTextWatcher;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.consignment.ExpressSuccessActivity;
import com.obvomex.hermes.logic.consignment.dialog.ChooseTimeDialog;
import com.obvomex.hermes.logic.consignment.model.CommitConsignmenInfoBean;
import com.obvomex.hermes.logic.consignment.model.SaleExpressType;
import com.obvomex.hermes.logic.consignment.model.SuccessPageType;
import com.obvomex.hermes.logic.evaluate.model.ExpressShopInfo;
import com.obvomex.hermes.logic.mine.address.EditAddressActivity;
import com.obvomex.hermes.logic.mine.address.MyAddressActivity;
import com.obvomex.hermes.logic.mine.address.MyAddressListBean;
import com.obvomex.hermes.logic.mine.address.model.ExpressAddressesBean;
import com.obvomex.hermes.logic.mine.recharge.model.PreBill;
import com.obvomex.hermes.logic.order.WebViewActivity;
import com.obvomex.hermes.logic.order.model.ConfirmOrderPayBean;
import com.obvomex.hermes.logic.order.model.ExpressSendTime;
import com.obvomex.hermes.logic.order.model.ExpressSendTimeRespbean;
import com.obvomex.hermes.logic.order.model.OrderSubmitRequestBean;
import com.obvomex.hermes.logic.order.model.PaymentType;
import com.obvomex.hermes.logic.order.model.RefreshOrderState;
import com.obvomex.hermes.logic.order.model.SaleExpressInfo;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.pay.AlipayManager;
import com.obvomex.hermes.pay.PayTransactionManager;
import com.obvomex.hermes.pay.PaymentStatusUtils;
import com.obvomex.hermes.pay.ThirdPayChannel;
import com.obvomex.hermes.pay.WeixinPayManager;
import com.obvomex.hermes.utils.InsureFeeCaluateUtil;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Also listens for check changes on the two declared-value checkboxes, so the insurance section is
 * shown or hidden whenever either box becomes checked, whether by a tap or by setChecked.
 */
public class SFDeliveryFragment extends BaseLazyFragment implements CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "SFDeliveryFragment";

    /**
     * Set in onAttach and used throughout for intents, toasts, statistics and the host intent's
     * extras.
     */
    private Activity mActivity;

    /**
     * Upper limit for the amount typed into the declared-value field. The config value is divided
     * by 100 with integer division, e.g. 2000000 becomes 20000. This matches immediateOrder
     * multiplying the typed amount by 100 before sending it. It is read once, when the fragment is
     * constructed.
     */
    private long maxInsurePrice = RemoteConfig.getInstance().getConfig().getInsure_price_max() / 100L;

    @BindView(R.id.tv_sf_delivery_hint)
    TextView mTvSfTopDeliveryHint;

    @BindView(R.id.sv_sf_delivery)
    ScrollView mSvSfDelivery;

    @BindView(R.id.tv_sf_delivery_time)
    TextView mTvSfDeliveryTime;

    @BindView(R.id.tv_sf_delivery_payment)
    TextView mTvSfDeliveryPayment;

    @BindView(R.id.rl_sf_delivery_price)
    RelativeLayout mRlSfDeliveryPriceContainer;


    @BindView(R.id.ll_sf_need_payment)
    LinearLayout mLlSfNeedPaymentContainer;

    @BindView(R.id.tv_sf_delivery_payment_number)
    TextView mTvSfPaymentNumber;

    @BindView(R.id.cb_sf_delivery_pay_weixin)
    CheckBox mCbPayWeiXin;

    @BindView(R.id.cb_sf_delivery_pay_alipay)
    CheckBox mCbpayAli;


    @BindView(R.id.cb_sf_delivery_value_no)
    CheckBox mCbSfDeliveryValueNo;

    @BindView(R.id.cb_sf_delivery_value_yes)
    CheckBox mCbSfDeliveryValueYes;

    @BindView(R.id.edt_sf_delivery_input_price)
    EditText mEdtInputPrice;


    @BindView(R.id.tv_sf_delivery_picker_detail_address)
    TextView mTvSfDeliveryDetailAddress;

    @BindView(R.id.tv_sf_delivery_picker_phone)
    TextView mTvSfDeliveryPickPhone;

    @BindView(R.id.tv_sf_delivery_picker_name)
    TextView mTvSfDeliveryPickerName;

    @BindView(R.id.rl_sf_delivery_edit_address_container)
    RelativeLayout mRlEditAddressContainer;

    @BindView(R.id.rl_sf_add_pick_address_container)
    RelativeLayout mRlAddPickAddressContainer;


    @BindView(R.id.rl_sf_delivery_bottom_container)
    RelativeLayout mRSfDeliveryBottomContainer;

    @BindView(R.id.tv_sf_delivery_condition_hint)
    TextView mTvSfDeliveryConditionHint;

    @BindView(R.id.cb_sf_user_agreement)
    CheckBox mCbSfUserAgreement;

    @BindView(R.id.tv_sf_user_agreement)
    TextView mTvSfUserAgreement;

    @BindView(R.id.ll_sf_agreement)
    LinearLayout mLlSfAgreeMent;

    @BindView(R.id.btn_sf_delivery_order)
    Button mBtnSfDeliveryOrder;

    @BindView(R.id.rl_sf_shop_info_container)
    RelativeLayout mRlShopInfoContainer;
    @BindView(R.id.iv_sf_delivery_shop_photo)
    ImageView mIvShopPhoto;
    @BindView(R.id.tv_sf_delivery_shop_brand)
    TextView mTvShopBrand;
    @BindView(R.id.tv_sf_delivery_shop_catgory)
    TextView mTvShopCategory;
    @BindView(R.id.tv_pay_test_float_button)
    TextView mTextPayTestFloatButton;
    /**
     * Read from the host intent in initData, defaulting to true. It chooses the order button label
     * and the text shown on the sale success page.
     */
    boolean isNecessaryToAudit;

    /**
     * Request codes that onActivityResult uses to tell the add-address screen from the address
     * picker.
     */
    public static final int REQUEST_ADD_ADDRESS_CODE = 20001;
    public static final int REQUEST_SELECT_ADDRESS_CODE = 20002;

    /**
     * Copy of the slot picked in the time dialog; it is sent as express_send_time on submit.
     */
    private ExpressSendTime mSelectExPressSendTime;
    /**
     * Stays null until getAvailableTime succeeds; the time dialog only opens once this is set.
     */
    private ExpressSendTimeRespbean mSendTimeRespbean;


    /**
     * Pickup address sent on submit. It is replaced by the first saved address, by the picker's
     * result or by a refreshed match, and set to null when the address list is empty. The refresh
     * after picking compares entries by original_address_id against it.
     */
    private ExpressAddressesBean mAddressesBean = new ExpressAddressesBean();
    /**
     * Gates immediateOrder. It is set by the time dialog's callback, which also resets it to false
     * when the user deselects.
     */
    private boolean isHasSelectTime = false;
    /**
     * Set from the pay-order response before any payment SDK starts, because every payment
     * callback reads bill_id from it.
     */
    public ConfirmOrderPayBean mConfirmOrderPayBean;
    /**
     * Gates immediateOrder. It is true only while a concrete address is on screen.
     */
    private boolean isHasSelectAddress = false;
    /**
     * Consignment request taken from the host intent. If it is null, immediateOrder returns
     * without a message.
     */
    private CommitConsignmenInfoBean mConsignmenInfoBean;
    /**
     * Prebill id from the last submit response, empty when that submit needed no payment. When
     * non-empty it is sent back as last_prebill_id on the next submit.
     */
    private String mLastPrebill;
    /**
     * Script used to compute the insurance fee: the remotely configured script when it is
     * non-empty, otherwise the bundled InsureFeeCaluateUtil script.
     */
    private String mInsureFeeCalulateJs = !TextUtils.isEmpty(RemoteConfig.getInstance().getConfig()
            .getInsure_fee_calculate_js()) ? RemoteConfig.getInstance().getConfig().getInsure_fee_calculate_js() : InsureFeeCaluateUtil.INSUREFEE_CALULATE_JS;



    /**
     * Stores the host as an Activity; a host context that is not an Activity throws
     * ClassCastException at this cast.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;

    }

    /**
     * Takes no arguments, because every input comes from the host activity's intent in initData.
     */
    public static SFDeliveryFragment newInstance() {
        return new SFDeliveryFragment();
    }

    /**
     * Starts the address and time-slot requests together; whichever finishes first calls
     * showContent. Then it reads the host intent's extras and fills the hint texts and the shop
     * card.
     */
    @Override
    protected void initData() {
        getAddRess();
        getAvailableTime();
        mTvSfTopDeliveryHint.setText(RemoteConfig.getInstance().getConfig().getExpress_summary());
        mConsignmenInfoBean = (CommitConsignmenInfoBean) mActivity.getIntent().getSerializableExtra
                ("submit_consignment_request_info");
        String condition = RemoteConfig.getInstance().getConfig().getSale_confirm_receive_address_summary();
        mTvSfDeliveryConditionHint.setText(condition);
        ExpressShopInfo expressShopInfo = (ExpressShopInfo) mActivity.getIntent().getSerializableExtra("express_shop_info");
        // The two labels below differ only by this flag; a missing extra counts as true.
        isNecessaryToAudit = mActivity.getIntent().getBooleanExtra("is_necessary_to_audit", true);
        if (isNecessaryToAudit) {
            mBtnSfDeliveryOrder.setText("提交审核");
        } else {
            mBtnSfDeliveryOrder.setText("立即预约");
        }
        initShopInfo(expressShopInfo);
    }

    /**
     * A null shop info leaves the card as the layout defines it. An empty photo URL hides the
     * whole card even when brand and category are present.
     */
    private void initShopInfo(ExpressShopInfo expressShopInfo) {
        if (null == expressShopInfo) {
            return;
        }
        String photoUrl = expressShopInfo.getPhoto();
        if (!TextUtils.isEmpty(photoUrl)) {
            mRlShopInfoContainer.setVisibility(View.VISIBLE);
            ImageLoaderUtil.getInstance().displayImage(mActivity, R.drawable.icon_placeholder, photoUrl, mIvShopPhoto);
            // Brand and second name are joined with a single space.
            mTvShopBrand.setText(expressShopInfo.getBrandName() + " " + expressShopInfo.getChinessName());
            mTvShopCategory.setText(expressShopInfo.getCategoryName());
        } else {
            mRlShopInfoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the saved addresses and takes the first entry as the default pickup address. An empty
     * list switches to the add-address row. A failed request shows the error page.
     */
    private void getAddRess() {
        new APIJob<>(APIHelper.getMyAddressListParams())
                .whenCompleted(new Action1<MyAddressListBean>() {
                    @Override
                    public void call(MyAddressListBean addressListBean) {
                        handleAddresses(addressListBean);
                    }

                    void handleAddresses(MyAddressListBean addressListBean) {
                        List<ExpressAddressesBean> expressAddresses = addressListBean.getExpress_addresses();
                        if (expressAddresses.size() > 0) {
                            isHasSelectAddress = true;
                            mRlAddPickAddressContainer.setVisibility(View.GONE);
                            mRlEditAddressContainer.setVisibility(View.VISIBLE);
                            ExpressAddressesBean expressAddressesBean = expressAddresses.get(0);
                            mAddressesBean = expressAddressesBean;
                            mTvSfDeliveryPickerName.setText(expressAddressesBean.getContact_name());
                            mTvSfDeliveryPickPhone.setText(expressAddressesBean.getContact_phone());
                            // Province, city and district are joined with spaces, and the detail
                            // address follows the district with no separator.
                            mTvSfDeliveryDetailAddress.setText(expressAddressesBean.getProvince_name() + " " + expressAddressesBean
                                    .getCity_name() + " " + expressAddressesBean.getDistrict_name() + expressAddressesBean
                                    .getDetail_address());
                        } else {
                            isHasSelectAddress = false;
                            mAddressesBean = null;
                            mRlEditAddressContainer.setVisibility(View.GONE);
                            mRlAddPickAddressContainer.setVisibility(View.VISIBLE);
                        }
                        // Also called by getAvailableTime on success, so content appears after
                        // whichever request completes first.
                        mBasePageManager.showContent();

                    }
                })
                .whenError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mBasePageManager.showError();
                    }
                })
                .execute();
    }

    /**
     * The bottom bar starts hidden; getAvailableTime shows it once the time slots load, so an
     * order can't be placed before then.
     */
    @Override
    protected void initView() {
        initLoadView(mSvSfDelivery);
        mRSfDeliveryBottomContainer.setVisibility(View.GONE);
        mTvSfUserAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Recalculates the fee labels on every edit. The setText calls below re-enter this
        // watcher, and the second pass handles the new text.
        mEdtInputPrice.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String inputNum = editable.toString().trim();
                if (!TextUtils.isEmpty(inputNum)) {
                    try {
                        // Text that is not a number, or that exceeds int range such as
                        // "99999999999", throws here and goes to the catch, which writes the cap
                        // into the field.
                        int num = Integer.parseInt(inputNum);
                        if (num > 0) {
                            long price = num;
                            // Example with a cap of 20000: typing 20001 calls setMaxInsurePrice,
                            // which writes 20000; the watcher runs again, 20000 is not above the
                            // cap, and the fee for 20000 is shown.
                            if (price > maxInsurePrice) {
                                setMaxInsurePrice();
                            } else {
                                // The computed fee string goes into the fee field, which
                                // immediateOrder later parses, and into the amount-due label with
                                // a ¥ prefix.
                                String payment = InsureFeeCaluateUtil.calulateInsureFee(getContext(), mInsureFeeCalulateJs, price);
                                mTvSfDeliveryPayment.setText(payment);
                                mTvSfPaymentNumber.setText("¥" + payment);
                            }
                        } else {
                            // Zero or a negative number clears the field. The re-entered watcher
                            // then sees empty text and resets both labels again.
                            mEdtInputPrice.setText("");
                            mEdtInputPrice.setSelection(mEdtInputPrice.getText().length());
                            mTvSfDeliveryPayment.setText("");
                            mTvSfPaymentNumber.setText("¥0");
                        }
                    } catch (Exception e) {
                        setMaxInsurePrice();
                    }
                } else {
                    mTvSfDeliveryPayment.setText("");
                    mTvSfPaymentNumber.setText("¥0");
                }
            }
        });

        // Both boxes report to onCheckedChanged, which only acts when a box becomes checked.
        mCbSfDeliveryValueNo.setOnCheckedChangeListener(this);
        mCbSfDeliveryValueYes.setOnCheckedChangeListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sfdelivery;
    }

    /**
     * Shows a centred toast with the cap divided by 10000, filled into both format slots. Integer
     * division applies, so 25000 shows as 2. It then writes the full cap into the field, which
     * makes the watcher compute the fee for the cap, puts the cursor at the end and hides the
     * keyboard.
     */
    private void setMaxInsurePrice() {
        MyToast toast = MyToast.makeText(getContext(), String.format(getResources().getString(R.string.sf_limit_hint), (maxInsurePrice / 10000) + "", (maxInsurePrice / 10000) + ""));
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        mEdtInputPrice.setText(String.valueOf(maxInsurePrice));
        mEdtInputPrice.setSelection(mEdtInputPrice.getText().length());
        InputMethodUtil.hideSoftInput(getActivity(), mEdtInputPrice.getWindowToken());

    }

    /**
     * ButterKnife routes clicks for every listed id to this method.
     */
    @OnClick({R.id.btn_sf_delivery_order, R.id.rl_sf_delivery_edit_address_container,
            R.id.rl_sf_add_pick_address_container, R.id.cb_sf_delivery_pay_alipay, R.id.cb_sf_delivery_pay_weixin,
            R.id.cb_sf_delivery_value_no, R.id.cb_sf_delivery_value_yes, R.id.btn_sf_delivery_confirm_and_order,
            R.id.iv_sf_delivery_time_hint, R.id.tv_sf_delivery_time, R.id.tv_sf_user_agreement,
            R.id.tv_pay_test_float_button})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both order buttons run the same submit; they differ only in the statistics event
            // they record.
            case R.id.btn_sf_delivery_order:
                StatisticsUtil.pushEvent(mActivity, StatisticsEventID.BDS0100);
                immediateOrder(false);
                break;
            case R.id.btn_sf_delivery_confirm_and_order:
                StatisticsUtil.pushEvent(mActivity, StatisticsEventID.BDS0099);
                immediateOrder(false);
                break;
            // Opens the address editor in add mode. Any return reloads the whole address list in
            // onActivityResult.
            case R.id.rl_sf_add_pick_address_container:
                Intent intentAddAddress = new Intent(mActivity, EditAddressActivity.class);
                intentAddAddress.putExtra("come_from_confirmorder_edit_flag", false);
                intentAddAddress.putExtra("come_from_confirmorder_is_default_flag", true);
                startActivityForResult(intentAddAddress, REQUEST_ADD_ADDRESS_CODE);
                break;
            // Opens the address list in picking mode; the chosen address comes back under the
            // extra "expressAddressesBean".
            case R.id.rl_sf_delivery_edit_address_container:
                Intent intentSelectAddress = new Intent(mActivity, MyAddressActivity.class);
                intentSelectAddress.putExtra("back_data_flag", true);
                startActivityForResult(intentSelectAddress, REQUEST_SELECT_ADDRESS_CODE);
                break;
            // Makes the two payment boxes behave like radio buttons. Tapping a box that is checked
            // clears the other one, and tapping to uncheck a box re-checks it, so a tap never
            // leaves the tapped box empty.
            case R.id.cb_sf_delivery_pay_alipay:
                if (mCbpayAli.isChecked()) {
                    mCbPayWeiXin.setChecked(false);
                } else {
                    mCbpayAli.setChecked(true);
                }
                break;
            case R.id.cb_sf_delivery_pay_weixin:
                if (mCbPayWeiXin.isChecked()) {
                    mCbpayAli.setChecked(false);
                } else {
                    mCbPayWeiXin.setChecked(true);
                }
                break;

            // The checkbox has already toggled before this runs. If the tap unchecked "no",
            // setChecked(true) on "yes" below fires onCheckedChanged for "yes", which shows the
            // price section again and hides the order button, overriding the visibility set here.
            case R.id.cb_sf_delivery_value_no:
                mRlSfDeliveryPriceContainer.setVisibility(View.GONE);
                mLlSfNeedPaymentContainer.setVisibility(View.GONE);
                mTextPayTestFloatButton.setVisibility(View.GONE);
                mBtnSfDeliveryOrder.setVisibility(View.VISIBLE);
                if (mCbSfDeliveryValueNo.isChecked()) {
                    mCbSfDeliveryValueYes.setChecked(false);
                } else {
                    mCbSfDeliveryValueYes.setChecked(true);
                }
                break;
            // Mirror of the "no" case: if the tap unchecked "yes", checking "no" hides the price
            // section again through onCheckedChanged.
            case R.id.cb_sf_delivery_value_yes:
                mRlSfDeliveryPriceContainer.setVisibility(View.VISIBLE);
                mLlSfNeedPaymentContainer.setVisibility(View.VISIBLE);
                mBtnSfDeliveryOrder.setVisibility(View.GONE);
                if (mCbSfDeliveryValueYes.isChecked()) {
                    mCbSfDeliveryValueNo.setChecked(false);
                } else {
                    mCbSfDeliveryValueNo.setChecked(true);
                }
                mTextPayTestFloatButton.setVisibility(View.GONE);
                break;
            case R.id.iv_sf_delivery_time_hint:
            case R.id.tv_sf_delivery_time:
                // If the time slots haven't loaded yet, the click does nothing.
                if (mSendTimeRespbean != null) {
                    ChooseTimeDialog mChooseTimeDialog = ChooseTimeDialog.newInstance(mSendTimeRespbean);
                    mChooseTimeDialog.show(getFragmentManager(), "timeDialog");
                    mChooseTimeDialog.setOnSelectClickListener(new ChooseTimeDialog.OnSelectedListener() {
                        @Override
                        public void onSelected(int currentTab, ExpressSendTime sendTime, boolean isSelect) {
                            if (isSelect) {
                                String[] timeSlots = getResources().getStringArray(R.array.time_select_tab);
                                mTvSfDeliveryTime.setText(timeSlots[currentTab] + " " + sendTime.getStart_time() + "-" + sendTime.getEnd_time());
                                mSelectExPressSendTime = new ExpressSendTime();
                                mSelectExPressSendTime.setStart_time(sendTime.getStart_time());
                                mSelectExPressSendTime.setEnd_time(sendTime.getEnd_time());
                                mSelectExPressSendTime.setDay(sendTime.getDay());
                                mTvSfDeliveryTime.setTextColor(getResources().getColor(R.color.color_333333));
                            } else {
                                mTvSfDeliveryTime.setText(getText(R.string.select_pick_sf_time_hint));
                                mTvSfDeliveryTime.setTextColor(getResources().getColor(R.color.color_d12920));
                            }
                            isHasSelectTime = isSelect;
                        }
                    });
                }
                break;

            // Shows the user agreement page in the in-app web view.
            case R.id.tv_sf_user_agreement:
                Intent intentUserAgreement = new Intent(mActivity, WebViewActivity.class);
                intentUserAgreement.putExtra("extra_url", "https://u.example/1H");
                startActivity(intentUserAgreement);
                break;
            // Runs the same submit path as the order buttons, passing testPay as true.
            case R.id.tv_pay_test_float_button:
                immediateOrder(true);
                break;
            default:
                break;
        }
    }

    /**
     * resultCode is ignored. Returning from the add screen always reloads the list. A pick that
     * returns data uses the returned address directly. A return from the picker without data
     * re-fetches the list, to check that the current address still exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ADD_ADDRESS_CODE) {
            getAddRess();
        } else if (data != null && requestCode == REQUEST_SELECT_ADDRESS_CODE) {
            mRlAddPickAddressContainer.setVisibility(View.GONE);
            mRlEditAddressContainer.setVisibility(View.VISIBLE);
            ExpressAddressesBean expressAddressesBean = (ExpressAddressesBean) data.getSerializableExtra("expressAddressesBean");
            mAddressesBean = expressAddressesBean;
            mTvSfDeliveryPickerName.setText(expressAddressesBean.getContact_name());
            mTvSfDeliveryPickPhone.setText(expressAddressesBean.getContact_phone());
            mTvSfDeliveryDetailAddress.setText(expressAddressesBean.getProvince_name() + " " + expressAddressesBean.getCity_name() + " " + expressAddressesBean.getDistrict_name() + expressAddressesBean.getDetail_address());
            isHasSelectAddress = true;
        } else if (requestCode == REQUEST_SELECT_ADDRESS_CODE) {
            new APIJob<>(APIHelper.getMyAddressListParams())
                    .whenCompleted(new Action1<MyAddressListBean>() {
                        @Override
                        public void call(MyAddressListBean addressListBean) {
                            handleAddressList(addressListBean);
                        }

                        // Looks up the current address by original_address_id. If no entry
                        // matches, getAddRess falls back to the first address or to the
                        // add-address row. If one matches, its latest fields are shown.
                        void handleAddressList(MyAddressListBean addressListBean) {
                            List<ExpressAddressesBean> expressAddresses = addressListBean.getExpress_addresses();
                            if (expressAddresses != null && expressAddresses.size() > 0) {
                                boolean isDeleted = true;
                                ExpressAddressesBean expressAddressesBeanTemp = null;
                                for (int i = 0; i < expressAddresses.size(); i++) {
                                    ExpressAddressesBean expressAddressesBean = expressAddresses.get(i);
                                    if (expressAddressesBean.getOriginal_address_id() == mAddressesBean.getOriginal_address_id()) {
                                        expressAddressesBeanTemp = expressAddressesBean;
                                        isDeleted = false;
                                        break;
                                    }
                                }
                                if (isDeleted) {
                                    getAddRess();
                                } else {
                                    ExpressAddressesBean expressAddressesBean = expressAddressesBeanTemp;
                                    mAddressesBean = expressAddressesBean;
                                    isHasSelectAddress = true;
                                    mTvSfDeliveryPickerName.setText(expressAddressesBean.getContact_name());
                                    // Unlike the other address renderers, this one puts a space
                                    // before the detail address.
                                    mTvSfDeliveryPickPhone.setText(expressAddressesBean.getContact_phone() + "");
                                    mTvSfDeliveryDetailAddress.setText(expressAddressesBean.getProvince_name() + " " + expressAddressesBean.getCity_name() + " " + expressAddressesBean.getDistrict_name() + " " + expressAddressesBean.getDetail_address());
                                }
                            } else {
                                // An empty or null list shows the add-address row and blocks
                                // submitting.
                                isHasSelectAddress = false;
                                mRlAddPickAddressContainer.setVisibility(View.VISIBLE);
                                mRlEditAddressContainer.setVisibility(View.GONE);
                            }
                        }
                    })
                    .execute();
        }

    }

    /**
     * Checks run in this order: address, time, declared value (only when "yes" is checked),
     * agreement, and finally a silent return when there is no consignment bean. Each failing check
     * shows a toast and stops. On success it attaches the express info and submits.
     */
    public void immediateOrder(final boolean testPay) {
        if (!isHasSelectAddress) {
            MyToast.makeText(mActivity, getResources().getString(R.string.choose_sf_address_hint)).show();
            return;
        }
        if (!isHasSelectTime) {
            MyToast.makeText(mActivity, getResources().getString(R.string.sf_choose_time_hint)).show();
            return;
        }
        if (TextUtils.isEmpty(mEdtInputPrice.getText().toString().trim()) && mCbSfDeliveryValueYes.isChecked()) {
            MyToast.makeText(mActivity, getResources().getString(R.string.choose_sf_input_hint)).show();
            return;
        }
        if (!mCbSfUserAgreement.isChecked()) {
            MyToast.makeText(mActivity, getResources().getString(R.string.express_arrival_user_agreement)).show();
            return;
        }
        if (mConsignmenInfoBean == null) {
            return;
        }
        SaleExpressInfo sendExpressInfo = new SaleExpressInfo();
        sendExpressInfo.setSale_express_type(SaleExpressType.EXPRESS.value());
        sendExpressInfo.setAddress(mAddressesBean);
        sendExpressInfo.setExpress_send_time(mSelectExPressSendTime);
        //如果选择不提供保价
        if (mCbSfDeliveryValueNo.isChecked()) {
            sendExpressInfo.setInsure_price(0);
            sendExpressInfo.setInsure_fee(0);
        } else {
            String insurePrice = mEdtInputPrice.getText().toString().trim();
            String insurePayment = mTvSfDeliveryPayment.getText().toString().trim();
            if (TextUtils.isEmpty(insurePrice)) {
                MyToast.makeText(mActivity, "请输入保价金额").show();
                return;
            }
            // Both amounts are sent multiplied by 100. For example, typing 3000 with a fee label
            // of 15 sends 300000 and 1500. The fee label must hold a whole number for parseInt to
            // succeed.
            sendExpressInfo.setInsure_price(Integer.parseInt(insurePrice) * 100);
            sendExpressInfo.setInsure_fee(Integer.parseInt(insurePayment) * 100);
        }
        // Resending the previous prebill id lets the server tie a repeated submit to the earlier
        // prebill.
        if (!TextUtils.isEmpty(mLastPrebill)) {
            mConsignmenInfoBean.setLast_prebill_id(mLastPrebill);
        }
        mConsignmenInfoBean.setSend_express_info(sendExpressInfo);
        // The job is registered with mIndepentUI and shows mLoadingDialog while it runs.
        APIJob<PreBill> preBillAPIJob = new APIJob<>(APIHelper.submitConsignmentOrder(mConsignmenInfoBean));
        mIndepentUI.registerJob(preBillAPIJob);
        preBillAPIJob.getUIConfig().setDialog(mLoadingDialog);
        preBillAPIJob.whenCompleted(new Action1<PreBill>() {
            @Override
            public void call(PreBill preBill) {
                handlePrebill(preBill);
            }

            void handlePrebill(PreBill preBill) {
                // The id is stored before the check, so an empty id clears any earlier one and the
                // next submit sends no last_prebill_id.
                mLastPrebill = preBill.getPrebill_id();
                // An empty prebill id means no payment is needed, so the success page opens right
                // away. Order types other than valuation and sale open nothing.
                if (TextUtils.isEmpty(preBill.getPrebill_id())) {
                    String time = mTvSfDeliveryTime.getText().toString().trim();
                    if (mConsignmenInfoBean.getOrderType() == OrderType.VALUATION.value()) {
                        Intent successIntent = new Intent(mActivity, ExpressSuccessActivity.class);
                        successIntent.putExtra("page_type", SuccessPageType.VALUATION_EXPRESS);
                        // The visible time slot text is wrapped in a coloured font tag and
                        // inserted into the success message format.
                        successIntent.putExtra("express_success_desc", String.format(getResources().getString(R.string
                                .sf_order_success_hint), String.format("<font color='#F19722'>%s</font>", time)));
                        startActivity(successIntent);
                    } else if (mConsignmenInfoBean.getOrderType() == OrderType.SALE.value()) {
                        Intent successIntent = new Intent(mActivity, ExpressSuccessActivity.class);
                        // The order-state refresh event is posted only when the consignment
                        // restores an earlier order.
                        if (!TextUtils.isEmpty(mConsignmenInfoBean.getRestore_order_id())) {
                            EventBus.getDefault().post(new RefreshOrderState());
                        }
                        successIntent.putExtra("page_type", SuccessPageType.SALE_EXPRESS);
                        // Sale orders that go through audit get a fixed audit message; the others
                        // get the same time-based message as valuation orders.
                        if (isNecessaryToAudit) {
                            successIntent.putExtra("express_success_desc", "示例平台预计2小时内反馈审核结果\n审核结果将会短信通知您，请耐心等待");
                        } else {
                            successIntent.putExtra("express_success_desc", String.format(getResources().getString(R.string
                                    .sf_order_success_hint), String.format("<font color='#F19722'>%s</font>", time)));
                        }
                        startActivity(successIntent);
                    }

                } else {
                    // A non-empty prebill id means payment is due, so the prebill and the test
                    // flag are passed to confirmPay.
                    confirmPay(preBill, testPay);
                }
            }
        })
                .whenError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                })
                .execute();
    }

    /**
     * Requests pickup slots for the SALE order type, whatever type the consignment has. Success
     * stores the slots and reveals the bottom bar and the agreement row. An error hides both, so
     * nothing can be ordered.
     */
    private void getAvailableTime() {
        new APIJob<>(APIHelper.getConfirmOrderSelectTimeParams(OrderType.SALE.value()))
                .whenCompleted(new Action1<ExpressSendTimeRespbean>() {
                    @Override
                    public void call(ExpressSendTimeRespbean expressSendTimeRespbean) {
                        handleSendTimes(expressSendTimeRespbean);
                    }

                    void handleSendTimes(ExpressSendTimeRespbean expressSendTimeRespbean) {
                        mSendTimeRespbean = expressSendTimeRespbean;
                        mBasePageManager.showContent();
                        mRSfDeliveryBottomContainer.setVisibility(View.VISIBLE);
                        mLlSfAgreeMent.setVisibility(View.VISIBLE);
                    }
                })
                .whenError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mBasePageManager.showError();
                        mRSfDeliveryBottomContainer.setVisibility(View.GONE);
                        mLlSfAgreeMent.setVisibility(View.GONE);
                    }
                })
                .execute();
    }

    /**
     * Success and failure both ask for the bill status using the bill id from
     * mConfirmOrderPayBean, so the success page depends on that status answer. Success also posts
     * an order-state refresh first. Cancel only shows a toast.
     */
    private PayTransactionManager.PayCallBacks mPayCallback = new PayTransactionManager.PayCallBacks() {
        @Override
        public void onPaySuccess(PayTransactionManager.PayChannel payChannel, String extra) {
            EventBus.getDefault().post(new RefreshOrderState());
            getPaymenState(mConfirmOrderPayBean.getBill_id());

        }

        @Override
        public void onPayFail(PayTransactionManager.PayChannel payChannel, String extra) {
            MyToast.makeText(mActivity, getResources().getString(R.string.pay_fail)).show();
            getPaymenState(mConfirmOrderPayBean.getBill_id());
        }

        @Override
        public void onPayCancelled(PayTransactionManager.PayChannel payChannel, String extra) {
            MyToast.makeText(mActivity, getResources().getString(R.string.pay_cancel)).show();
        }
    };

    /**
     * Acts only when a box becomes checked. Unchecking changes nothing here, because the paired
     * box's own check event sets the layout.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_sf_delivery_value_no:
                if (isChecked) {
                    mRlSfDeliveryPriceContainer.setVisibility(View.GONE);
                    mLlSfNeedPaymentContainer.setVisibility(View.GONE);
                    mBtnSfDeliveryOrder.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cb_sf_delivery_value_yes:
                if (isChecked) {
                    mRlSfDeliveryPriceContainer.setVisibility(View.VISIBLE);
                    mLlSfNeedPaymentContainer.setVisibility(View.VISIBLE);
                    mBtnSfDeliveryOrder.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
    }

    /**
     * The channel is WeChat when its box is checked and Alipay otherwise, including when neither
     * box is checked. The prebill's total fee is used for both the third-party fee and the total
     * fee.
     */
    public void confirmPay(final PreBill preBill, boolean testPay) {
        OrderSubmitRequestBean orderSubmitRequestBean = new OrderSubmitRequestBean();
        orderSubmitRequestBean.setPrebill_id(preBill.getPrebill_id());
        if (mCbPayWeiXin.isChecked()) {
            orderSubmitRequestBean.setPayment_type(PaymentType.WECHAT.value());
            orderSubmitRequestBean.setThird_pay_channel(ThirdPayChannel.WECHAT.value());
        } else {
            orderSubmitRequestBean.setPayment_type(PaymentType.ALIPAY.value());
            orderSubmitRequestBean.setThird_pay_channel(ThirdPayChannel.ALIPAY.value());

        }
        orderSubmitRequestBean.setThird_pay_fee(preBill.getTotal_fee());
        orderSubmitRequestBean.setTotal_fee(preBill.getTotal_fee());

        new APIJob<>(APIHelper.getSubmitWashOrFixOrderParams(orderSubmitRequestBean))
                .whenCompleted(new Action1<ConfirmOrderPayBean>() {
                    @Override
                    public void call(ConfirmOrderPayBean confirmOrderPayBean) {
                        handlePayBean(confirmOrderPayBean);
                    }

                    // The SDK is chosen from the payment type in the response, not from the
                    // checkboxes. FOR_TEST skips any SDK and goes straight to the status query.
                    // Any other type does nothing.
                    void handlePayBean(ConfirmOrderPayBean confirmOrderPayBean) {
                        mConfirmOrderPayBean = confirmOrderPayBean;
                        if (confirmOrderPayBean.getPayment_type() == PaymentType.WECHAT.value()) {
                            // WeChat pay is given the application context; Alipay is given the
                            // activity itself.
                            new WeixinPayManager(mActivity.getApplicationContext()).startWeixinPay(confirmOrderPayBean.getWechat_payment(), mPayCallback);
                        } else if (confirmOrderPayBean.getPayment_type() == PaymentType.ALIPAY.value()) {
                            new AlipayManager(mActivity).startAlipay1(confirmOrderPayBean.getAlipay_payment(), mPayCallback);

                        } else if (confirmOrderPayBean.getPayment_type() == PaymentType.FOR_TEST.value()) {
                            EventBus.getDefault().post(new RefreshOrderState());
                            getPaymenState(mConfirmOrderPayBean.getBill_id());
                        }

                    }
                })
                .whenError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed pay-order request shows the failure toast, and no status query
                        // follows.
                        MyToast.makeText(mActivity, getResources().getString(R.string.pay_fail)).show();
                    }
                })
                .execute();
    }

    /**
     * Queries the bill's payment status with mLoadingDialog and supplies only a success callback.
     * On success it opens the same success page as handlePrebill, built from the visible time slot
     * text, but without posting the order-state refresh event.
     */
    public void getPaymenState(String billId) {
        new PaymentStatusUtils(billId, mLoadingDialog, new PaymentStatusUtils.PaymentStatusCallBack() {

            @Override
            public void onPaySuccess() {
                String time = mTvSfDeliveryTime.getText().toString().trim();
                if (mConsignmenInfoBean.getOrderType() == OrderType.VALUATION.value()) {
                    Intent successIntent = new Intent(mActivity, ExpressSuccessActivity.class);
                    successIntent.putExtra("page_type", SuccessPageType.VALUATION_EXPRESS);
                    successIntent.putExtra("express_success_desc", String.format(getResources().getString(R.string
                            .sf_order_success_hint), String.format("<font color='#F19722'>%s</font>", time)));
                    startActivity(successIntent);
                } else if (mConsignmenInfoBean.getOrderType() == OrderType.SALE.value()) {
                    Intent successIntent = new Intent(mActivity, ExpressSuccessActivity.class);
                    successIntent.putExtra("page_type", SuccessPageType.SALE_EXPRESS);
                    if (isNecessaryToAudit) {
                        successIntent.putExtra("express_success_desc", "示例平台预计2小时内反馈审核结果\n审核结果将会短信通知您，请耐心等待");
                    } else {
                        successIntent.putExtra("express_success_desc", String.format(getResources().getString(R.string
                                .sf_order_success_hint), String.format("<font color='#F19722'>%s</font>", time)));
                    }
                    startActivity(successIntent);
                }
            }
        });
    }
}
