/*
 * Connects ReceivableCouponActivity's annotated fields and click handler to the inflated views in
 * ButterKnife style. The constructor looks up each required id under the source view and stores it
 * in the matching activity field. It also routes tv_receive taps to onViewClick through a
 * debouncing listener. unbind reverses this by clearing every field and the listener. Those
 * cleared fields are why the activity's callbacks check mRefreshLayout for null.
 */
package com.obvomex.hermes.logic.mine.coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.obvomex.hermes.widget.EmptyBgView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ReceivableCouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReceivableCouponActivity target;

  private View viewTvReceive;

  public ReceivableCouponActivity_ViewBinding(ReceivableCouponActivity target) {
    // With no source given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReceivableCouponActivity_ViewBinding(final ReceivableCouponActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The description string is used in the error ButterKnife raises when a required view is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_receive, "field 'mTextReceive' and method 'onViewClick'");
    target.mTextReceive = Utils.castView(view, R.id.tv_receive, "field 'mTextReceive'", TextView.class);
    // Kept so that unbind can detach the click listener from this view.
    viewTvReceive = view;
    // The debouncing listener drops further clicks until the main thread resets it, so a burst of
    // taps calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mLayoutEmptyCoupon = Utils.findRequiredViewAsType(source, R.id.layout_empty_coupon, "field 'mLayoutEmptyCoupon'", LinearLayout.class);
    target.mEmptyBgView = Utils.findRequiredViewAsType(source, R.id.empty_view_coupons, "field 'mEmptyBgView'", EmptyBgView.class);
  }

  @Override
  public void unbind() {
    ReceivableCouponActivity target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTextReceive = null;
    target.mLayoutEmptyCoupon = null;
    target.mEmptyBgView = null;

    viewTvReceive.setOnClickListener(null);
    viewTvReceive = null;

    // Runs after this class's own fields are cleared, so the base binding releases its views last.
    super.unbind();
  }
}
