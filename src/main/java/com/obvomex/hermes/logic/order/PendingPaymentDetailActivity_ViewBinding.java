/*
 * Binds the views of the pending-payment detail screen into fields of
 * PendingPaymentDetailActivity, and sends clicks on the cancel, pay and copy-order-id views to
 * that activity's onClick. The constructor looks up every view by id and assigns it to the
 * activity, so the activity's layout must already contain all these ids. The three views that get
 * listeners are also kept in this class, so that unbind can detach the listeners. unbind reverses
 * the constructor's work and may run only once; after it, the activity's bound fields are null.
 */
package com.obvomex.hermes.logic.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class PendingPaymentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and a later call uses that to
   * detect that it already ran.
   */
  private PendingPaymentDetailActivity target;

  /**
   * These keep their own reference to each clickable view, so unbind can clear its listener after
   * the activity's fields are already nulled.
   */
  private View viewCancel;
  private View viewPayment;
  private View viewCopyOrderId;

  public PendingPaymentDetailActivity_ViewBinding(PendingPaymentDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public PendingPaymentDetailActivity_ViewBinding(final PendingPaymentDetailActivity target, View source) {
    // The base binding runs first, so any fields it binds are set before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mLlPendingContainer = Utils.findRequiredViewAsType(source, R.id.ll_pending_container, "field 'mLlPendingContainer'", LinearLayout.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_count_down, "field 'mTvCountDown'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvPaymentState = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_payment_state, "field 'mTvPaymentState'", TextView.class);
    target.mTextCategoryBrandName = Utils.findRequiredViewAsType(source, R.id.tv_category_brand_name, "field 'mTextCategoryBrandName'", TextView.class);
    target.mRecyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recyclerview_image, "field 'mRecyclerViewImage'", SwipeRecyclerView.class);
    target.mRvService = Utils.findRequiredViewAsType(source, R.id.rv_order_detail_services, "field 'mRvService'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_order_detail_cancel, "field 'mBtnDetailCancel' and method 'onClick'");
    target.mBtnDetailCancel = Utils.castView(view, R.id.btn_order_detail_cancel, "field 'mBtnDetailCancel'", TextView.class);
    viewCancel = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share the activity's onClick, which receives the clicked view
        // and can tell them apart by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_detail_immediate_payment, "field 'mBtnDetailPayment' and method 'onClick'");
    target.mBtnDetailPayment = Utils.castView(view, R.id.btn_order_detail_immediate_payment, "field 'mBtnDetailPayment'", TextView.class);
    viewPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvDetailTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_order_total, "field 'mTvDetailTotalPrice'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_order_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvInvalidTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_order_cancel_time, "field 'mTvInvalidTime'", TextView.class);
    target.mSvPendingPayment = Utils.findRequiredViewAsType(source, R.id.sv_pending_payment, "field 'mSvPendingPayment'", NestedScrollView.class);
    target.mLlPaymentBottom = Utils.findRequiredViewAsType(source, R.id.layout_pending_payment_bottom, "field 'mLlPaymentBottom'", LinearLayout.class);
    target.mDetailServiceContainer = Utils.findRequiredViewAsType(source, R.id.ll_pick_detail_service_container, "field 'mDetailServiceContainer'", LinearLayout.class);
    target.mTextOrderPickServices = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_services, "field 'mTextOrderPickServices'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_orderid, "field 'mTextCopyOrderID' and method 'onClick'");
    target.mTextCopyOrderID = Utils.castView(view, R.id.tv_copy_orderid, "field 'mTextCopyOrderID'", TextView.class);
    viewCopyOrderId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PendingPaymentDetailActivity target = this.target;
    // On a second call this throws, because the first call cleared target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlPendingContainer = null;
    target.mTvCountDown = null;
    target.mTvOrderNumber = null;
    target.mTvPaymentState = null;
    target.mTextCategoryBrandName = null;
    target.mRecyclerViewImage = null;
    target.mRvService = null;
    target.mBtnDetailCancel = null;
    target.mBtnDetailPayment = null;
    target.mTvDetailTotalPrice = null;
    target.mTvCreateTime = null;
    target.mTvInvalidTime = null;
    target.mSvPendingPayment = null;
    target.mLlPaymentBottom = null;
    target.mDetailServiceContainer = null;
    target.mTextOrderPickServices = null;
    target.mContainer = null;
    target.mTextCopyOrderID = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // holds the activity.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewPayment.setOnClickListener(null);
    viewPayment = null;
    viewCopyOrderId.setOnClickListener(null);
    viewCopyOrderId = null;

    // The base class is unbound last, after this class's own fields and listeners.
    super.unbind();
  }
}
