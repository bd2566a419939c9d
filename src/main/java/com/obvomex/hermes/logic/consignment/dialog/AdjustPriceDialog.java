/*
 * Shows a price-adjustment dialog for a consigned item that cannot be cancelled, built from
 * fragment arguments stored under the public keys. onCreateView binds the views, then initView
 * sets the button labels and lays out the agreement row once it has been measured. After that,
 * initData fills in the image, brand, prices and subsidy row, and starts a countdown to the
 * bargain's expiry. Accepting needs the agreement box ticked. Accept and reject both dismiss the
 * dialog and pass a SaleBargainResult value to OnConfirmCallBack, while expiry dismisses it and
 * asks that callback to refresh. onDestroyView stops the timer and unbinds the views.
 */
package com.obvomex.hermes.logic.consignment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.buding.common.AppContext;
import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.NTPTime;
import cn.buding.common.util.TimeUtils;
import cn.buding.common.widget.MyToast;
import cn.iwgang.countdownview.CustomCountDownTimer;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.consignment.model.SaleBargainResult;
import com.obvomex.hermes.logic.order.model.SaleBargain;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.widget.dialog.DialogUtils;

public class AdjustPriceDialog extends DialogFragment {
    /**
     * Argument keys read in initData. A missing key gives null for strings and the bargain, and 0
     * for the numbers.
     */
    public static final String SALE_BARGAIN = "sale_bargain";
    public static final String IMAGE_URL = "image_url";
    public static final String BRAND_TEXT = "brand_text";
    public static final String CURRENT_PRICE = "current_price";
    public static final String AGREMENT_URL = "agrement_url";
    public static final String SUBSIDY_COUPON_AMOUNT = "subsidy_coupon_amount";

    @BindView(R.id.tv_time_count_down)
    TextView mTextTimeCountDown;
    @BindView(R.id.tv_cancel)
    TextView mTextCancel;
    @BindView(R.id.tv_confirm)
    TextView mTextConfirm;
    @BindView(R.id.iv_adjust_image)
    ImageView mImageView;
    @BindView(R.id.tv_brand_info)
    TextView mTextBrandInfo;
    @BindView(R.id.tv_sale_price)
    TextView mTextSalePrice;
    @BindView(R.id.tv_adjust_price)
    TextView mTextAdjustPrice;
    @BindView(R.id.tv_hint_text)
    TextView mTextHintText;
    @BindView(R.id.ll_select_agreement)
    LinearLayout mSelectAgreement;
    @BindView(R.id.checkbox_select_agreement)
    CheckBox mCheckBoxSelectAgreement;
    @BindView(R.id.tv_consignment_agreement)
    TextView mTextConsignmentAgreement;
    @BindView(R.id.ll_agreement)
    View mAgreementLayout;
    @BindView(R.id.ll_adjust_price_subsidy)
    LinearLayout mLayoutAdjustPriceSubsidy;
    @BindView(R.id.tv_subsidy_coupon_amount)
    TextView mTextSubsidyCouponAmount;
    @BindView(R.id.tv_subsidy_coupon_hint)
    TextView mTextSubsidyCouponHint;
    @BindView(R.id.view_lien)
    View lineView;

    /**
     * May be null. In that case the buttons only dismiss, and the expiry timer does nothing when
     * it finishes.
     */
    private OnConfirmCallBack mCallBack;
    private View mView;
    /**
     * Created only when the bargain has not yet expired, otherwise it stays null.
     */
    private CustomCountDownTimer mTipCountDownTimer;

    private String mImageUrl;
    private String mBrandText;
    private String mAgreementUrl;
    private double mCurrentPrice;
    private SaleBargain mSaleBargain;
    private int mSubsidyCouponAmount;

