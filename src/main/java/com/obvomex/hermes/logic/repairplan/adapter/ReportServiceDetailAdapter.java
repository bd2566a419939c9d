/*
 * Renders the services of one repair item as rows. Each row shows the service title and fee, an
 * original-price block when the service has a discount, and markers driven by bought flags. The
 * constructor scans the list once to record whether any service is bought, and binding uses that
 * result to show a label on services that are not bought. When a service's show-bought flag is
 * set, both the order icon and that label stay hidden.
 */
package com.obvomex.hermes.logic.repairplan.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.repairplan.model.OrderSolutionResponseBean;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.List;

public class ReportServiceDetailAdapter extends RecyclerView.Adapter<ReportServiceDetailAdapter.ServiceDetailViewHolder> {
    private static final String TAG = "ReportServiceDetailAdap";

    private Context mContext;
    private List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean> mItemServices;
    /**
     * Computed only in the constructor. Later changes to bought flags in the list do not update it
     * until a new adapter is built.
     */
    private boolean isHasBrought = false;

    public ReportServiceDetailAdapter(Context context, List<OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean> servicesBeanList) {
        this.mContext = context;
        this.mItemServices = servicesBeanList;
        // 判断是否已经购买过了
        if (mItemServices != null) {
            // Stops at the first bought service. A null or empty list leaves the flag false.
            for (int i = 0; i < mItemServices.size(); i++) {
                if (mItemServices.get(i).isBought()) {
                    isHasBrought = true;
                    break;
                }
            }
        }
    }

    @NonNull
    @Override
    public ServiceDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_report_service, parent, false);
        return new ServiceDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceDetailViewHolder holder, int position) {
        OrderSolutionResponseBean.SolutionBean.SolutionPartsBean.SolutionPartItemsBean.ServicesBean servicesBean = mItemServices.get(position);
        if (servicesBean.getService().isCountable()) {
            holder.detailPlanText.setText(servicesBean.getService().getTitle() + " ¥" + NumberFormatUtils.formatNumber(servicesBean.getFee()));
        } else {
            holder.detailPlanText.setText(servicesBean.getService().getTitle() + " ¥" + NumberFormatUtils.formatNumber(servicesBean.getFee()));
        }

        holder.detailPlanText.setText(servicesBean.getService().getTitle() + " ¥" + NumberFormatUtils.formatNumber(servicesBean.getFee()));
        //有购买方案：订单中显示，订单中未显示；无购买方案：订单中显示，订单中未显示
        Log.d(TAG, "onBindViewHolder: " + servicesBean.isShowBoughtFlag() + " " + servicesBean.isBought() + isHasBrought + "positon =" + position);
        // Every branch sets each marker's visibility explicitly, because recycled holders would
        // otherwise keep the state of the previous service.
        if (servicesBean.isShowBoughtFlag()) {
            holder.orderFlagImage.setVisibility(View.GONE);
            holder.necessaryText.setVisibility(View.GONE);
            if (servicesBean.getService().isHas_discount()) {
                holder.realPriceLayout.setVisibility(View.VISIBLE);
                holder.totalPriceText.setText("¥" + NumberFormatUtils.formatNumber(servicesBean.getService().getOrigin_price()));
            } else {
                holder.realPriceLayout.setVisibility(View.GONE);
            }

        } else {
            // Example with services [A bought, B not bought] and show-bought off: isHasBrought is
            // true, so A shows the order icon and B shows the necessary label. If neither were
            // bought, B would show neither marker.
            if (servicesBean.isBought()) {
                holder.orderFlagImage.setVisibility(View.VISIBLE);
                holder.orderFlagImage.setImageResource(R.drawable.ic_report_service_order);
                holder.necessaryText.setVisibility(View.GONE);
            } else {
                holder.orderFlagImage.setVisibility(View.GONE);
                if (isHasBrought) {
                    holder.necessaryText.setVisibility(View.VISIBLE);
                } else {
                    holder.necessaryText.setVisibility(View.GONE);
                }
            }
            //是否有折扣显示折扣价.
            if (servicesBean.getService().isHas_discount()) {
                holder.realPriceLayout.setVisibility(View.VISIBLE);
                holder.totalPriceText.setText("¥" + NumberFormatUtils.formatNumber(servicesBean.getService().getOrigin_price()));
            } else {
                holder.realPriceLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so onBindViewHolder never indexes into it.
        return mItemServices == null ? 0 : mItemServices.size();
    }

    /**
     * Caches the row's views at inflation time so each bind only sets their text and visibility.
     */
    class ServiceDetailViewHolder extends RecyclerView.ViewHolder {
        private TextView necessaryText, detailPlanText, totalPriceText;
        private RelativeLayout realPriceLayout;
        private ImageView orderFlagImage;

        public ServiceDetailViewHolder(View itemView) {
            super(itemView);

            realPriceLayout = itemView.findViewById(R.id.rl_repair_real_price);
            necessaryText = itemView.findViewById(R.id.tv_repair_report_necessary);
            detailPlanText = itemView.findViewById(R.id.tv_repair_report_detail_plan);
            orderFlagImage = itemView.findViewById(R.id.iv_report_service_order_flag);
            totalPriceText = itemView.findViewById(R.id.tv_repair_reort_total_price);
        }
    }
}
