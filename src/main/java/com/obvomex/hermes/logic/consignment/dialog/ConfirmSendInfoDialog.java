/*
 * Bottom-sheet dialog that collects a return address and an optional declared value for shipping
 * insurance, then hands them to the host as a SaleExpressInfo. The host sets it up before showing,
 * through setOnClickListener, setShowHint, setPriceDelta and setAddress, because onCreateView
 * reads that state once when the views are built. setAddress may also be called later and
 * refreshes the address views in place. Each edit of the amount field recomputes the premium
 * through a fee script and clamps the input to a remote maximum. The host's click listener reads
 * the result through getSendAddress, which returns null when input is incomplete.
 */
package com.obvomex.hermes.logic.consignment.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.buding.common.AppContext;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.InputMethodUtil;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.base.listener.SimpleTextWatcher;
import com.obvomex.hermes.logic.consignment.model.SaleExpressType;
import com.obvomex.hermes.logic.mine.address.model.ExpressAddressesBean;
import com.obvomex.hermes.logic.order.model.SaleExpressInfo;
import com.obvomex.hermes.utils.InsureFeeCaluateUtil;
import com.obvomex.hermes.utils.NumberFormatUtils;

public class ConfirmSendInfoDialog extends DialogFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.iv_close)
    ImageView mImageClose;
    @BindView(R.id.ll_add_send_address)
    LinearLayout mLayoutAddAddress;
    @BindView(R.id.ll_send_address)
    LinearLayout mLayoutAddress;
    @BindView(R.id.tv_send_address_name)
    TextView mTextAddressName;
    @BindView(R.id.tv_send_address_phone)
    TextView mTextAddressPhone;
    @BindView(R.id.tv_send_address_text)
    TextView mTextAddressText;
    @BindView(R.id.radio_group_guarantee)
    RadioGroup mRedioGroupGuarantee;
    @BindView(R.id.radio_button_unguarantee)
    RadioButton mRadioButtonUnguarantee;
    @BindView(R.id.ll_amount)
    LinearLayout mLayoutAmount;
    @BindView(R.id.radio_button_guarantee)
    RadioButton mRadioButtonGuarantee;
    @BindView(R.id.et_input_amount)
    EditText mEditInputAmount;
    @BindView(R.id.tv_input_premium)
    TextView mTextInputPremium;
    @BindView(R.id.tv_confirm_send)
    TextView mTextConfirSend;
    @BindView(R.id.tv_hint)
    TextView mTextHint;
    @BindView(R.id.ll_hint)
    View mLayoutHint;
    @BindView(R.id.view_line_amount)
    View mViewLineAmount;
    @BindView(R.id.content)
    View mContent;

    /**
     * Receives clicks on both address rows and the confirm button; it is only attached in
     * onCreateView, so it must be set before the view is created.
     */
    public View.OnClickListener mOnClickListener;
    private Unbinder unbinder;
    private ExpressAddressesBean mSendAddress;
    /**
     * Weekly decline amount shown in the bottom hint; only showBottomHint reads it.
     */
    private int priceDelta;
    /**
     * Controls whether the hint row is shown and whether the amount divider stays visible when
     * insurance is switched off.
     */
    private boolean isShowHint = false;
    /**
     * The remote maximum is divided by 100 with long division, so the cap is in the same unit the
     * user types, and getSendAddress multiplies by 100 on the way back; for example a configured
     * 5000000 gives a cap of 50000.
     */
    private long maxInsurePrice = RemoteConfig.getInstance().getConfig().getInsure_price_max() / 100;
    // Prefer the remotely configured fee script, fall back to the bundled one
    private String mInsureFeeCalulateJs = !TextUtils.isEmpty(RemoteConfig.getInstance().getConfig()
            .getInsure_fee_calculate_js()) ? RemoteConfig.getInstance().getConfig().getInsure_fee_calculate_js()
            : InsureFeeCaluateUtil.INSUREFEE_CALULATE_JS;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Full-width window anchored to the bottom with a slide-up animation, its height following
        // the content.
        Dialog dialog = new Dialog(getActivity(), R.style.fullScreenDialog);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_dialog_slideup);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm_send_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding so that an address supplied before the view existed is displayed now.
        setData();
        mRedioGroupGuarantee.setOnCheckedChangeListener(this);
        if (mOnClickListener != null) {
            mLayoutAddAddress.setOnClickListener(mOnClickListener);
            mLayoutAddress.setOnClickListener(mOnClickListener);
            mTextConfirSend.setOnClickListener(mOnClickListener);
        }
        mEditInputAmount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit lands here, including the setText calls made below, so those
                // re-entries must settle: the clamp writes a value no larger than the maximum, and
                // clearing writes an empty string.
                String inputText = s.toString().trim();
                if (!TextUtils.isEmpty(inputText)) {
                    try {
                        // Values outside int range or with non-digit characters throw here and are
                        // clamped by the catch below.
                        int amount = Integer.parseInt(inputText);
                        if (amount > 0) {
                            if (amount > maxInsurePrice) {
                                // With a cap of 50000, typing 60000 rewrites the field to 50000;
                                // the resulting re-entry passes this check and computes the
                                // premium for 50000.
                                setMaxInsurePrice();
                            } else {
                                mTextInputPremium.setText(
                                        InsureFeeCaluateUtil.calulateInsureFee(getContext(), mInsureFeeCalulateJs,
                                                (long) amount));
                            }
                        } else {
                            // Zero is rejected by emptying the field, which re-enters this watcher
                            // through the empty branch and also clears the premium.
                            mEditInputAmount.setText("");
                            mEditInputAmount.setSelection(mEditInputAmount.getText().length());
                            mTextInputPremium.setText("");
                        }
                    } catch (Exception e) {
                        setMaxInsurePrice();
                    }
                } else {
                    mTextInputPremium.setText("");
                }
            }
        });
        showBottomHint();
        return view;
    }

    /**
     * Shows the limit toast, writes the cap into the field and hides the keyboard. For the message
     * the cap is divided by 10000 with integer division, so 50000 appears as 5 and 15000 as 1.
     * Writing the field re-triggers the text watcher, which then computes the premium for the cap.
     */
    private void setMaxInsurePrice() {
        MyToast toast = MyToast.makeText(getContext(),
                String.format(getResources().getString(R.string.sf_limit_hint),
                        String.valueOf(maxInsurePrice / 10000), String.valueOf(maxInsurePrice / 10000)));
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        mEditInputAmount.setText(maxInsurePrice + "");
        mEditInputAmount.setSelection(mEditInputAmount.getText().length());
        InputMethodUtil.hideSoftInput(getActivity(), mEditInputAmount.getWindowToken());
    }

    private void showBottomHint() {
        // Runs once from onCreateView, so priceDelta and isShowHint must be set before the view is
        // created.
        if (isShowHint) {
            mViewLineAmount.setVisibility(View.VISIBLE);
            mLayoutHint.setVisibility(View.VISIBLE);
            // The fixed prefix is ten characters followed by four spaces, so the span from 11 to
            // 13 covers the middle two spaces and leaves one space of padding on each side of the
            // arrow.
            SpannableString spannableString =
                    new SpannableString("您的物品预计每周下降    " + NumberFormatUtils.formatNumber(priceDelta) + "元");
            Drawable imageSpan = getResources().getDrawable(R.drawable.ic_decline_arrow);
            imageSpan.setBounds(0, 0, DisplayUtils.getPixel(getContext(), 4.0F),
                    DisplayUtils.getPixel(getContext(), 13.0F));
            // Arrow icon replaces the padding spaces before the amount
            spannableString.setSpan(new ImageSpan(imageSpan), 11, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTextHint.setText(spannableString);
        } else {
            mLayoutHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound field and throws if it is called twice; setData checks for
        // those null fields when setAddress is called after this point.
        unbinder.unbind();
    }

    @OnClick({
            R.id.iv_close,
            R.id.content
    })
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.content:
                // Tapping the content area outside the inputs dismisses the soft keyboard.
                InputMethodUtil.hideSoftInput(getContext(), mContent.getWindowToken());
                break;
            case R.id.iv_close:
                ConfirmSendInfoDialog.this.dismiss();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // The divider under the amount row also separates the hint row, so it is hidden only when
        // insurance is switched off and no hint is showing.
        switch (checkedId) {
            case R.id.radio_button_guarantee:
                mViewLineAmount.setVisibility(View.VISIBLE);
                mLayoutAmount.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_button_unguarantee:
                mLayoutAmount.setVisibility(View.GONE);
                if (!isShowHint) {
                    mViewLineAmount.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Builds the result for the host and returns null after a toast when no address is chosen, or
     * when insurance is selected without both an amount and a premium. Both values are parsed as
     * int and scaled by 100, so an amount of 500 with a premium of 3 is stored as 50000 and 300. A
     * premium text that is not a plain integer throws and yields null. When neither radio button
     * is checked, the insurance fields are not set.
     */
    public SaleExpressInfo getSendAddress() {
        SaleExpressInfo address = new SaleExpressInfo();
        address.setSale_express_type(SaleExpressType.EXPRESS.value());
        if (mSendAddress == null) {
            MyToast.makeText(AppContext.getAppContext(), "请选择送回地址").show();
            return null;
        }
        address.setAddress(mSendAddress);
        if (mRadioButtonUnguarantee.isChecked()) {
            address.setInsure_fee(0);
            address.setInsure_price(0);
        } else if (mRadioButtonGuarantee.isChecked()) {
            try {
                if (TextUtils.isEmpty(mEditInputAmount.getText().toString()) || TextUtils.isEmpty(
                        mTextInputPremium.getText().toString())) {
                    MyToast.makeText(getContext(), "请输入保价金额").show();
                    return null;
                }
                int amount = Integer.parseInt(mEditInputAmount.getText().toString());
                int premium = Integer.parseInt(mTextInputPremium.getText().toString());
                if (amount > 0 && premium > 0) {
                    address.setInsure_price(amount * 100);
                    address.setInsure_fee(premium * 100);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return address;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Null is ignored, so an earlier address stays in place.
     */
    public void setAddress(ExpressAddressesBean address) {
        if (address != null) {
            mSendAddress = address;
            setData();
        }
    }

    public void setPriceDelta(int priceDelta) {
        this.priceDelta = priceDelta;
    }

    /**
     * Swaps the add-address row for the filled address row, then fills in name, phone and a
     * space-joined province, city, district and detail line. Each view is null-checked because
     * this runs from setAddress at any point in the lifecycle, including before binding and after
     * unbind.
     */
    private void setData() {
        if (mSendAddress != null) {
            if (mLayoutAddAddress != null) {
                mLayoutAddAddress.setVisibility(View.GONE);
            }
            if (mLayoutAddress != null) {
                mLayoutAddress.setVisibility(View.VISIBLE);
            }
            if (mTextAddressName != null) {
                mTextAddressName.setText(mSendAddress.getContact_name());
            }
            if (mTextAddressPhone != null) {
                mTextAddressPhone.setText(mSendAddress.getContact_phone());
            }
            if (mTextAddressText != null) {
                mTextAddressText.setText(mSendAddress.getProvince_name()
                        + " " + mSendAddress.getCity_name() + " " + mSendAddress.getDistrict_name() + " " + mSendAddress
                        .getDetail_address());
            }
        }
    }

    /**
     * Must be called before the view is created, because showBottomHint and onCheckedChanged read
     * it.
     */
    public void setShowHint(boolean showHint) {
        isShowHint = showHint;
    }
}
