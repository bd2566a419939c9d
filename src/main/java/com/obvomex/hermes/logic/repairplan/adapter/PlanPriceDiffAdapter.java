/*
 * Shows a read-only list of repair-plan services as rows of name, an optional struck-through
 * original price and the charged fee. Unlike the master-decide list there is no checkbox or
 * selection state. The only interaction is a row tap, forwarded with its position to the item
 * click listener inherited from PlanBaseAdapter.
 */
package com.obvomex.hermes.logic.repairplan.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.fix.model.CuringServicesBean;
import com.obvomex.hermes.logic.repairplan.model.OrderSolutionResponseBean;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.List;

public class PlanPriceDiffAdapter extends PlanBaseAdapter<PlanPriceDiffAdapter.ViewHolder> {

   private Context mContext;
   /**
    * May be null; getItemCount then reports zero and onBindViewHolder does nothing.
    */
   private List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean> mData;

   public PlanPriceDiffAdapter(Context context, List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean> data) {
      mContext = context;
      mData = data;
   }

   @Override
   public PlanPriceDiffAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(mContext)
              .inflate(R.layout.item_plan_price_diff, parent, false);
      return new PlanPriceDiffAdapter.ViewHolder(view);
   }

   @Override
   public void onBindViewHolder(PlanPriceDiffAdapter.ViewHolder holder, final int position) {
      // Guards against a position beyond the list and a bean without service data; such rows keep
      // their previous content.
      if (mData != null && mData.size() > position) {
         OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean bean = mData.get(position);
         if (bean != null && bean.getService() != null) {
            CuringServicesBean serviceBean = bean.getService();
            String serviceName = "";
            if (!TextUtils.isEmpty(serviceBean.getTitle())) {
               serviceName = serviceBean.getTitle();
            }
            // Only counts above one are shown, e.g. count 2 appends " * 2"; a null or empty title
            // leaves the name empty before that suffix.
            if (bean.getCount() > 1) {
               serviceName = serviceName + " * " + bean.getCount();
            }
            holder.textPriceDiffName.setText(serviceName);
            // The fee is the total for all units, so the origin price is scaled by count. Origin
            // 100 with count 1 against a fee of 80 shows a struck-through ¥100.
            double originPrice = bean.getCount() * serviceBean.getOrigin_price();
            double discountPrice = bean.getFee();
            // An equal or lower origin total hides the original price, so origin 50 with count 2
            // against a fee of 100 shows no discount.
            if (originPrice > discountPrice) {
               holder.textPriceDiffOriginPrice.setVisibility(View.VISIBLE);
               holder.textPriceDiffOriginPrice.setText("¥" + NumberFormatUtils.formatNumber(originPrice));
               holder.textPriceDiffOriginPrice.getPaint().setAntiAlias(true);
               // Strike-through is added to the existing paint flags rather than replacing them.
               holder.textPriceDiffOriginPrice.getPaint().setFlags(holder.textPriceDiffOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
               holder.textPriceDiffOriginPrice.setVisibility(View.GONE);
            }
            holder.textPriceDiffPrice.setText("¥" + NumberFormatUtils.formatNumber(discountPrice));

            holder.mItemLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  // Null-checked because no item click listener need be set; the position passed
                  // is the one captured at bind time.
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
      // A null list means an empty list.
      return mData != null ? mData.size() : 0;
   }

   static class ViewHolder extends PlanBaseAdapter.PlanBaseViewHolder {

      @BindView(R.id.item_price_diff_layout)
      View mItemLayout;
      @BindView(R.id.tv_price_diff_name)
      TextView textPriceDiffName;
      @BindView(R.id.tv_price_diff_origin_price)
      TextView textPriceDiffOriginPrice;
      @BindView(R.id.tv_price_diff_price)
      TextView textPriceDiffPrice;

      public ViewHolder(View itemView) {
         super(itemView);
      }

   }

}
