/*
 * Connects the dialog's annotated fields to views in its inflated layout and sends clicks on five
 * of them to the dialog's OnClick. The constructor looks up each required view by id, casts it to
 * the field's type, and keeps the five clickable views in its own fields. unbind later uses those
 * fields to detach the listeners, clears every field it set on the dialog, and can run only once.
 */
package com.obvomex.hermes.widget.popupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.buding.common.widget.DelImageView;

import com.obvomex.hermes.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SelectCouponsDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private SelectCouponsDialog target;

  /**
   * This field and the four below each hold one clickable view set in the constructor, so unbind
   * can remove its listener without another lookup.
   */
  private View view7f0907de;

  private View view7f0900de;

  private View view7f0900cb;

  private View view7f090338;

  private View view7f0902c8;

  /**
   * Each lookup throws if the id is missing from the layout or the view has the wrong type, and
   * the quoted text names the field and method in that message. After this returns, all twelve
   * fields the constructor assigns are non-null.
   */
  @UiThread
  public SelectCouponsDialog_ViewBinding(final SelectCouponsDialog target, View source) {
    this.target = target;

    View view;
    target.mRlTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_confirm_order_exchange, "field 'mRlTitleContainer'", RelativeLayout.class);
    // The exchange title is both a field and a click source, so it is looked up once and then
    // cast, instead of using the combined find-and-cast.
    view = Utils.findRequiredView(source, R.id.tv_confirm_order_exchange_coupon, "field 'mTvExchangeCoupon' and method 'OnClick'");
    target.mTvExchangeCoupon = Utils.castView(view, R.id.tv_confirm_order_exchange_coupon, "field 'mTvExchangeCoupon'", TextView.class);
    view7f0907de = view;
    // The debouncing listener ignores a repeat click that arrives before its posted re-enable
    // runs, so a quick double tap on a button calls OnClick only once. All five listeners route to
    // the single OnClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm_order_coupon_close, "field 'mIvCouponClose' and method 'OnClick'");
    target.mIvCouponClose = Utils.castView(view, R.id.iv_confirm_order_coupon_close, "field 'mIvCouponClose'", ImageView.class);
    // The close icon is kept here under this name and released by name in unbind.
    view7f0902c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indictor_select_coupons, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPagerSelectCoupons = Utils.findRequiredViewAsType(source, R.id.view_pager_select_coupon, "field 'mViewPagerSelectCoupons'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_order_confirm_coupons, "field 'mBtnConfirmCoupons' and method 'OnClick'");
    target.mBtnConfirmCoupons = Utils.castView(view, R.id.btn_order_confirm_coupons, "field 'mBtnConfirmCoupons'", Button.class);
    view7f0900cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mRlCouponsContainer = Utils.findRequiredViewAsType(source, R.id.rl_select_coupons_container, "field 'mRlCouponsContainer'", RelativeLayout.class);
    target.mLlExchangeContainer = Utils.findRequiredViewAsType(source, R.id.ll_exchange_coupons_container, "field 'mLlExchangeContainer'", LinearLayout.class);
    target.mEdtExchangeInput = Utils.findRequiredViewAsType(source, R.id.edt_order_window_exchange_coupon_code, "field 'mEdtExchangeInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_order_window_exchange_coupon, "field 'mBtnExchangeCoupon' and method 'OnClick'");
    target.mBtnExchangeCoupon = Utils.castView(view, R.id.btn_order_window_exchange_coupon, "field 'mBtnExchangeCoupon'", Button.class);
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_exchange_coupons_close, "field 'mImageExchangeCoupons' and method 'OnClick'");
    target.mImageExchangeCoupons = Utils.castView(view, R.id.iv_order_exchange_coupons_close, "field 'mImageExchangeCoupons'", ImageView.class);
    view7f090338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mDelImageView = Utils.findRequiredViewAsType(source, R.id.img_delete_coupon_code, "field 'mDelImageView'", DelImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponsDialog target = this.target;
    // A second call throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields drops its references to views that belong to a layout which may
    // already be gone.
    target.mRlTitleContainer = null;
    target.mTvExchangeCoupon = null;
    target.mIvCouponClose = null;
    target.mMagicIndicator = null;
    target.mViewPagerSelectCoupons = null;
    target.mBtnConfirmCoupons = null;
    target.mRlCouponsContainer = null;
    target.mLlExchangeContainer = null;
    target.mEdtExchangeInput = null;
    target.mBtnExchangeCoupon = null;
    target.mImageExchangeCoupons = null;
    target.mDelImageView = null;

    // Listeners are removed before the views are dropped, because each anonymous listener holds
    // the dialog, so a view still referenced elsewhere would keep the dialog reachable.
    view7f0907de.setOnClickListener(null);
    view7f0907de = null;
    view7f0902c8.setOnClickListener(null);
    view7f0902c8 = null;
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f090338.setOnClickListener(null);
    view7f090338 = null;
  }
}
