/*
 * Shows a centred dialog where the user reviews a lowered sale price for a consignment order,
 * accepts the sale agreement and confirms. Bundle arguments fill the suggested price and hint
 * text. getData then asks the server for the amount the seller is expected to receive at that
 * price, shows it, and keeps any calculation script the server returns. The host must call
 * setOnClickListener before the view is created, because initView attaches it only once. The host
 * later reads the result with getNewSalePrice and can push a typed price through
 * setNewPriceDialog.
 */
package com.obvomex.hermes.logic.consignment.dialog;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.buding.common.AppContext;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.consignment.model.SaleOrderCalculatePreceResponse;
import com.obvomex.hermes.utils.JavaScriptUtil;
import com.obvomex.hermes.utils.NumberFormatUtils;

import rx.functions.Action1;

public class CutPriceDialog extends DialogFragment {

    /**
     * Bundle keys read in initData; int values missing from the bundle come back as 0 from
     * Bundle.getInt.
     */
    public static final String CURRENT_SALE_PRICE = "current_sale_price";
    public static final String RECYCLER_PRICE = "recycler_price";
    public static final String SALE_SUGGEST_PRICE = "sale_suggest_price";
    public static final String SUCCESS_RATE = "success_rate";
    public static final String IMAGE_URL = "image_url";
    public static final String ORDER_ID = "order_id";
    public static final String SUBSIDY_COUPON_AMOUNT = "subsidy_coupon_amount";
    @BindView(R.id.iv_close)
    ImageView mImageClose;
    @BindView(R.id.tv_final_sale_price)
    TextView mTextFinalSalePrice;
    @BindView(R.id.tv_cut_price)
    TextView mTextCutPrice;
    @BindView(R.id.tv_cut_price_hint)
    TextView mTextCutPriceHint;
    @BindView(R.id.ll_select_agreement)
    LinearLayout mLayoutSelectAgreement;
    @BindView(R.id.check_box_select_agreement)
    CheckBox mCheckBox;
    @BindView(R.id.tv_sale_agreement)
    TextView mTextSaleAgreement;
    @BindView(R.id.tv_confirm)
    TextView mTextConfirm;
    /**
     * One listener serves the cut price text, the confirm button and the agreement link, so it
     * gets the clicked view to decide what to do.
     */
    private View.OnClickListener mOnClickListener;
    private View mView;
    private Unbinder bind;
    private int mCurrentSalePrice;
    private int mRecyclerPrice;
    private int mSaleSuggestPrice;
    private String mSuccessRate;
    private String mImageUrl = "";
    private String mOrderId;
    private int mSubsidyCouponAmount;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_radius_6_style);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is 85% of the screen width, truncated to an int: a 1080-pixel screen gives a
        // 918-pixel dialog, while height follows the content.
        layoutParams.width = (int) (DisplayUtils.getScreenWidth(AppContext.getAppContext()) * 0.85);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_cut_price, container, false);
        // Both initView and initData touch the bound view fields, so they must run after
        // ButterKnife.bind. Listeners are attached before the views are filled.
        bind = ButterKnife.bind(this, mView);
        initView();
        initData();
        return mView;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mImageUrl = bundle.getString(CutPriceDialog.IMAGE_URL);
            mCurrentSalePrice = bundle.getInt(CutPriceDialog.CURRENT_SALE_PRICE);
            mRecyclerPrice = bundle.getInt(RECYCLER_PRICE);
            mSaleSuggestPrice = bundle.getInt(SALE_SUGGEST_PRICE);
            mSuccessRate = bundle.getString(SUCCESS_RATE);
            mOrderId = bundle.getString(ORDER_ID);
            // A missing or empty rate becomes "", so the hint text never shows a literal null.
            if (TextUtils.isEmpty(mSuccessRate)) {
                mSuccessRate = "";
            }
            mSubsidyCouponAmount = bundle.getInt(SUBSIDY_COUPON_AMOUNT);
            setData();
        } else {
            MyToast.makeText(getContext(), "数据错误").show();
        }
        // Runs whether or not arguments were present; with none, it sends price 0 and a null order
        // id.
        getData(mSaleSuggestPrice);
    }

    /**
     * 显示传入参数
     */
    private void setData() {
        mTextCutPrice.setText(NumberFormatUtils.formatNumberRound(mSaleSuggestPrice) );
        mTextCutPriceHint.setText("预计提升 " + mSuccessRate + "寄卖售出几率");
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mTextSaleAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Only a listener set before view creation is attached; a later setOnClickListener call
        // does not reach these three views.
        if (mOnClickListener != null) {
            mTextCutPrice.setOnClickListener(mOnClickListener);
            mTextConfirm.setOnClickListener(mOnClickListener);
            mTextSaleAgreement.setOnClickListener(mOnClickListener);
        }
        mImageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Tapping anywhere on the agreement row toggles the checkbox, and getNewSalePrice checks
        // that checkbox before returning a price.
        mLayoutSelectAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckBox.setChecked(!mCheckBox.isChecked());
            }
        });
    }

    /**
     * 获取 网络数据
     * @param orderPrice 最终售价
     */
    private void getData(int orderPrice) {
        new APIJob<>(APIHelper.getSaleOrderCalculatePrice(mOrderId, orderPrice)).whenCompleted(new Action1<SaleOrderCalculatePreceResponse>() {
            @Override
            public void call(SaleOrderCalculatePreceResponse response) {
                // The response is stored even when null. The script and the price line change only
                // when the response carries a non-empty script.
                mSaleOrderCalculatePreceResponse = response;
                if (mSaleOrderCalculatePreceResponse != null && !TextUtils.isEmpty(mSaleOrderCalculatePreceResponse.getExpect_price_trans_fee_calculate_js())) {
                    INSUREFEE_CALULATE_JS = mSaleOrderCalculatePreceResponse.getExpect_price_trans_fee_calculate_js();
                    // onDestroyView nulls the bound fields, so a response that arrives after the
                    // view is gone stops here.
                    if (mTextFinalSalePrice == null) {
                        return;
                    }
                    // A positive receive price is shown formatted; zero or a negative value hides
                    // the line.
                    if (response.getSale_recieve_price() > 0){
                        mTextFinalSalePrice.setText("预计最终到手价¥" + NumberFormatUtils.formatNumber(response.getSale_recieve_price()));
                        mTextFinalSalePrice.setVisibility(View.VISIBLE);
                    } else {
                        mTextFinalSalePrice.setVisibility(View.GONE);
                    }
                }
            }
        }).execute();
    }

    private SaleOrderCalculatePreceResponse mSaleOrderCalculatePreceResponse;
    /**
     * expectedTransPrice calls the function of this name inside the script, so any script from the
     * server must define it.
     */
    public static String INSUREPRICE = "calculateTransFee";// 预计到手价计算脚本函数
    /**
     * Used until a server response replaces it. The fee is 0 at a price of 200 or below, otherwise
     * 15% rounded, and then clamped to the range 100 to 4999. The result is the price minus the
     * fee: 1000 gives 850, 100 gives 0, and 40000 gives 35001.
     */
    public String INSUREFEE_CALULATE_JS = "function calculateTransFee(price){var transFee = 0;if(price<=200){transFee = 0;}else{transFee = Math.round(price*0.15);}if(transFee<100){transFee = 100;};if(transFee>4999){transFee = 4999;};return price - transFee}";

    /**
     * 计算预计到手价
     *
     * @param script 后台脚本
     * @param price  挂售价
     */
    public String expectedTransPrice(String script, long price) {
        // A script result of "849.2" is rounded up to "850". A null or non-numeric result throws
        // in parseDouble, so the method returns "0".
        String result = JavaScriptUtil.runScript(script, INSUREPRICE, new Long[] { price }, getActivity());
        try {
            return "" + (int)Math.ceil(Double.parseDouble(result));
        } catch (Exception e) {
            return "0";
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Returns -1 with a toast while the agreement is unchecked. Once it is checked, returns the
     * cut price text parsed as an int, or 0 when that text is not a plain integer.
     */
    public int getNewSalePrice() {
        if (mCheckBox.isChecked()) {
            try {
                return Integer.parseInt(mTextCutPrice.getText().toString());
            } catch (Exception ignored) {}
        } else {
            MyToast.makeText(getContext(), "请阅读并同意《寄卖协议》").show();
            return -1;
        }
        return 0;
    }

    public void setNewPriceDialog(String salePrice) {
        // Does nothing until the view is bound.
        if (mTextCutPrice != null) {
            // Empty input is shown and sent as "0". The request price is the typed value times
            // 100, so "350" requests 35000.
            String price = TextUtils.isEmpty(salePrice) ? "0" : salePrice;
            mTextCutPrice.setText(price);
            getData(Integer.parseInt(price) * 100);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; this pairs with the bind in onCreateView, and a second unbind
        // throws.
        bind.unbind();
    }

}
