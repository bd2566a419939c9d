/*
 * Binds the coupon popup's title, image and close icon by id into its package-private fields,
 * sending only close-icon clicks to the popup's onClick through a debouncing listener; unbind
 * clears the fields and that listener.
 */
package com.obvomex.hermes.widget.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class SendCouponPupupWindow_ViewBinding implements Unbinder {
  private SendCouponPupupWindow target;

  private View mIvSendCouponsCloseView;

  public SendCouponPupupWindow_ViewBinding(final SendCouponPupupWindow target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id; the quoted text names the field in the error.
    target.mTvSendCouPonsTitle = Utils.findRequiredViewAsType(source, R.id.tv_send_coupons_title, "field 'mTvSendCouPonsTitle'", TextView.class);
    target.mIvSendCoupons = Utils.findRequiredViewAsType(source, R.id.iv_send_coupons, "field 'mIvSendCoupons'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_send_coupons_close, "field 'mIvSendCouponsClose' and method 'onClick'");
    target.mIvSendCouponsClose = Utils.castView(view, R.id.iv_send_coupons_close, "field 'mIvSendCouponsClose'", ImageView.class);
    mIvSendCouponsCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SendCouponPupupWindow target = this.target;
    // A second unbind throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSendCouPonsTitle = null;
    target.mIvSendCoupons = null;
    target.mIvSendCouponsClose = null;

    // Dropping the listener releases the icon's reference to the popup.
    mIvSendCouponsCloseView.setOnClickListener(null);
    mIvSendCouponsCloseView = null;
  }
}
