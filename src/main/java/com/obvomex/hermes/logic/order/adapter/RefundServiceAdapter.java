/*
 * Shows the services covered by a refund, one row each, with the service title and its refund
 * amount prefixed with ¥. The adapter keeps the list it was constructed with by reference, so it
 * has no update method. A null list shows zero rows.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.order.model.OrderDetailRespBean;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.List;

public class RefundServiceAdapter extends RecyclerView.Adapter<RefundServiceAdapter.ServiceViewHolder> {

    /**
     * Source of rows. Changes to this list need a notify call from outside the adapter to appear.
     */
    private List<OrderDetailRespBean.RefundInfo.RefundServiceItem> mOrderServiceLites;
    private Context mContext;


    public RefundServiceAdapter(List<OrderDetailRespBean.RefundInfo.RefundServiceItem> list, Context context) {
        this.mOrderServiceLites = list;
        this.mContext = context;

    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_non_reapir_refound_services, parent, false);

        ServiceViewHolder serviceViewHolder = new ServiceViewHolder(view);
        return serviceViewHolder;
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {

        OrderDetailRespBean.RefundInfo.RefundServiceItem serviceLite = mOrderServiceLites.get(position);
        holder.nameText.setText(serviceLite.getTitle());
        // The amount goes through NumberFormatUtils.formatNumber before the currency sign is
        // added.
        holder.priceText.setText("¥" + NumberFormatUtils.formatNumber(serviceLite.getRefund_amount()));
    }

    @Override
    public int getItemCount() {
        return mOrderServiceLites == null ? 0 : mOrderServiceLites.size();
    }

    /**
     * Holds the title and price views, looked up once when the holder is created.
     */
    class ServiceViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private TextView priceText;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_non_repair_services_name);
            priceText = (TextView) itemView.findViewById(R.id.tv_non_repair_services_price);

        }
    }
}
