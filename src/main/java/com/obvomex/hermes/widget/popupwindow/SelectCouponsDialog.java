/*
 * Bottom-sheet dialog fragment where the user picks a coupon for an order, or redeems a coupon
 * code. The caller passes the coupon data and any preselected coupon through initData before the
 * view is built. onCreateView then binds views, builds an available page and an unavailable page,
 * and marks the preselected coupon. The selection lives in the selected flags of the shared
 * available-coupon list: confirm reads the first flagged coupon and hands it to the callback. A
 * second panel swaps in to redeem a code over the network; on success the dialog closes and
 * reports the new coupon.
 */
package com.obvomex.hermes.widget.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.InputMethodUtil;
import cn.buding.common.widget.DelImageView;
import cn.buding.common.widget.IndepentUI;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.fix.adapter.HotOrderViewPagerAdapter;
import com.obvomex.hermes.logic.mine.coupon.model.Coupon;
import com.obvomex.hermes.logic.order.fragment.SelectCouponsFragment;
import com.obvomex.hermes.logic.order.model.ConfirmCouponRespBrean;
import com.obvomex.hermes.utils.SoftInputUtils;
import com.obvomex.hermes.utils.indictor.IndictorParams;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import rx.functions.Action1;

public class SelectCouponsDialog extends DialogFragment {
    @BindView(R.id.magic_indictor_select_coupons)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager_select_coupon)
    ViewPager mViewPagerSelectCoupons;
    @BindView(R.id.iv_confirm_order_coupon_close)
    ImageView mIvCouponClose;
    @BindView(R.id.img_delete_coupon_code)
    DelImageView mDelImageView;
    @BindView(R.id.btn_order_confirm_coupons)
    Button mBtnConfirmCoupons;
    /**
     * Set in onAttach; onCreateDialog and every click path read it, so they rely on the fragment
     * being attached first.
     */
    private Context mContext;
    private ConfirmCouponRespBrean mCouponRespBrean;
    private CommonNavigator mCommonNavigator;
    private HotOrderViewPagerAdapter mSelectCouponAdapter;
    private Coupon mSelectCoupon;
    @BindView(R.id.rl_confirm_order_exchange)
    RelativeLayout mRlTitleContainer;
    @BindView(R.id.tv_confirm_order_exchange_coupon)
    TextView mTvExchangeCoupon;
    @BindView(R.id.rl_select_coupons_container)
    RelativeLayout mRlCouponsContainer;
    @BindView(R.id.ll_exchange_coupons_container)
    LinearLayout mLlExchangeContainer;
    @BindView(R.id.edt_order_window_exchange_coupon_code)
    EditText mEdtExchangeInput;
    @BindView(R.id.btn_order_window_exchange_coupon)
    Button mBtnExchangeCoupon;
    @BindView(R.id.iv_order_exchange_coupons_close)
    ImageView mImageExchangeCoupons;
    /**
     * Receives both the confirmed choice and a coupon redeemed by code; it stays null until
     * setOnSelectCouponCallBack is called.
     */
    private SelectCouponCallBack mCallBack;

    public interface SelectCouponCallBack {
        /**
         * 选择优惠券
         * @param coupon
         */
        void onSelectCoupon(Coupon coupon);
        /**
         * 兑换成功
         */
        void getCouonsSuccess(Coupon coupon);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }


    public void setOnSelectCouponCallBack(SelectCouponCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window is pinned to the bottom, slides in with the given animation, spans the full
        // width and takes 70% of the screen height, truncated: a 2000 px screen gives 1400 px.
        Dialog dialog = new Dialog(getActivity(), R.style.fullScreenDialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_dialog_slideup);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = (int) (DisplayUtils.getScreenHeight(mContext) * 0.7);
        layoutParams.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCancelable(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is the field declared further down, kept for the fragment's lifetime.
        rootView = inflater.inflate(R.layout.popuwindow_confirm_order_coupon_new, container, false);
        // Binding has to come before initView, which uses the bound views at once.
        ButterKnife.bind(SelectCouponsDialog.this, rootView);
        initView();
        // Runs after initView because it notifies the pager adapter that initView creates.
        initSelectCoupon();
        return rootView;
    }

    /**
     * Must be called before the view is created, since initView reads the coupon data without a
     * null check on the first use. It returns this so it can be chained with setting the callback
     * and showing.
     */
    public SelectCouponsDialog initData(ConfirmCouponRespBrean couponRespBrean, Coupon coupon) {

        mCouponRespBrean = couponRespBrean;
        mSelectCoupon = coupon;
        return this;
    }

    private View rootView;

    private void initView() {
        //清除按钮关联兑换码输入框
        mDelImageView.setOperEditText(mEdtExchangeInput);
        List<Fragment> fragments = new ArrayList<>();
        // Page 0 holds available coupons (flag true) and page 1 holds unavailable ones (flag
        // false). This order must match index 0 and index 1 of the title array below.
        SelectCouponsFragment fragmentReuse = SelectCouponsFragment.getInstance(mCouponRespBrean.getAvailable_coupons(), true);
        SelectCouponsFragment fragmentUnuse = SelectCouponsFragment.getInstance(mCouponRespBrean.getUnavailable_coupons(), false);
        fragments.add(fragmentReuse);
        fragments.add(fragmentUnuse);
        mSelectCouponAdapter = new HotOrderViewPagerAdapter(getChildFragmentManager(), fragments);
        mViewPagerSelectCoupons.setAdapter(mSelectCouponAdapter);
        // The array needs at least two titles. A count is appended when a list is non-null, so a
        // title with 3 available coupons gains "(3)".
        String[] couponType = mContext.getResources().getStringArray(R.array.select_coupons);
        if (mCouponRespBrean != null) {
            ArrayList<Coupon> availableCoupon = mCouponRespBrean.getAvailable_coupons();
            if (availableCoupon != null)
                couponType[0] = couponType[0] + "(" + availableCoupon.size() + ")";
            ArrayList<Coupon> unavailableCoupon = mCouponRespBrean.getUnavailable_coupons();
            if (unavailableCoupon != null)
                couponType[1] = couponType[1] + "(" + unavailableCoupon.size() + ")";
        }
        // Links the tab titles to the pager, with a divider between tabs.
        new IndictorParams.Builder()
                .context(mContext)
                .magicIndictor(mMagicIndicator)
                .needMiddlerDivider(true)
                .viewpager(mViewPagerSelectCoupons)
                .stringS(couponType)
                .build()
                .config();

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The keyboard is hidden with the title container's window token, so it also closes if the
        // user leaves the exchange panel by dismissing the dialog.
        InputMethodUtil.hideSoftInput(mContext, mRlTitleContainer.getWindowToken());
    }

    @OnClick({R.id.btn_order_confirm_coupons, R.id.iv_confirm_order_coupon_close, R.id.tv_confirm_order_exchange_coupon, R.id.btn_order_window_exchange_coupon, R.id.iv_order_exchange_coupons_close})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_order_confirm_coupons:
                confirm();
                break;
            case R.id.iv_confirm_order_coupon_close:
                dismiss();
                break;
            case R.id.tv_confirm_order_exchange_coupon:
                // Hides the coupon list, shows the code-entry panel and raises the keyboard.
                mRlCouponsContainer.setVisibility(View.GONE);
                mLlExchangeContainer.setVisibility(View.VISIBLE);
                InputMethodUtil.showSoftInput(mContext);
                break;
            case R.id.btn_order_window_exchange_coupon:
                // The code is trimmed, so input made only of spaces counts as empty and shows the
                // hint toast without a request.
                String couponCode = mEdtExchangeInput.getText().toString().trim();
                if (TextUtils.isEmpty(couponCode)) {
                    MyToast.makeText(mContext, mContext.getText(R.string.exchange_coupon_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                getExchangeCoupons(couponCode);
                break;
            case R.id.iv_order_exchange_coupons_close:
                // The keyboard is hidden first, and the panels swap back 300 ms later.
                SoftInputUtils.hideSoftInput(mContext, mEdtExchangeInput);
                mEdtExchangeInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRlCouponsContainer.setVisibility(View.VISIBLE);
                        mLlExchangeContainer.setVisibility(View.GONE);
                    }
                }, 300);
                break;
        }

    }


    private void confirm() {

        // Dismissing first does not change the result, because the selection is read from the
        // coupon data, not from the views.
        dismiss();
        // With nothing selected, a statistics event is pushed and the callback receives null.
        if (isHasSelectedCoupon() == null)
            StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0016);
        Coupon coupon = isHasSelectedCoupon();
        if (mCallBack != null) {
            mCallBack.onSelectCoupon(coupon);
        }
    }

    /**
     * Returns the first available coupon whose flag is set. It returns null when the data or the
     * list is null or no flag is set, and it never looks at unavailable coupons.
     */
    public Coupon isHasSelectedCoupon() {
        if (mCouponRespBrean != null && mCouponRespBrean.getAvailable_coupons() != null) {
            ArrayList<Coupon> coupons = mCouponRespBrean.getAvailable_coupons();
            for (int i = 0; i < coupons.size(); i++) {
                Coupon coupon = coupons.get(i);
                if (coupon.isSelected()) {
                    return coupon;
                }
            }
        }
        return null;

    }

    public void initSelectCoupon() {
        // With a preselected coupon, available coupons with a matching id are flagged and the rest
        // are cleared. A null preselection leaves the flags as they came in and skips the refresh.
        if (mSelectCoupon != null) {
            List<Coupon> coupons = mCouponRespBrean.getAvailable_coupons();
            if (coupons != null) {
                for (int i = 0; i < coupons.size(); i++) {
                    Coupon coupon = coupons.get(i);
                    if (coupon != null && mSelectCoupon.getCoupon_id() == coupon.getCoupon_id()) {
                        coupons.get(i).setSelected(true);
                    } else {
                        coupons.get(i).setSelected(false);
                    }
                }
            }
            mSelectCouponAdapter.notifyDataSetChanged();
        }
    }


    public void getExchangeCoupons(String couponCode) {
        // On success the keyboard closes, the dialog is dismissed and the coupon goes to
        // getCouonsSuccess. The error handler is empty, so on failure the dialog stays open with
        // the code still typed.
        new APIJob<Coupon>(APIHelper.getCouponCodeApplyParams(couponCode))
                .registerUI(new IndepentUI(mContext))
                .whenCompleted(new Action1<Coupon>() {
                    @Override
                    public void call(Coupon coupon) {
                        handleExchangeSuccess(coupon);
                    }

                    public void handleExchangeSuccess(Coupon coupon) {
                        SoftInputUtils.hideSoftInput(mContext, mEdtExchangeInput);
                        dismiss();
                        mCallBack.getCouonsSuccess(coupon);
                    }
                }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                handleExchangeError(throwable);
            }

            public void handleExchangeError(Throwable e) {
            }
        }).execute();

    }

}
