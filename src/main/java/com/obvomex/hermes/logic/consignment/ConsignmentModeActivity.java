/*
 * Lets the user choose between two consignment modes for an order and forwards the choice to
 * ConfirmAgreementActivity. initData reads the order context from the intent and requests a price
 * calculation, whose response fills the first mode's price and fee texts and may replace the fee
 * script. In the second mode the user types a price; after each edit, judgePrice clamps it and
 * shows the amount received, computed by running a JavaScript fee function through
 * expectedTransPrice. Clicks on rows, checkboxes and the icon keep the two rows' selection, the
 * checkboxes and consignmentMode in step. Submit validates that state before starting the next
 * screen.
 */
package com.obvomex.hermes.logic.consignment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.home.model.GetSaleCouponBean;
import com.obvomex.hermes.home.model.SaleOrderInfo;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.consignment.model.SaleOrderCalculatePreceResponse;
import com.obvomex.hermes.utils.JavaScriptUtil;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.ServiceUtil;

import rx.functions.Action1;

public class ConsignmentModeActivity extends BaseActivity {
    /**
     * Intent extra keys read in initData.
     */
    public static String PRICE = "price";
    public static String ORDER_ID = "order_id";
    public static String ACCOUNT_INFOR = "account_info";
    public static String AGREEMENT_TYPE = "agreement_type";
    public static String AGREEMENT_URL = "agreement_url";
    public static String GET_SALE_COUPON_BEAN = "get_sale_coupon_bean";

    @BindView(R.id.ib_titlebar_right_image)
    ImageButton ibTitlebarRightImage;
    @BindView(R.id.cb_consignment_mode_one)
    CheckBox cbConsignmentModeOne;
    @BindView(R.id.ll_consignment_mode_one)
    LinearLayout llConsignmentModeOne;
    @BindView(R.id.tv_consignment_mode_info_hint)
    TextView tvConsignmentModeInfoHint;
    @BindView(R.id.cb_consignment_mode_two)
    CheckBox cbConsignmentModeTwo;
    @BindView(R.id.ll_consignment_mode_two)
    LinearLayout llConsignmentModeTwo;
    @BindView(R.id.iv_consignment_mode_two_icon)
    ImageView ivConsignmentmodeTwoLabel;
    @BindView(R.id.ll_consignment_mode_two_title)
    LinearLayout llConsignmentModeTwoTitle;
    @BindView(R.id.tv_consignment_mode_service_info_hint)
    TextView tvConsignmentModeServiceInfoHint;
    @BindView(R.id.ll_consignment_mode_two_content)
    LinearLayout llConsignmentModeTwoContent;
    @BindView(R.id.ed_autonomy_price)
    EditText edAutonomyPrice;
    @BindView(R.id.tv_autonomy_price)
    TextView tvAutonomyPrice;
    @BindView(R.id.tv_autonomy_price_unit)
    TextView tvAutonomyPriceUnit;
    @BindView(R.id.tv_autonomy_service_charge)
    TextView tvAutonomyServiceCharge;
    @BindView(R.id.tv_platform_price)
    TextView tvPlatformPrice;
    @BindView(R.id.tv_platform_service_charge)
    TextView tvPlatformServiceCharge;
    @BindView(R.id.tv_sure_button)
    TextView tvSureButton;
    /**
     * 1 means the first mode is selected and 2 the second. It is 0 when the user has unchecked the
     * selected mode's checkbox, a state Submit rejects.
     */
    private int consignmentMode = 1;
    private String mOrderId;
    /**
     * Starts as the PRICE extra and is overwritten in Submit before being forwarded.
     */
    private int mPrice;
    private SaleOrderInfo.ReceiptAccountInfo mAccountInfo;
    private String agreementUrl;
    private int agreementType;
    /**
     * Stays null until a price request returns a non-null response; Submit checks it for mode 1.
     */
    private SaleOrderCalculatePreceResponse mSaleOrderCalculatePreceResponse;
    /**
     * Name of the JavaScript function that expectedTransPrice calls; it must match the function
     * defined in the script.
     */
    public static String INSUREPRICE = "calculateTransFee";
    /**
     * Default fee script, replaced in updateUi when the server sends a non-empty one. Traces: 1000
     * gives a fee of 150 and returns 850; 300 gives 45, raised to the 100 minimum, and returns
     * 200; 50000 gives 7500, capped at 4999, and returns 45001; 150 gives 0, raised to 100, and
     * returns 50.
     */
    public String INSUREFEE_CALULATE_JS = "function calculateTransFee(price){" +
            "var transFee = 0;" +
            "if(price<=200){" +
            "transFee = 0;" +
            "}else{" +
            "transFee = Math.round(price*0.15);" + //手续费(小于1块的四舍五入）
            "}" +
            "if(transFee<100){" +
            "transFee = 100;" +
            "};" + //最低抽佣
            "if(transFee>4999){" +
            "transFee = 4999;" +
            "};" +//佣金封顶
            "return price - transFee}";//实际到手总价
    private GetSaleCouponBean mGetSaleCouponBean;