    /**
     * Kept so that onDestroyView can release the bound view references.
     */
    private Unbinder bind;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.fullScreenDialog);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (DisplayUtils.getScreenWidth(AppContext.getAppContext()) * 0.85);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        // Touching outside and cancel are both turned off. The key listener also consumes the
        // first Back press, the one with repeat count 0, so the user must pick an option.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_adjust_price, container, false);
        // Binding comes first because initView and initData both use the bound fields.
        bind = ButterKnife.bind(this, mView);
        initView();
        initData();
        return mView;
    }

    private void initData() {
        lineView.setVisibility(View.VISIBLE);
        Bundle arguments = getArguments();
        // With no arguments the dialog shows a toast and stays open with the layout's default
        // texts.
        if (arguments == null) {
            MyToast.makeText(getContext(), "参数错误").show();
            return;
        }
        mImageUrl = arguments.getString(IMAGE_URL);
        mBrandText = arguments.getString(BRAND_TEXT);
        mCurrentPrice = arguments.getDouble(CURRENT_PRICE);
        mAgreementUrl = arguments.getString(AGREMENT_URL);
        mSaleBargain = (SaleBargain) arguments.getSerializable(SALE_BARGAIN);
        // getInt gives 0 when the key is absent, so the subsidy row is hidden.
        mSubsidyCouponAmount = arguments.getInt(SUBSIDY_COUPON_AMOUNT);

        ImageLoaderUtil.getInstance().displayImageNoDefault(getContext(),
                R.drawable.ic_home_brand_placeholder, mImageUrl, mImageView);
        mTextBrandInfo.setText(mBrandText);

        // NTP-corrected time is the reference point for the remaining time, so the device clock
        // does not skew it.
        long currentTimeMillis = NTPTime.currentTimeMillis();
        mTextSubsidyCouponHint.setVisibility(View.VISIBLE);
        // With no bargain, the prices, countdown, hint and subsidy row all keep their layout
        // state.
        if (mSaleBargain != null) {
            mTextSalePrice.setText("调价后寄卖价：¥" + NumberFormatUtils.formatNumberRound(mSaleBargain.getPrice()));
            mTextAdjustPrice.setText("调价后到手价：¥" + NumberFormatUtils.formatNumberRound(mSaleBargain.getReceive_fee()));

            if (mSubsidyCouponAmount > 0) {
                mLayoutAdjustPriceSubsidy.setVisibility(View.VISIBLE);
                mTextSubsidyCouponAmount.setText( "+\u00A5" + NumberFormatUtils.formatNumber(mSubsidyCouponAmount));
            } else {
                mLayoutAdjustPriceSubsidy.setVisibility(View.GONE);
            }

            // expire_time is in seconds and is scaled to milliseconds. Example: an expiry of
            // 1,000,100 s with now at 1,000,000,000 ms leaves 100,000 ms.
            long expireTime = mSaleBargain.getExpire_time() * 1000L;
            long remainingMillis = expireTime - currentTimeMillis; // 剩余时间
            // A bargain that has expired or expires right now starts no timer and keeps the
            // countdown text from the layout.
            if (remainingMillis > 0) {
                String text = "剩余<font color='#f19722'>" + TimeUtils.formatDateTime(remainingMillis) + "</font>，请尽快确认";
                mTextTimeCountDown.setText(Html.fromHtml(text));
                // Ticks every 1000 ms. onTick checks the text view for null because unbind clears
                // it once the view is gone.
                mTipCountDownTimer = new CustomCountDownTimer(remainingMillis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (mTextTimeCountDown != null) {
                            String text = "剩余<font color='#f19722'>" + TimeUtils.formatDateTime(millisUntilFinished) + "</font>，请尽快确认";
                            mTextTimeCountDown.setText(Html.fromHtml(text));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // On expiry, and only when a callback is set, the dialog dismisses and
                        // then asks the owner to reload, since the offer no longer holds.
                        if (mCallBack != null) {
                            AdjustPriceDialog.this.dismiss();
                            mCallBack.onRefreshData();
                        }
                    }
                };
                mTipCountDownTimer.start();
            }
            mTextHintText.setText(mSaleBargain.getSummary());
        }
    }

    private void initView() {
        mTextCancel.setText("不同意");
        mTextConfirm.setText("同意");
        int bargainBlackColor = Color.parseColor("#FFF19722");
        int bargainTextColor = Color.parseColor("#FFFFC45B");
        int greenColor = Color.parseColor("#FFF19722");
        // The space the agreement row may use is 85% of the screen width minus getPixel(38), which
        // matches the dialog width less the padding this code assumes.
        int agreementMaxWidth = (int) (DisplayUtils.getScreenWidth(getContext()) * 0.85) - DisplayUtils.getPixel(getContext(), 38);
        mTextConsignmentAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //设置下划线
        mTextConsignmentAgreement.getPaint().setAntiAlias(true);//抗锯齿
        mAgreementLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = mAgreementLayout.getWidth();
                //分别获取要绘制的文本宽高
                Paint paint = new Paint();
                paint.setTextSize(DisplayUtils.getPixel(getContext(), 12));
                Rect bounds = new Rect();//文字宽高
                String agreement = "《寄卖协议》";
                paint.getTextBounds(agreement, 0, agreement.length(), bounds);
                int agreementTextWidth = bounds.width();
                // The remaining width is compared with the measured title width at text size
                // getPixel(12). Example: a maximum of 880, a row of 700 and a title of 200 leave
                // 180, which is less than 200, so the title moves to its own centered full-width
                // line.
                if (agreementMaxWidth - width < agreementTextWidth) {
                    mSelectAgreement.setOrientation(LinearLayout.VERTICAL);
                    ((LinearLayout.LayoutParams) mTextConsignmentAgreement.getLayoutParams()).width = LinearLayout.LayoutParams.MATCH_PARENT;
                    mTextConsignmentAgreement.setGravity(Gravity.CENTER);
                } else {
                    mSelectAgreement.setOrientation(LinearLayout.HORIZONTAL);
                    ((LinearLayout.LayoutParams) mTextConsignmentAgreement.getLayoutParams()).width = LinearLayout.LayoutParams.WRAP_CONTENT;

                }
                // Removing the listener makes the check run once, so later layout passes do not
                // switch the orientation again.
                mAgreementLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @OnClick({R.id.close, R.id.tv_confirm, R.id.tv_cancel, R.id.ll_select_agreement, R.id.tv_consignment_agreement})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            this.dismiss();
        } else if (id == R.id.ll_select_agreement) {
            // A tap anywhere on the row toggles the checkbox, not just a tap on the box itself.
            mCheckBoxSelectAgreement.setChecked(!mCheckBoxSelectAgreement.isChecked());
        } else if (id == R.id.tv_confirm) {
            // Confirming without the agreement ticked shows a toast and leaves the dialog open.
            if (!mCheckBoxSelectAgreement.isChecked()) {
                MyToast.makeText(getContext(), "请阅读并同意《寄卖协议》").show();
                return;
            }
            // The dialog is dismissed before the callback runs, for both accept and reject.
            this.dismiss();
            if (mCallBack != null) {
                mCallBack.onConfirm(SaleBargainResult.ACCEPT.value());
            }
        } else if (id == R.id.tv_cancel) {
            this.dismiss();
            if (mCallBack != null) {
                mCallBack.onConfirm(SaleBargainResult.REJECT.value());
            }
        } else if (id == R.id.tv_consignment_agreement) {
            // With an empty agreement URL the tap does nothing. Otherwise the web view opens in
            // the child fragment manager.
            if (!TextUtils.isEmpty(mAgreementUrl)) {
                DialogUtils.showWebViewDialog(getChildFragmentManager(), "寄卖协议", mAgreementUrl, "adjust_price_dialog");
            }
        }
    }

    public void setOnConfirmCallBack(OnConfirmCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the timer keeps onTick and onFinish from running after the views are released.
        if (mTipCountDownTimer != null) {
            mTipCountDownTimer.stop();
        }
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * onConfirm receives the int value of SaleBargainResult ACCEPT or REJECT. onRefreshData is
     * called only when the countdown finishes.
     */
    public interface OnConfirmCallBack {
        void onConfirm(int isAccept);

        void onRefreshData();
    }
}
