/*
 * Lists the curing service lines of an order being submitted, one row per service, with its title
 * and a price prefixed by ¥. The caller hands over a list at construction and can later swap its
 * contents through updateItemServiceList, which redraws every row. onBindViewHolder turns each
 * bean into text and multiplies price by count for countable items bought more than once.
 */
package com.obvomex.hermes.logic.fix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.fix.model.CuringServicesBean;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.ArrayList;

public class SubmitOrderItemServiceAdapter extends RecyclerView.Adapter<SubmitOrderItemServiceAdapter.ServiceItemViewHolder>{
    private Context mContext;
    private static final String TAG = "SubmitOrderItemServiceA";
    private ArrayList<CuringServicesBean> mServicesBeans;

    public SubmitOrderItemServiceAdapter(Context mContext, ArrayList<CuringServicesBean> mServicesBeans) {
        this.mContext = mContext;
        this.mServicesBeans = mServicesBeans;
    }

    /**
     * Empties and refills the list passed to the constructor rather than replacing the reference,
     * so the caller's list object changes too; the full-data notify redraws all rows.
     */
    public void updateItemServiceList(ArrayList<CuringServicesBean> curingServicesBeans){
        mServicesBeans.clear();
        mServicesBeans.addAll(curingServicesBeans);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ServiceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_submit_order_service,parent,false);
        return new ServiceItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceItemViewHolder holder, int position) {
        CuringServicesBean item = mServicesBeans.get(position);
        // Countable items whose count is not one show the count in the name and a line total; for
        // example price 25 and count 3 give "title x 3" and ¥ with the formatted 75. Non-countable
        // and count-one items both show title and unit price.
        if (item.isCountable()){
            if (item.getCount()==1){
                holder.nameText.setText(item.getTitle());
                holder.priceText.setText("¥" + NumberFormatUtils.formatNumber(item.getPrice()));
            }else{
                // A count of 0 also lands here and shows "x 0" with a zero total.
                holder.nameText.setText(item.getTitle() + " x " + item.getCount());
                holder.priceText.setText("¥" + NumberFormatUtils.formatNumber(item.getPrice() * item.getCount()));
            }
        }else{
            holder.nameText.setText(item.getTitle());
            holder.priceText.setText("¥" + NumberFormatUtils.formatNumber(item.getPrice()));
        }
    }

    @Override
    public int getItemCount() {
        return mServicesBeans == null? 0 : mServicesBeans.size();
    }

    /**
     * Holds the row's two text views, looked up once at inflation so binding does no view search.
     */
    class ServiceItemViewHolder extends RecyclerView.ViewHolder{
        private TextView nameText;
        private TextView priceText;
        public ServiceItemViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_submit_order_item_services_name);
            priceText = (TextView) view.findViewById(R.id.tv_submit_order_item_service_prices);
        }
    }
}