    @Override
    protected void initData() {
        setTitle("选择寄卖方式");
        Intent intent = getIntent();
        // Missing int extras default to 0, and missing string or serializable extras come back
        // null.
        agreementType = intent.getIntExtra(AGREEMENT_TYPE, 0);
        agreementUrl = intent.getStringExtra(AGREEMENT_URL);
        mOrderId = intent.getStringExtra(ORDER_ID);
        mPrice = intent.getIntExtra(PRICE, 0);
        mAccountInfo = (SaleOrderInfo.ReceiptAccountInfo) getIntent().getSerializableExtra(ACCOUNT_INFOR);
        mGetSaleCouponBean = (GetSaleCouponBean) getIntent().getSerializableExtra(GET_SALE_COUPON_BEAN);

        getData();
    }

    private void getData() {
        // Requests the calculation for this order, passing the second argument 0 as is. A null
        // result leaves the stored response and the UI unchanged, which is null on the first load.
        new APIJob<>(APIHelper.getSaleOrderCalculatePrice(mOrderId, 0)).whenCompleted(new Action1() {
            @Override
            public void call(Object o) {
                onResponse((SaleOrderCalculatePreceResponse) o);
            }

            public void onResponse(SaleOrderCalculatePreceResponse response) {
                if (response != null) {
                    mSaleOrderCalculatePreceResponse = response;
                    updateUi();
                }
            }
        }).execute();
    }

    private void updateUi() {
        // The server script is used only when non-empty and affects only later judgePrice calls; a
        // preview already on screen is not recomputed.
        if (!TextUtils.isEmpty(mSaleOrderCalculatePreceResponse.getExpect_price_trans_fee_calculate_js())) {
            INSUREFEE_CALULATE_JS = mSaleOrderCalculatePreceResponse.getExpect_price_trans_fee_calculate_js();
        }
        // Mode 1's received price comes straight from the server response, not from the script.
        tvPlatformPrice.setText("最终到手价¥" + NumberFormatUtils.formatNumber(mSaleOrderCalculatePreceResponse.getSale_recieve_price()));
        tvPlatformServiceCharge.setText(" (已收取" + mSaleOrderCalculatePreceResponse.getSale_trans_fee_percent() + "%手续费）");
        tvAutonomyServiceCharge.setText(" (收取" + mSaleOrderCalculatePreceResponse.getExpect_price_trans_fee_percent() + "%手续费）");
        // The minimum of 100 and cap of 4999 in this hint are fixed text and do not follow
        // whichever script is in use.
        tvConsignmentModeServiceInfoHint.setText(
                "平台按照物品售卖价收取一定比例的服务费" + "（" + "平台定价" + mSaleOrderCalculatePreceResponse.getSale_trans_fee_percent() + "%，自主定价" + mSaleOrderCalculatePreceResponse.getExpect_price_trans_fee_percent() + "%" + "）" + "最低抽佣100元/件，佣金封顶4999元/件。"
        );
    }

