/*
 * Shows repair-plan items as rows of an image and a summary line, inflating item_horizontal_img
 * for each. Images load through ImageLoaderUtil with a placeholder drawable, and the summary falls
 * back to an empty string. A tap forwards the row position to the inherited item click listener.
 */
package com.obvomex.hermes.logic.repairplan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.repairplan.model.OrderSolutionResponseBean;

import java.util.List;

public class PlanSymptomAnalysisAdapter extends PlanBaseAdapter<PlanSymptomAnalysisAdapter.ViewHolder> {

   private Context mContext;
   /**
    * Holds whole part items rather than their services; null is treated as empty.
    */
   private List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean> mData;

   public PlanSymptomAnalysisAdapter(Context context, List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean> data) {
      mContext = context;
      mData = data;
   }

   @Override
   public PlanSymptomAnalysisAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(mContext)
              .inflate(R.layout.item_horizontal_img, parent, false);
      return new PlanSymptomAnalysisAdapter.ViewHolder(view);
   }

   @Override
   public void onBindViewHolder(PlanSymptomAnalysisAdapter.ViewHolder holder, final int position) {
      // Rows whose position is outside the list or whose item is null are skipped.
      if (mData != null && mData.size() > position) {
         OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean bean = mData.get(position);
         if (bean != null) {
            // Loads the item's image URL into the row image, passing a placeholder drawable
            // resource to the loader.
            ImageLoaderUtil.getInstance().displayImageNoDefault(mContext, R.drawable.ic_home_brand_placeholder,
                    bean.getImage_url(), holder.mImageSysptomAnalysis);

            // Null or empty summaries become an empty string, so a recycled row never keeps an
            // earlier text.
            holder.mTextSymptomAnalysis.setText(TextUtils.isEmpty(bean.getItem_summary()) ? "" : bean.getItem_summary());

            holder.mItemLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  // Ignored when no listener is set.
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
      // Zero items for a null list.
      return mData != null ? mData.size() : 0;
   }

   static class ViewHolder extends PlanBaseAdapter.PlanBaseViewHolder {

      @BindView(R.id.iv_image_photo_view)
      ImageView mImageSysptomAnalysis;
      @BindView(R.id.tv_text)
      TextView mTextSymptomAnalysis;
      @BindView(R.id.item_layout)
      View mItemLayout;

      public ViewHolder(View itemView) {
         super(itemView);
      }

   }


}
