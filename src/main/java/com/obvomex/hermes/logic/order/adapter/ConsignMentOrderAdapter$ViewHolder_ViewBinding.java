/*
 * Connects the adapter's ViewHolder fields to the views of an inflated order row, following
 * ButterKnife's Unbinder contract. The constructor looks up each field's view in the source view
 * by resource id, checks its type and assigns it to the holder. unbind drops the holder and sets
 * the same fields back to null. The holder's constructor triggers this lookup through
 * ButterKnife.bind, so its view fields can only be used after that call returns.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

/**
 * Each instance fills exactly one holder and later unbinds exactly the fields it filled.
 */
public class ConsignMentOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; once it is null, the bindings count as cleared.
   */
  private ConsignMentOrderAdapter.ViewHolder target;

  /**
   * source is the row root. Every id below must exist in it with the listed type; otherwise
   * binding fails for the whole holder instead of leaving one field null.
   */
  public ConsignMentOrderAdapter$ViewHolder_ViewBinding(ConsignMentOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted string names the target field and appears in the error raised when the view is
    // missing or has another type. findRequiredViewAsType casts the found view to the class given
    // as the last argument.
    target.mTvConsignMentOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_consignment_order_create_time, "field 'mTvConsignMentOrderCreateTime'", TextView.class);
    target.mTvConsignMentOrderState = Utils.findRequiredViewAsType(source, R.id.tv_consignment_order_state, "field 'mTvConsignMentOrderState'", TextView.class);
    target.mIvConsignmentOrderPhoto = Utils.findRequiredViewAsType(source, R.id.iv_consignment_order_photo, "field 'mIvConsignmentOrderPhoto'", ImageView.class);
    target.mTvConsignmentOrderName = Utils.findRequiredViewAsType(source, R.id.tv_consignment_order_name, "field 'mTvConsignmentOrderName'", TextView.class);
    target.mTvConsignOrderWait = Utils.findRequiredViewAsType(source, R.id.tv_cosignment_order_wait, "field 'mTvConsignOrderWait'", TextView.class);
    target.mLlConsignOrderBillContainer = Utils.findRequiredViewAsType(source, R.id.ll_consignment_order_bill_container, "field 'mLlConsignOrderBillContainer'", LinearLayout.class);
    target.mTvOrderRecylePrice = Utils.findRequiredViewAsType(source, R.id.tv_consignment_order_recory_price, "field 'mTvOrderRecylePrice'", TextView.class);
    target.mTvConsignmentRecyclerHint = Utils.findRequiredViewAsType(source, R.id.tv_consignment_recycler_hint, "field 'mTvConsignmentRecyclerHint'", TextView.class);
    target.mTextConsignmentorderSellPricetitle = Utils.findRequiredViewAsType(source, R.id.tv_consignment_order_sell_price_title, "field 'mTextConsignmentorderSellPricetitle'", TextView.class);
    target.mTvConsignmentOrderSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_consignment_order_sell_price, "field 'mTvConsignmentOrderSellPrice'", TextView.class);
    target.mLlSaleContainer = Utils.findRequiredViewAsType(source, R.id.ll_consignment_sale_container, "field 'mLlSaleContainer'", LinearLayout.class);
    target.mLlRecycleContainer = Utils.findRequiredViewAsType(source, R.id.ll_consignment_recycle_container, "field 'mLlRecycleContainer'", LinearLayout.class);
    target.mLlOrderBtnContainer = Utils.findRequiredViewAsType(source, R.id.ll_consignment_order_btn_container, "field 'mLlOrderBtnContainer'", LinearLayout.class);
    target.mLayoutConsignmentOrderRecory = Utils.findRequiredViewAsType(source, R.id.ll_consignment_order_recory, "field 'mLayoutConsignmentOrderRecory'", LinearLayout.class);
    target.mBtnOrderRecory = Utils.findRequiredViewAsType(source, R.id.btn_consignment_order_recory, "field 'mBtnOrderRecory'", TextView.class);
    target.mLayoutConsignmentOrderReducePrice = Utils.findRequiredViewAsType(source, R.id.ll_consignment_order_reduce_price, "field 'mLayoutConsignmentOrderReducePrice'", LinearLayout.class);
    target.mBtnOrderReducePrice = Utils.findRequiredViewAsType(source, R.id.btn_consignment_order_reduce_price, "field 'mBtnOrderReducePrice'", TextView.class);
    target.mTvConsignmentRecoryHint = Utils.findRequiredViewAsType(source, R.id.tv_consignment_recory_hint, "field 'mTvConsignmentRecoryHint'", TextView.class);
    target.mTvConsignmentReduceHint = Utils.findRequiredViewAsType(source, R.id.tv_consignment_reduce_price_hint, "field 'mTvConsignmentReduceHint'", TextView.class);
    target.mLlRemainTimeConTainer = Utils.findRequiredViewAsType(source, R.id.ll_consignment_order_bottom_time, "field 'mLlRemainTimeConTainer'", LinearLayout.class);
    // Bound as a plain TextView. The adapter writes the remaining time into it on every timer
    // tick.
    target.mCountdownViewBottomTime = Utils.findRequiredViewAsType(source, R.id.count_view_consignment_order_bottom, "field 'mCountdownViewBottomTime'", TextView.class);
    target.mLayoutRecycleSubsidy = Utils.findRequiredViewAsType(source, R.id.ll_recycle_subsidy, "field 'mLayoutRecycleSubsidy'", LinearLayout.class);
    target.mTextRecycleSubsidy = Utils.findRequiredViewAsType(source, R.id.tv_recycle_subsidy, "field 'mTextRecycleSubsidy'", TextView.class);
    target.mLayoutSaleSubsidy = Utils.findRequiredViewAsType(source, R.id.ll_sale_subsidy, "field 'mLayoutSaleSubsidy'", LinearLayout.class);
    target.mTextSaleSubsidy = Utils.findRequiredViewAsType(source, R.id.tv_sale_subsidy, "field 'mTextSaleSubsidy'", TextView.class);
    target.mTextSaleOrderCountDown = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_count_down, "field 'mTextSaleOrderCountDown'", TextView.class);
    target.mTextConsinOrderRecoryLabel = Utils.findRequiredViewAsType(source, R.id.tv_consignment_order_recory_label, "field 'mTextConsinOrderRecoryLabel'", TextView.class);
    target.mTextConsignmentOrderReduceLabel = Utils.findRequiredViewAsType(source, R.id.tv_consignment_order_reduce_price_label, "field 'mTextConsignmentOrderReduceLabel'", TextView.class);
    target.mLayoutSaleOrderAdujstPrice = Utils.findRequiredViewAsType(source, R.id.ll_sale_order_adjust_price, "field 'mLayoutSaleOrderAdujstPrice'", LinearLayout.class);
    target.mTextSaleOrderAdjustPrice = Utils.findRequiredViewAsType(source, R.id.btn_sale_order_adjust_price, "field 'mTextSaleOrderAdjustPrice'", TextView.class);
    target.mTextAdjustPriceDownTime = Utils.findRequiredViewAsType(source, R.id.tv_sale_adjust_price_downtime, "field 'mTextAdjustPriceDownTime'", TextView.class);
    target.mBtnSaleOrderModifyInfo = Utils.findRequiredViewAsType(source, R.id.btn_sale_order_modify_info, "field 'mBtnSaleOrderModifyInfo'", TextView.class);
  }

  /**
   * Releases the holder's view references so the holder can outlive its row without keeping those
   * views reachable.
   */
  @Override
  public void unbind() {
    // Reads the field into a local so that the check, the clearing and the field nulling all act
    // on one reference.
    ConsignMentOrderAdapter.ViewHolder target = this.target;
    // A second unbind call fails with this exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so any later unbind call hits the check above.
    this.target = null;

    // The holder must not touch any of these fields after unbind, because each one is null from
    // here on.
    target.mTvConsignMentOrderCreateTime = null;
    target.mTvConsignMentOrderState = null;
    target.mIvConsignmentOrderPhoto = null;
    target.mTvConsignmentOrderName = null;
    target.mTvConsignOrderWait = null;
    target.mLlConsignOrderBillContainer = null;
    target.mTvOrderRecylePrice = null;
    target.mTvConsignmentRecyclerHint = null;
    target.mTextConsignmentorderSellPricetitle = null;
    target.mTvConsignmentOrderSellPrice = null;
    target.mLlSaleContainer = null;
    target.mLlRecycleContainer = null;
    target.mLlOrderBtnContainer = null;
    target.mLayoutConsignmentOrderRecory = null;
    target.mBtnOrderRecory = null;
    target.mLayoutConsignmentOrderReducePrice = null;
    target.mBtnOrderReducePrice = null;
    target.mTvConsignmentRecoryHint = null;
    target.mTvConsignmentReduceHint = null;
    target.mLlRemainTimeConTainer = null;
    target.mCountdownViewBottomTime = null;
    target.mLayoutRecycleSubsidy = null;
    target.mTextRecycleSubsidy = null;
    target.mLayoutSaleSubsidy = null;
    target.mTextSaleSubsidy = null;
    target.mTextSaleOrderCountDown = null;
    target.mTextConsinOrderRecoryLabel = null;
    target.mTextConsignmentOrderReduceLabel = null;
    target.mLayoutSaleOrderAdujstPrice = null;
    target.mTextSaleOrderAdjustPrice = null;
    target.mTextAdjustPriceDownTime = null;
    target.mBtnSaleOrderModifyInfo = null;
  }
}
