/*
 * Wires a CouponItemFragment to its layout. The constructor looks up each required view under the
 * given root and stores it in the fragment's fields. It also attaches a debounced click listener
 * on the invalid-coupon text that forwards to the fragment's onClick. unbind must be called once,
 * after the fragment is done with its views; it clears every bound field and detaches that
 * listener, so the fragment keeps no views from a layout it no longer shows.
 */
package com.obvomex.hermes.logic.mine.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.EmptyBgView;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CouponItemFragment_ViewBinding implements Unbinder {
  private CouponItemFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View viewInvalidCoupon;

  public CouponItemFragment_ViewBinding(final CouponItemFragment target, View source) {
    this.target = target;

    View view;
    target.mEmptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_coupon_item, "field 'mEmptyRecyclerView'", EmptyRecyclerView.class);
    target.mLayoutEmptyCoupon = Utils.findRequiredViewAsType(source, R.id.layout_empty_coupon, "field 'mLayoutEmptyCoupon'", LinearLayout.class);
    target.mEmptyBgView = Utils.findRequiredViewAsType(source, R.id.empty_view_coupons, "field 'mEmptyBgView'", EmptyBgView.class);
    // Looked up as a plain View first because it serves both the field and the click handler; the
    // cast follows separately so each error message can name its own use.
    view = Utils.findRequiredView(source, R.id.tv_invalid_coupon, "field 'mTextInvalidCoupon' and method 'onClick'");
    target.mTextInvalidCoupon = Utils.castView(view, R.id.tv_invalid_coupon, "field 'mTextInvalidCoupon'", TextView.class);
    viewInvalidCoupon = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_all_coupons, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
    target.mRecentReceiveCoupon = Utils.findRequiredViewAsType(source, R.id.tv_recent_receive_coupon, "field 'mRecentReceiveCoupon'", TextView.class);
    target.mExpiredCoupon = Utils.findRequiredView(source, R.id.tv_expired_coupon, "field 'mExpiredCoupon'");
    target.mCouponShare = Utils.findRequiredViewAsType(source, R.id.iv_coupon_share, "field 'mCouponShare'", ImageView.class);
    target.mLLbtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'mLLbtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponItemFragment target = this.target;
    // A second call fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyRecyclerView = null;
    target.mLayoutEmptyCoupon = null;
    target.mEmptyBgView = null;
    target.mTextInvalidCoupon = null;
    target.mSmartRefreshLayout = null;
    target.mContentView = null;
    target.mRecentReceiveCoupon = null;
    target.mExpiredCoupon = null;
    target.mCouponShare = null;
    target.mLLbtn = null;

    // viewInvalidCoupon is still set at this point, so the listener is removed from the exact view
    // it was attached to before the reference is dropped.
    viewInvalidCoupon.setOnClickListener(null);
    viewInvalidCoupon = null;
  }
}
