/*
 * Lists an order's services on the detail screen as title, price and an optional provider line.
 * Pricing follows the same rule as the home order list: a countable service with a count other
 * than 1 gets " x count", and the price becomes unit price times count. The provider line shows
 * "由【name】提供服务" only when the workshop name is non-empty and is hidden otherwise.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.util.Dog;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.order.model.OrderDetailServicesBean;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.ArrayList;

public class OrderDetailServiceAdapter extends RecyclerView.Adapter<OrderDetailServiceAdapter.OrderDetailServiceViewHolder> {

    private ArrayList<OrderDetailServicesBean> mServicesBeans;
    private Context mContext;

    /**
     * The list must be non-null here, because the debug log calls size() on it during
     * construction, even though getItemCount tolerates null.
     */
    public OrderDetailServiceAdapter(ArrayList<OrderDetailServicesBean> serviceBeans, Context context) {
        this.mServicesBeans = serviceBeans;
        this.mContext = context;
        Dog.d("OrderDetailServiceAdapter: " + mServicesBeans.size());
    }


    @Override
    public OrderDetailServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_detail_service_item, parent, false);
        return new OrderDetailServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderDetailServiceViewHolder holder, int position) {
        OrderDetailServicesBean serviceBean = mServicesBeans.get(position);
        // Example: price 15 with count 2 shows "title x 2" and ¥ plus the formatted 30; with count
        // 1 only the title shows, and the price is 15.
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

        // TextUtils.isEmpty treats both null and "" as empty, so either hides the line. Visibility
        // is set in both branches because recycled holders keep the state of their previous row.
        if (!TextUtils.isEmpty(serviceBean.getWorkshop_name())) {
            holder.shopNameView.setVisibility(View.VISIBLE);
            holder.shopNameView.setText("由【" + serviceBean.getWorkshop_name() + "】提供服务");
        } else {
            holder.shopNameView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list so the RecyclerView shows nothing instead of failing.
        return mServicesBeans == null ? 0 : mServicesBeans.size();
    }

    class OrderDetailServiceViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView priceView;
        private TextView shopNameView;

        public OrderDetailServiceViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_order_detail_service_title);
            priceView = itemView.findViewById(R.id.tv_order_detail_service_price);
            shopNameView = itemView.findViewById(R.id.tv_order_detail_service_shop_name);
        }
    }
}
