/*
 * Lists refunded services, each row showing the name with its count, the refund amount and, when
 * given, the refund reason. Data comes as RefundServiceItem entries from the order solution
 * response. Taps are passed with the row position to the item click listener from PlanBaseAdapter.
 */
package com.obvomex.hermes.logic.repairplan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.repairplan.model.OrderSolutionResponseBean;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.List;

public class PlanRefundAdapter extends PlanBaseAdapter<PlanRefundAdapter.ViewHolder> {

   private Context mContext;
   private List<OrderSolutionResponseBean.RefundInfo.RefundServiceItem> mData;

   public PlanRefundAdapter(Context context, List<OrderSolutionResponseBean.RefundInfo.RefundServiceItem> data) {
      this.mContext = context;
      this.mData = data;
   }

   @Override
   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(mContext)
              .inflate(R.layout.item_plan_refund, parent, false);
      return new PlanRefundAdapter.ViewHolder(view);
   }

   @Override
   public void onBindViewHolder(ViewHolder holder, final int position) {
      // Positions past the list and null items leave the holder untouched.
      if (mData != null && mData.size() > position) {
         OrderSolutionResponseBean.RefundInfo.RefundServiceItem serviceItem = mData.get(position);
         if (serviceItem != null) {

            String name = "";
            if (!TextUtils.isEmpty(serviceItem.getTitle())) {
               name = serviceItem.getTitle();
            }
            // A count of 3 turns "Tire" into "Tire * 3"; counts of 0 or 1 add nothing.
            if (serviceItem.getCount() > 1) {
               name = name + " * " + serviceItem.getCount();
            }
            holder.mTextRefundName.setText(name);

            // The amount is formatted by NumberFormatUtils and prefixed with the yuan sign.
            holder.mTextRefundPrice.setText("¥" + NumberFormatUtils.formatNumber(serviceItem.getRefund_amount()));

            // The reason line is hidden when empty or null, so a recycled row does not keep a
            // previous reason.
            if (!TextUtils.isEmpty(serviceItem.getRefund_reason())) {
               holder.mTextRefundDec.setVisibility(View.VISIBLE);
               holder.mTextRefundDec.setText(serviceItem.getRefund_reason());
            } else {
               holder.mTextRefundDec.setVisibility(View.GONE);
            }

            holder.mItemLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  // Taps are dropped while no listener is set.
                  if (null != mOnItemClickListener) {
                     mOnItemClickListener.onItemClick(position);
                  }
               }
            });

         }
      }
   }

   @Override
   public int getItemCount() {
      // Null and empty lists both report zero items.
      if (mData != null && mData.size() > 0) {
         return mData.size();
      }
      return 0;
   }

   /**
    * Field names must match the binding class, which assigns these by the same resource ids.
    */
   static class ViewHolder extends PlanBaseAdapter.PlanBaseViewHolder {

      @BindView(R.id.tv_item_refund_name)
      TextView mTextRefundName;
      @BindView(R.id.tv_item_refund_origin_price)
      TextView mTextRefundOriginPrice;
      @BindView(R.id.tv_item_refund_price)
      TextView mTextRefundPrice;
      @BindView(R.id.tv_item_refund_dec)
      TextView mTextRefundDec;
      @BindView(R.id.item_layout)
      View mItemLayout;

      public ViewHolder(View itemView) {
         super(itemView);
      }
   }

}
