/*
 * Shows one card per order on a confirm-order screen, using a RecyclerView adapter.
 * updateFixAndCleanOrderDataList replaces the held orders and redraws every card. Each bind fills
 * in the category and brand names and the order fee. It then merges the order's normal services
 * with its optional solution services into a nested vertical list, which ComfirmOrderDetailAdapter
 * draws.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.OrderStateListBean;
import com.obvomex.hermes.logic.order.model.DataFrom;
import com.obvomex.hermes.logic.order.model.OrderDetailServicesBean;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.ArrayList;

/*
* 确认订单包检查列表适配
* */
public class FixAndCleanOrderItemAdapter extends RecyclerView.Adapter<FixAndCleanOrderItemAdapter.FixAndCleanOrderItemViewHolder> {
    /**
     * Owned by the adapter and only refilled by the update method, so callers' lists are copied in
     * rather than shared.
     */
    private ArrayList<OrderStateListBean.OrdersBean> mFixAndCleanBeans = new ArrayList<>();
    private Context mContext;

    public FixAndCleanOrderItemAdapter(Context context){
        this.mContext = context;
    }


    /**
     * 更新商品订单列表
     * @param fixandcleanBeans
     */
    public void updateFixAndCleanOrderDataList(ArrayList<OrderStateListBean.OrdersBean> fixandcleanBeans){
        // fixandcleanBeans must not be null; clearing first makes this a full replacement.
        mFixAndCleanBeans.clear();
        mFixAndCleanBeans.addAll(fixandcleanBeans);
        notifyDataSetChanged();
    }

    @Override
    public FixAndCleanOrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_confirm_order_services,parent,false);
        return new FixAndCleanOrderItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FixAndCleanOrderItemViewHolder holder, int position) {
        OrderStateListBean.OrdersBean ordersBean = mFixAndCleanBeans.get(position);
        // getLuxury_object() must be non-null for every order, since it is dereferenced without a
        // check.
        holder.tradeNameText.setText(ordersBean.getLuxury_object().getCategory_name()+" "+ordersBean.getLuxury_object().getBrand_name());
        // The fee is formatted by NumberFormatUtils and prefixed with the total label and the yen
        // sign U+00A5.
        holder.priceText.setText("合计:"+"\u00A5"+NumberFormatUtils.formatNumber(ordersBean.getFee()));
        holder.itemList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A fresh list is built on every bind, so services from a recycled holder's earlier order
        // never carry over.
        ArrayList<OrderDetailServicesBean> mServiceItems = new ArrayList<>();
        ArrayList<OrderDetailServicesBean> normalServiceItems = ordersBean.getServices();
        ArrayList<OrderDetailServicesBean> solutionItems = ordersBean.getSolution_services();
        // Normal services are required to be non-null, while solution services may be absent.
        // Normal services come first: 2 normal plus 1 solution give 3 rows in that order.
        mServiceItems.addAll(normalServiceItems);
        if(solutionItems != null){
            mServiceItems.addAll(solutionItems);
        }
        // A new nested adapter is built on every bind. It receives the merged list, the ordinal of
        // DataFrom.ORDER_IMMEDIATE_PAY as a plain int, and the order's watch-category flag.
        holder.itemList.setAdapter(new ComfirmOrderDetailAdapter(mContext, mServiceItems, DataFrom.ORDER_IMMEDIATE_PAY.ordinal(), ordersBean.isIs_watch_category()));
    }

    @Override
    public int getItemCount() {
        return mFixAndCleanBeans == null ? 0 : mFixAndCleanBeans.size();
    }

    /**
     * Holds the name, total and nested service list views of one card.
     */
    class FixAndCleanOrderItemViewHolder extends RecyclerView.ViewHolder{
        private TextView tradeNameText;
        private TextView priceText;
        private RecyclerView itemList;

        public FixAndCleanOrderItemViewHolder(View itemView) {
            super(itemView);
            tradeNameText = itemView.findViewById(R.id.tv_confirm_trade_name);
            priceText = itemView.findViewById(R.id.tv_confirm_order_price);
            itemList = itemView.findViewById(R.id.rv_confirm_order_item);
        }
    }
}
