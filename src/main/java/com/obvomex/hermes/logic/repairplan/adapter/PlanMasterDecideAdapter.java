/*
 * Lists the services of one repair-plan item as rows with name, recommend label, original and
 * discounted price and a selection checkbox. The caller supplies the service list, whether the
 * plan can still be confirmed, and a map of selected services keyed by solution item service id.
 * Row taps go to the inherited item click listener, while checkbox changes are posted as
 * RepairPlanEvent on the default EventBus. The adapter itself never writes the map, so after a
 * rebind a checkbox reflects only the map and the bought flag.
 */
package com.obvomex.hermes.logic.repairplan.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.eventbus.RepairPlanEvent;
import com.obvomex.hermes.logic.fix.model.CuringServicesBean;
import com.obvomex.hermes.logic.repairplan.model.OrderSolutionResponseBean;
import com.obvomex.hermes.utils.NumberFormatUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

public class PlanMasterDecideAdapter extends PlanBaseAdapter<PlanMasterDecideAdapter.ViewHolder> {

   private Context mContext;
   private List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean> mData;
   /**
    * When false, every checkbox is disabled and bought services get the unenabled checkbox image.
    */
   private boolean isCanConfirmSolution;
   /**
    * Keyed by getSolution_item_service_id(); a row shows checked when its id is a key here or the
    * service is already bought.
    */
   private Map<Integer, OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean> mSelectServices;

   public PlanMasterDecideAdapter(Context context,
                                  List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean> data,
                                  boolean isCanConfirm,
                                  Map<Integer, OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean> mSelectServices) {
      mContext = context;
      mData = data;
      isCanConfirmSolution = isCanConfirm;
      this.mSelectServices = mSelectServices;
   }

   @Override
   public PlanMasterDecideAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(mContext)
              .inflate(R.layout.item_plan_master_decide, parent, false);
      return new PlanMasterDecideAdapter.ViewHolder(view);
   }

   @Override
   public void onBindViewHolder(PlanMasterDecideAdapter.ViewHolder holder, final int position) {
      // Out-of-range positions and rows with a null bean or null service are left showing whatever
      // the recycled holder showed before.
      if (mData != null && mData.size() > position) {
         OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean bean = mData.get(position);
         if (bean != null && bean.getService() != null) {
            CuringServicesBean serviceBean = bean.getService();
            String serviceName = "";
            if (!TextUtils.isEmpty(serviceBean.getTitle())) {
               serviceName = serviceBean.getTitle();
            }
            // Count is appended only above one, so a title of "Oil change" with count 3 reads "Oil
            // change * 3", and a missing title gives " * 3".
            if (bean.getCount() > 1) {
               serviceName = serviceName + " * " + bean.getCount();
            }

            // Picks the unenabled checkbox image only for a bought service when the plan cannot be
            // confirmed; setBounds is needed because setCompoundDrawables draws with the bounds
            // the drawable already has.
            Drawable drawable_hov = ContextCompat.getDrawable(mContext, !isCanConfirmSolution && bean.isBought() ? R.drawable.bg_wash_order_item_checkbox_unenable : R.drawable.bg_wash_order_item_checkbox);
            drawable_hov.setBounds(0, 0, drawable_hov.getMinimumWidth(), drawable_hov.getMinimumHeight());
            holder.checkMasterDecideSelect.setCompoundDrawables(drawable_hov, null, null, null);
            holder.checkMasterDecideSelect.setEnabled(isCanConfirmSolution);
            // The old listener is removed before setChecked, so restoring state on a recycled
            // holder does not post a RepairPlanEvent for the previous row.
            holder.checkMasterDecideSelect.setOnCheckedChangeListener(null);
            holder.checkMasterDecideSelect.setChecked(mSelectServices.containsKey(bean.getSolution_item_service_id()) || bean.isBought());

            holder.textMasterDecideName.setText(serviceName);

            // Origin price is per unit and the fee covers all units, e.g. count 2 at origin 50
            // against fee 90 gives 100 > 90, so a struck-through ¥100 shows next to ¥90.
            double originPrice = bean.getCount() * serviceBean.getOrigin_price();
            double discountPrice = bean.getFee();
            if (originPrice > discountPrice) {
               holder.textMasterDecideOriginPrice.setVisibility(View.VISIBLE);
               holder.textMasterDecideOriginPrice.setText("¥" + NumberFormatUtils.formatNumber(originPrice));
               holder.textMasterDecideOriginPrice.getPaint().setAntiAlias(true);
               // OR-ing the flag keeps the other paint flags; on the GONE branch the flag stays
               // set but the view is hidden.
               holder.textMasterDecideOriginPrice.getPaint().setFlags(holder.textMasterDecideOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
               holder.textMasterDecideOriginPrice.setVisibility(View.GONE);
            }

            holder.textMasterDecidePrice.setText("¥" + NumberFormatUtils.formatNumber(discountPrice));
            // Uses color_333333 when the service is bought or the plan can be confirmed, otherwise
            // color_bebebe.
            holder.textMasterDecidePrice.setTextColor(ContextCompat.getColor(mContext, bean.isBought() || isCanConfirmSolution ? R.color.color_333333 : R.color.color_bebebe));

            if (bean.isRecommend()) {
               holder.textLabelRecommend.setVisibility(View.VISIBLE);
            } else {
               holder.textLabelRecommend.setVisibility(View.GONE);
            }

            holder.mItemLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  // With no listener set, taps are ignored.
                  if (null != mOnItemClickListener) {
                     mOnItemClickListener.onItemClick(position);
                  }
               }
            });

            holder.checkMasterDecideSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
               @Override
               public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                  // Reads the bean again when the event fires and skips the post if the list has
                  // shrunk below this position.
                  if (mData.size() > position) {
                     OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean serviceBean = mData.get(position);
                     EventBus.getDefault().post(new RepairPlanEvent(isChecked, serviceBean));
                  }
               }
            });
         }
      }
   }

   @Override
   public int getItemCount() {
      // A null list counts as empty.
      return mData != null ? mData.size() : 0;
   }

   static class ViewHolder extends PlanBaseAdapter.PlanBaseViewHolder {

      @BindView(R.id.item_master_decide_layout)
      View mItemLayout;
      @BindView(R.id.tv_master_decide_name)
      TextView textMasterDecideName;
      @BindView(R.id.tv_label_recommend)
      TextView textLabelRecommend;
      @BindView(R.id.tv_master_decide_origin_price)
      TextView textMasterDecideOriginPrice;
      @BindView(R.id.tv_master_decide_price)
      TextView textMasterDecidePrice;
      @BindView(R.id.check_master_decide_select)
      CheckBox checkMasterDecideSelect;

      public ViewHolder(View itemView) {
         super(itemView);
      }

   }

}
