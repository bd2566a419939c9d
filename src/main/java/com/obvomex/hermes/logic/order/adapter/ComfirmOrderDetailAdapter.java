package com.obvomex.hermes.logic.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.fix.model.CuringServicesBean;
import com.obvomex.hermes.logic.order.model.DataFrom;
import com.obvomex.hermes.logic.order.model.OrderDetailServicesBean;
import com.obvomex.hermes.logic.wash.model.ServiceWorkshop;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.ArrayList;

/**
 * Fills confirm-order service rows with a name, a price and a line naming the serving workshop,
 * from a list whose element type depends on orderType. For the FIX and CLEAN order types each
 * element is a CuringServicesBean, and the workshop is picked from that bean's workshop list. For
 * ORDER_IMMEDIATE_PAY each element is an OrderDetailServicesBean, which already carries its fee
 * and workshop name. In both cases isWatch hides the workshop line.
 */
public class ComfirmOrderDetailAdapter extends RecyclerView.Adapter<ComfirmOrderDetailAdapter.DetailViewHolder> {

    private boolean isWatch;
    private Context mContext;
    private ArrayList<?> mItemDetailBeans;
    /**
     * Compared against DataFrom ordinals; the constructor always overwrites this default.
     */
    private int orderType = 1;

    public ComfirmOrderDetailAdapter(Context context, ArrayList<?> mItemDetailBeans,int orderType,boolean isWatch) {
        this.mContext = context;
        this.mItemDetailBeans = mItemDetailBeans;
        this.orderType = orderType;
        this.isWatch = isWatch;
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_confirm_order_services_detail, parent, false);
        return new DetailViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        // The list is untyped, so the cast below throws at runtime if its elements do not match
        // orderType.
        if (orderType == DataFrom.FIX.ordinal() || orderType == DataFrom.CLEAN.ordinal()) {
            CuringServicesBean bean = (CuringServicesBean) mItemDetailBeans.get(position);
            // For countable items the price shown is the unit price times the count, and the name
            // gets a " x count" suffix. For example, price 12.5 with count 3 shows 37.5 formatted,
            // and the title ends in " x 3".
            if (bean.isCountable()) {
                if (bean.getCount() == 1) {
                    holder.textPrice.setText("¥" + NumberFormatUtils.formatNumber(bean.getPrice()));
                } else {
                    holder.textPrice.setText("¥" + NumberFormatUtils.formatNumber(bean.getPrice() * bean.getCount()));
                }
                holder.textName.setText(bean.getTitle() + " x " + bean.getCount());
            } else {
                holder.textPrice.setText("¥" + NumberFormatUtils.formatNumber(bean.getPrice()));
                holder.textName.setText(bean.getTitle());
            }

            ArrayList<ServiceWorkshop> service_workshops = bean.getService_workshops();

            if(isWatch){
                holder.textShop.setVisibility(View.GONE);
            }else{
                holder.textShop.setVisibility(View.VISIBLE);
                int default_service_workshop_id = bean.getDefault_service_workshop_id();
                String name="";
                // The loop has no break, so if several workshops match the default id, the last
                // one wins. For example, default id 7 with workshop ids [3, 7] picks the second
                // name.
                for (int i = 0; service_workshops != null && i < service_workshops.size(); i++) {
                    if (default_service_workshop_id == service_workshops.get(i).getWorkshop_id()) {
                        name = service_workshops.get(i).getWorkshop_name();
                    }
                }
                // With no match, or a match whose name is empty, the first workshop's name is
                // used. With a null or empty list the name stays empty, and the line shows empty
                // brackets.
                if (TextUtils.isEmpty(name) && service_workshops!=null&&service_workshops.size()>0) {
                    name = service_workshops.get(0).getWorkshop_name();
                }
                holder.textShop.setText(String.format("由【%s】提供服务",name));
            }
        } else if(orderType == DataFrom.ORDER_IMMEDIATE_PAY.ordinal()){
            OrderDetailServicesBean orderBean = (OrderDetailServicesBean) mItemDetailBeans.get(position);
            // Unlike the branch above, a count of 1 shows the bare title. The price is getFee() as
            // given and is not multiplied by the count.
            if (orderBean.isCountable()){
                if (orderBean.getCount()==1){
                    holder.textName.setText(orderBean.getTitle());
                }else {
                    holder.textName.setText(orderBean.getTitle() + " x " + orderBean.getCount());
                }
            }else {
                holder.textName.setText(orderBean.getTitle());
            }
            holder.textPrice.setText("¥" + NumberFormatUtils.formatNumber(orderBean.getFee()));

            if(!isWatch) {
                holder.textShop.setVisibility(View.VISIBLE);
                holder.textShop.setText(String.format("由【%s】提供服务",orderBean.getWorkshop_name()));
            }else{
                holder.textShop.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return mItemDetailBeans == null?0:mItemDetailBeans.size();
    }

    class DetailViewHolder extends RecyclerView.ViewHolder {
        private TextView textName,textPrice,textShop;
        public DetailViewHolder(View itemView) {
            super(itemView);
            textName = itemView.findViewById(R.id.tv_confirm_order_detail_name);
            textPrice = itemView.findViewById(R.id.tv_confirm_order_detail_price);
            textShop = itemView.findViewById(R.id.tv_confirm_order_detail_service_shop);
        }
    }

}
