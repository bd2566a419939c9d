/*
 * Attaches the fourteen views of one valuation-order row to an EvaluateOrderAdapter.ViewHolder and
 * later detaches them. The constructor resolves each view by its id inside the row view, casts it
 * to the declared type and stores it in the holder field with the same name. unbind nulls every
 * one of those fields and the stored target. Calling unbind a second time throws an
 * IllegalStateException.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

/**
 * Keeps the holder it filled so that unbind can clear the same object later.
 */
public class EvaluateOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluateOrderAdapter.ViewHolder target;

  /**
   * Every lookup must succeed. The quoted field name identifies which view was missing or had the
   * wrong type when a lookup fails.
   */
  public EvaluateOrderAdapter$ViewHolder_ViewBinding(EvaluateOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvEvlauateOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvEvlauateOrderTime'", TextView.class);
    target.mTvEvaluateOrderState = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_order_state, "field 'mTvEvaluateOrderState'", TextView.class);
    target.mIvEvaluatePhoto = Utils.findRequiredViewAsType(source, R.id.iv_evaluate_order_photo, "field 'mIvEvaluatePhoto'", ImageView.class);
    target.mTvEvaluteOrderName = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_order_name, "field 'mTvEvaluteOrderName'", TextView.class);
    target.mTvEvaluateOrderOngoing = Utils.findRequiredViewAsType(source, R.id.tv_evluate_order_ongoing, "field 'mTvEvaluateOrderOngoing'", TextView.class);
    target.mLlEvaluateOrderComplete = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_order_complete, "field 'mLlEvaluateOrderComplete'", LinearLayout.class);
    target.mTvEvaluateOrderBill = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_order_bill, "field 'mTvEvaluateOrderBill'", TextView.class);
    target.mTvEvaluateCompleteHint = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_order_complete_hint, "field 'mTvEvaluateCompleteHint'", TextView.class);
    target.mTvEvaluateOrderFail = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_order_fail, "field 'mTvEvaluateOrderFail'", TextView.class);
    target.mLlEvaluateBtnContainer = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_order_btn_container, "field 'mLlEvaluateBtnContainer'", LinearLayout.class);
    // The resubmit and exchange buttons are bound here like any other view. Their click listeners
    // are attached by the holder after binding completes.
    target.mBtnEvauateAgain = Utils.findRequiredViewAsType(source, R.id.btn_evaluate_order_submit_again, "field 'mBtnEvauateAgain'", Button.class);
    target.mRlEvaluateExchange = Utils.findRequiredViewAsType(source, R.id.rl_evaluate_order_exchange, "field 'mRlEvaluateExchange'", RelativeLayout.class);
    target.mBtnEvaluateExchange = Utils.findRequiredViewAsType(source, R.id.btn_evaluate_order_exchange, "field 'mBtnEvaluateExchange'", Button.class);
    target.mTextExchangeLabel = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_order_exchange_label, "field 'mTextExchangeLabel'", TextView.class);
  }

  /**
   * Clearing the fields drops the holder's references to the row's views once the binding is no
   * longer needed.
   */
  @Override
  public void unbind() {
    EvaluateOrderAdapter.ViewHolder target = this.target;
    // The target is checked and then cleared before the fields are nulled, so a repeated call
    // fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEvlauateOrderTime = null;
    target.mTvEvaluateOrderState = null;
    target.mIvEvaluatePhoto = null;
    target.mTvEvaluteOrderName = null;
    target.mTvEvaluateOrderOngoing = null;
    target.mLlEvaluateOrderComplete = null;
    target.mTvEvaluateOrderBill = null;
    target.mTvEvaluateCompleteHint = null;
    target.mTvEvaluateOrderFail = null;
    target.mLlEvaluateBtnContainer = null;
    target.mBtnEvauateAgain = null;
    target.mRlEvaluateExchange = null;
    target.mBtnEvaluateExchange = null;
    target.mTextExchangeLabel = null;
  }
}
