/*
 * Shows services that fall outside the repair, purchased or refunded, as rows of a name and a yen
 * price, from one list whose element type is chosen by an int. The beanType must equal a BeanType
 * ordinal: PURCHASE's ordinal makes each element a BoughtServicesBean, and any other value treats
 * elements as RefundServiceItem. A list that does not match the type throws ClassCastException
 * when a row is bound.
 */
package com.obvomex.hermes.logic.repairplan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.repairplan.model.OrderSolutionResponseBean;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.List;

/**
 * 不在修复范围内的购买和退款内容通用显示适配器
 */
public class NonRepairAdapter extends RecyclerView.Adapter<NonRepairAdapter.NonRepairViewHolder> {

    /**
     * Only the ordinal values are used: PURCHASE is 0 and REFUND is 1.
     */
    public enum BeanType {
        PURCHASE,
        REFUND
    }

    private List<?> mOrderServiceLites;
    private Context mContext;
    /**
     * Compared against BeanType ordinals rather than stored as the enum.
     */
    private int mBeanType;

    public NonRepairAdapter(List<?> orderServiceLites, Context context, int beanType) {
        mOrderServiceLites = orderServiceLites;
        mContext = context;
        mBeanType = beanType;
    }

    @Override
    public NonRepairViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_non_reapir_refound_services, parent, false);
        return new NonRepairViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NonRepairViewHolder holder, int position) {

        if (mBeanType == BeanType.PURCHASE.ordinal()) {
            OrderSolutionResponseBean.BoughtServicesBean servicesBean =
                    (OrderSolutionResponseBean.BoughtServicesBean) mOrderServiceLites.get(position);
            // A countable service with count n shows "title x n" and price times n, for example
            // price 12.5 and count 3 give "title x 3" and ¥ of formatNumber(37.5); with count 1,
            // or when not countable, the title and unit price show as they are.
            if (servicesBean.isCountable()) {
                if (servicesBean.getCount() == 1) {
                    holder.nameText.setText(servicesBean.getTitle());
                    holder.priceText.setText("\u00a5" + NumberFormatUtils.formatNumber(servicesBean.getPrice()));

                } else {
                    String titles = servicesBean.getTitle() + " x " + servicesBean.getCount();
                    holder.nameText.setText(titles);

                    double totalPrice = servicesBean.getPrice() * servicesBean.getCount();
                    holder.priceText.setText("\u00a5" + NumberFormatUtils.formatNumber(totalPrice));
                }
            } else {
                holder.nameText.setText(servicesBean.getTitle());
                holder.priceText.setText("\u00a5" + NumberFormatUtils.formatNumber(servicesBean.getPrice()));
            }

        } else {
            // Reached for every beanType other than PURCHASE's ordinal.
            OrderSolutionResponseBean.RefundInfo.RefundServiceItem mLite = (OrderSolutionResponseBean.RefundInfo.RefundServiceItem) mOrderServiceLites
                    .get(position);

            holder.nameText.setText(mLite.getTitle());
            // Refund rows show the refunded amount rather than a price.
            holder.priceText.setText("\u00a5" + NumberFormatUtils.formatNumber(mLite.getRefund_amount()));
        }
    }

    @Override
    public int getItemCount() {

        // A null list gives zero rows instead of failing.
        return mOrderServiceLites == null ? 0 : mOrderServiceLites.size();
    }

    class NonRepairViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView priceText;

        public NonRepairViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_non_repair_services_name);
            priceText = (TextView) itemView.findViewById(R.id.tv_non_repair_services_price);
        }
    }
}
