/*
 * Shows order service rows in a RecyclerView: name with count, price, and the providing workshop
 * unless isWatch is set. updateCouponsList replaces both the rows and the flag. Each bind then
 * picks the workshop name by default id, falling back to the first entry. ButterKnife fills the
 * ViewHolder fields when it is constructed.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.fix.model.CuringServicesBean;
import com.obvomex.hermes.logic.wash.model.ServiceWorkshop;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单服务列表适配器
 */

public class WashOrderServiceAdapter extends RecyclerView.Adapter<WashOrderServiceAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Owned by the adapter and never reassigned; updateCouponsList refills it in place.
     */
    private ArrayList<CuringServicesBean> mServicesBeans = new ArrayList<>();
    /**
     * Shared by all rows, and changed only together with the data.
     */
    private boolean isWatch = false;

    public WashOrderServiceAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not seen here. No change notification is sent, so the caller refreshes the adapter after
     * calling it.
     */
    public void updateCouponsList(ArrayList<CuringServicesBean> servicesBeans, boolean isWatch) {
        mServicesBeans.clear();
        mServicesBeans.addAll(servicesBeans);
        this.isWatch = isWatch;
    }

    @Override
    public WashOrderServiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_wash_order_service_list, parent, false);
        return new WashOrderServiceAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(WashOrderServiceAdapter.ViewHolder holder, int position) {

        CuringServicesBean curingServicesBean = mServicesBeans.get(position);
        // Countable items show " x " and the count, priced at unit price times count; three of a
        // 10 service show "title x 3" and the formatted 30.
        if (curingServicesBean.isCountable()) {
            holder.mTvServiceName.setText(curingServicesBean.getTitle() + " x " + curingServicesBean.getCount());
            holder.mTvServicePrice.setText("¥" + NumberFormatUtils.formatNumber(curingServicesBean.getPrice() * curingServicesBean.getCount()));
        } else {
            holder.mTvServiceName.setText(curingServicesBean.getTitle());
            holder.mTvServicePrice.setText("¥" + NumberFormatUtils.formatNumber(curingServicesBean.getPrice()));
        }

        String shopName = "";

        List<ServiceWorkshop> service_workshops = curingServicesBean.getService_workshops();
        int default_service_workshop_id = curingServicesBean.getDefault_service_workshop_id();
        // Without a break, the last workshop matching the default id wins.
        for (int i = 0; service_workshops != null && i < service_workshops.size(); i++) {
            if (default_service_workshop_id == service_workshops.get(i).getWorkshop_id()) {
                shopName = service_workshops.get(i).getWorkshop_name();
            }
        }

        // Falls back to the first workshop if nothing matched or the match had an empty name; a
        // null or empty list leaves "" inside the brackets.
        if (TextUtils.isEmpty(shopName) && service_workshops != null && service_workshops.size() > 0) {
            shopName = service_workshops.get(0).getWorkshop_name();

        }
        // In watch mode the shop line is hidden rather than blanked.
        if (!isWatch) {
            holder.mTvServiceShop.setVisibility(View.VISIBLE);
            holder.mTvServiceShop.setText(String.format("由【%s】提供服务", shopName));
        } else {
            holder.mTvServiceShop.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mServicesBeans == null ? 0 : mServicesBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_wash_order_service_name)
        TextView mTvServiceName;
        @BindView(R.id.tv_wash_order_service_price)
        TextView mTvServicePrice;
        @BindView(R.id.tv_wash_order_service_shop)
        TextView mTvServiceShop;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields through
            // WashOrderServiceAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);

        }

    }


}