    @Override
    protected void initView() {
        // The starting state matches consignmentMode = 1: mode 1 is selected, the mode 2 content
        // is collapsed and its preview is hidden.
        ibTitlebarRightImage.setVisibility(View.VISIBLE);
        ibTitlebarRightImage.setBackgroundResource(R.drawable.icon_black_call);
        llConsignmentModeOne.setSelected(true);
        llConsignmentModeTwo.setSelected(false);
        cbConsignmentModeOne.setChecked(true);
        cbConsignmentModeTwo.setChecked(false);
        llConsignmentModeTwoContent.setVisibility(View.GONE);
        setLabelRotation(0);
        tvAutonomyPrice.setVisibility(View.GONE);
        tvAutonomyPriceUnit.setVisibility(View.GONE);
        edAutonomyPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including edits judgePrice makes itself through setText.
                judgePrice(s);
            }
        });
    }

    /**
     * Updates the mode 2 preview from the typed text and limits the value to 2,000,000.
     */
    private void judgePrice(Editable s) {
        String price = s.toString();
        if (!TextUtils.isEmpty(price)) {
            try {
                // setText fires afterTextChanged again, so a nested call runs on "2000000". The
                // cursor goes to 7, the end of that string. The outer call then continues with the
                // original text and previews the capped price through the branch below.
                if (Integer.parseInt(price) > 2000000) {
                    MyToast.makeText(this, "寄卖金额上限为200万").show();
                    edAutonomyPrice.setText("2000000");
                    edAutonomyPrice.setSelection(7);
                }
                // The preview is shown only from 200 upward. For example, 199 hides it, while 200
                // shows 100 under the default script.
                if (Integer.parseInt(price) >= 200) {
                    tvAutonomyPrice.setVisibility(View.VISIBLE);
                    if (Integer.parseInt(price) <= 2000000) {
                        tvAutonomyPrice.setText("最终到手价¥" + expectedTransPrice(this.INSUREFEE_CALULATE_JS, Long.parseLong(price)));
                    } else {
                        tvAutonomyPrice.setText("最终到手价¥" + expectedTransPrice(this.INSUREFEE_CALULATE_JS, Long.parseLong("2000000")));
                    }
                } else {
                    tvAutonomyPrice.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                edAutonomyPrice.setText("2000000");
                tvAutonomyPrice.setText("最终到手价¥" + expectedTransPrice(this.INSUREFEE_CALULATE_JS, Long.parseLong("2000000")));
            }
            // The unit label is shown for any non-empty text, even when the preview is hidden.
            tvAutonomyPriceUnit.setVisibility(View.VISIBLE);
        } else {
            tvAutonomyPrice.setVisibility(View.GONE);
            tvAutonomyPriceUnit.setVisibility(View.GONE);
        }
    }

    /**
     * js预估到手价逻辑
     */
    public String expectedTransPrice(String script, long price) {
        // Calls the script's function with the price as its single argument. The returned string
        // is rounded up, so "849.2" becomes "850", and a null or unparsable result yields "0".
        String ret = JavaScriptUtil.runScript(script, INSUREPRICE, new Long[]{price}, this);
        try {
            return "" + (int) Math.ceil(Double.parseDouble(ret));
        } catch (Exception e) {
            return "0";
        }
    }

    @OnClick({R.id.ib_titlebar_right_image, R.id.cb_consignment_mode_one, R.id.ll_consignment_mode_one, R.id.cb_consignment_mode_two, R.id.ll_consignment_mode_two, R.id.tv_sure_button, R.id.iv_consignment_mode_two_icon})
    public void onClick(View v) {
        // One handler for every bound view, distinguished by id.
        switch (v.getId()) {
            case R.id.ib_titlebar_right_image:
                ServiceUtil.getInstance().showService(this, "选择寄卖方式");
                break;
            case R.id.cb_consignment_mode_one:
                // The checkbox has already toggled itself before this runs, so isChecked is its
                // new state. Checking selects mode 1 and clears mode 2. Unchecking leaves neither
                // mode selected and sets mode 0.
                if (cbConsignmentModeOne.isChecked()) {
                    llConsignmentModeOne.setSelected(true);
                    cbConsignmentModeOne.setChecked(true);
                    llConsignmentModeTwo.setSelected(false);
                    cbConsignmentModeTwo.setChecked(false);
                    llConsignmentModeTwoContent.setVisibility(View.GONE);
                    setLabelRotation(0);
                    consignmentMode = 1;
                } else {
                    llConsignmentModeOne.setSelected(false);
                    cbConsignmentModeOne.setChecked(false);
                    consignmentMode = 0;
                }
                break;
            case R.id.cb_consignment_mode_two:
                // Mirrors the mode 1 checkbox case. Checking also expands the mode 2 content and
                // turns the icon to 180.
                if (cbConsignmentModeTwo.isChecked()) {
                    llConsignmentModeOne.setSelected(false);
                    cbConsignmentModeOne.setChecked(false);
                    llConsignmentModeTwo.setSelected(true);
                    cbConsignmentModeTwo.setChecked(true);
                    llConsignmentModeTwoContent.setVisibility(View.VISIBLE);
                    setLabelRotation(180);
                    consignmentMode = 2;
                } else {
                    llConsignmentModeTwo.setSelected(false);
                    cbConsignmentModeTwo.setChecked(false);
                    consignmentMode = 0;
                }
                break;
            // Tapping a row always selects that mode and never deselects it.
            case R.id.ll_consignment_mode_one:
                llConsignmentModeOne.setSelected(true);
                llConsignmentModeTwo.setSelected(false);
                cbConsignmentModeOne.setChecked(true);
                cbConsignmentModeTwo.setChecked(false);
                llConsignmentModeTwoContent.setVisibility(View.GONE);
                setLabelRotation(0);
                consignmentMode = 1;
                break;
            case R.id.ll_consignment_mode_two:
                llConsignmentModeOne.setSelected(false);
                llConsignmentModeTwo.setSelected(true);
                cbConsignmentModeOne.setChecked(false);
                cbConsignmentModeTwo.setChecked(true);
                llConsignmentModeTwoContent.setVisibility(View.VISIBLE);
                setLabelRotation(180);
                consignmentMode = 2;
                break;
            // The icon only expands or collapses the mode 2 content and leaves consignmentMode
            // unchanged, so mode 1 can stay selected with that content open.
            case R.id.iv_consignment_mode_two_icon:
                if (llConsignmentModeTwoContent.getVisibility() == View.VISIBLE) {
                    setLabelRotation(0);
                    llConsignmentModeTwoContent.setVisibility(View.GONE);
                } else {
                    setLabelRotation(180);
                    llConsignmentModeTwoContent.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_sure_button:
                Submit();
                break;
            default:
                break;
        }
    }

    /**
     * Validates the chosen mode, sets the service type and price on the coupon bean, and starts
     * the agreement screen.
     */
    private void Submit() {
        if (consignmentMode == 0) {
            MyToast.makeText(this, "请选择寄卖方式").show();
            return;
        }
        if (consignmentMode == 2) {
            String price = edAutonomyPrice.getText().toString();
            if (TextUtils.isEmpty(price)) {
                MyToast.makeText(this, "请填写寄卖价格").show();
                return;
            } else {
                int intPrice = 0;
                // Unparsable text leaves 0, which then gets the under-200 message.
                try {
                    intPrice = Integer.parseInt(price);
                } catch (Exception e) {

                }
                if (intPrice < 200) {
                    MyToast.makeText(this, "请输入大于200的金额").show();
                    return;
                } else {
                    // The typed value is multiplied by 100 before being forwarded, so 500 becomes
                    // 50000. Service type 3 marks a user-set price.
                    mPrice = intPrice * 100;
                    mGetSaleCouponBean.setSale_service(3);
                    mGetSaleCouponBean.setSale_or_recycle_price(mPrice);
                }


            }
        } else {
            // Mode 1 needs the server response. If it is missing, the user sees a message, the
            // price is requested again, and nothing is forwarded.
            if (mSaleOrderCalculatePreceResponse == null) {
                MyToast.makeText(this, "价格获取中，请稍后再试").show();
                getData();
                return;
            }
            mGetSaleCouponBean.setSale_service(1);
            mPrice = mSaleOrderCalculatePreceResponse.getSale_price();
        }

        // Sets the price for both modes; for mode 2 this repeats the value already set above.
        mGetSaleCouponBean.setSale_or_recycle_price(mPrice);

        Intent intent = new Intent(this, ConfirmAgreementActivity.class);
        intent.putExtra(ConfirmAgreementActivity.AGREEMENT_TYPE, agreementType);
        intent.putExtra(ConfirmAgreementActivity.ACCOUNT_INFOR, mAccountInfo);
        intent.putExtra(ConfirmAgreementActivity.ORDER_ID, mOrderId);
        intent.putExtra(ConfirmAgreementActivity.AGREEMENT_URL, agreementUrl);
        intent.putExtra(ConfirmAgreementActivity.PRICE, mPrice);
        // The next screen receives the mode as 1 or 2, since 0 returned earlier.
        intent.putExtra(ConfirmAgreementActivity.SALE_PRICE_MODE, consignmentMode);
        intent.putExtra(ConfirmAgreementActivity.GET_SALE_COUPON_BEAN, mGetSaleCouponBean);

        startActivity(intent);

    }

    private void setLabelRotation(float angle) {
        // Centers the pivot so the icon turns in place. The width and height are halved with
        // integer division.
        ivConsignmentmodeTwoLabel.setPivotX(ivConsignmentmodeTwoLabel.getWidth() / 2);
        ivConsignmentmodeTwoLabel.setPivotY(ivConsignmentmodeTwoLabel.getHeight() / 2);
        ivConsignmentmodeTwoLabel.setRotation(angle);
    }

    @Override
    protected int getContentView() {
        // Layout inflated by the base class; it must contain every id bound above.
        return R.layout.activity_consignment_mode;
    }
}
