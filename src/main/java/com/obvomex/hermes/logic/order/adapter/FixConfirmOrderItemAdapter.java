/*
 * Shows submitted repair items on a confirm-order screen, using a RecyclerView adapter.
 * updateFixConfirmOrderDataList replaces the held list and redraws every row. Each bind writes the
 * category and brand names and the services price into the row. It also attaches a vertical layout
 * manager to the row's nested list.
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
import com.obvomex.hermes.logic.fix.model.SubmitFixOrderListBean;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.ArrayList;

/**
 * 确认订单商品列表适配器类
 */
public class FixConfirmOrderItemAdapter extends RecyclerView.Adapter<FixConfirmOrderItemAdapter.FixConfirmOrderItemViewHolder> {
    /**
     * Owned by the adapter; the update method copies entries in, so later changes to the caller's
     * list are not seen.
     */
    private ArrayList<SubmitFixOrderListBean> mFixOrderListBeans = new ArrayList<>();
    private Context mContext;

    public FixConfirmOrderItemAdapter(Context context){
        this.mContext = context;
    }


    /**
     * 更新商品订单列表
     * @param fixconfirmBeans
     */
    public void updateFixConfirmOrderDataList(ArrayList<SubmitFixOrderListBean> fixconfirmBeans){
        // fixconfirmBeans must not be null; clearing before addAll makes each update a full
        // replacement.
        mFixOrderListBeans.clear();
        mFixOrderListBeans.addAll(fixconfirmBeans);
        notifyDataSetChanged();
    }

    @Override
    public FixConfirmOrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_confirm_order_services,parent,false);
        return new FixConfirmOrderItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FixConfirmOrderItemViewHolder holder, int position) {
        SubmitFixOrderListBean mFixOrderListBean = mFixOrderListBeans.get(position);
        // Category and brand are joined by one space; a null part appears as "null".
        holder.tradeNameText.setText(mFixOrderListBean.getCategory_name()+" "+mFixOrderListBean.getBrand_name());
        // The price comes from getServicesPrice, formatted by NumberFormatUtils behind the total
        // label and yen sign.
        holder.priceText.setText("合计:"+"\u00A5"+NumberFormatUtils.formatNumber(mFixOrderListBean.getServicesPrice()));
        holder.itemList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public int getItemCount() {
        return mFixOrderListBeans == null ? 0 : mFixOrderListBeans.size();
    }

    /**
     * Holds the three views of one row, looked up once when the row is inflated.
     */
    class FixConfirmOrderItemViewHolder extends RecyclerView.ViewHolder{
        private TextView tradeNameText;
        private TextView priceText;
        private RecyclerView itemList;

        public FixConfirmOrderItemViewHolder(View itemView) {
            super(itemView);
            tradeNameText = itemView.findViewById(R.id.tv_confirm_trade_name);
            priceText = itemView.findViewById(R.id.tv_confirm_order_price);
            itemList = itemView.findViewById(R.id.rv_confirm_order_item);
        }
    }
}
