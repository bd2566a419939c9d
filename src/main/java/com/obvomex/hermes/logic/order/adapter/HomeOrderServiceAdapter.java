/*
 * Shows each service of an order as a title and a price row. A countable service with count 1
 * shows only its title. Any other count appends " x count", and the price becomes unit price times
 * count. For example, price 20 with count 3 shows "title x 3" and ¥ plus the formatted 60. A
 * non-countable service shows its title and unit price unchanged.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.order.model.OrderDetailServicesBean;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.ArrayList;

public class HomeOrderServiceAdapter extends RecyclerView.Adapter<HomeOrderServiceAdapter.HomeOrderServiceViewHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount then reports 0, so onBindViewHolder is never called with a null
     * list.
     */
    private ArrayList<OrderDetailServicesBean> mServicesBeans;

    public HomeOrderServiceAdapter(Context mContext, ArrayList<OrderDetailServicesBean> mServicesBeans) {
        this.mContext = mContext;
        this.mServicesBeans = mServicesBeans;
    }

    @Override
    public HomeOrderServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_order_service, parent, false);
        return new HomeOrderServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeOrderServiceViewHolder holder, int position) {
        OrderDetailServicesBean serviceBean = mServicesBeans.get(position);
        // Only countable services multiply the price; a non-countable one ignores getCount
        // entirely.
        if (serviceBean.isCountable()) {
            int count = serviceBean.getCount();
            if(count == 1){
                holder.titleView.setText(serviceBean.getTitle());
            }else {
                holder.titleView.setText(serviceBean.getTitle() + " x " + count);
            }
            holder.priceView.setText("¥" + NumberFormatUtils.formatNumber(serviceBean.getPrice() * serviceBean.getCount()));
        } else {
            holder.titleView.setText(serviceBean.getTitle());
            holder.priceView.setText("¥" + NumberFormatUtils.formatNumber(serviceBean.getPrice()));
        }
    }

    @Override
    public int getItemCount() {
        // Null-safe so a missing service list simply renders an empty list.
        return mServicesBeans == null ? 0 : mServicesBeans.size();
    }

    class HomeOrderServiceViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView priceView;

        public HomeOrderServiceViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_home_order_service_name);
            priceView = itemView.findViewById(R.id.tv_home_order_service_price);
        }
    }

}
