/*
 * Renders a list of SelectCaseRespBean.ServicesBean entries as rows, each with a title and a price
 * prefixed with the ¥ sign. updateServerBeanList replaces the whole data set in the one list the
 * adapter owns and redraws every row. RecyclerView then calls onCreateViewHolder to inflate
 * item_repair_craftwork_list and onBindViewHolder to fill the two text views cached in
 * CraftWorkViewHolder for each position.
 */
package com.obvomex.hermes.logic.repairplan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.repairplan.model.SelectCaseRespBean;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class RepairCraftWorkListAdapter extends RecyclerView.Adapter<RepairCraftWorkListAdapter.CraftWorkViewHolder> {
    /**
     * The adapter owns this list and refills it in place, so a reference handed out by
     * getServicesBeans stays the live data across updates.
     */
    private List<SelectCaseRespBean.ServicesBean> mServicesBeans = new ArrayList<>();
    private Context mContext;

    public RepairCraftWorkListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Returns the stored list, not a copy; edits made through it reach the screen only after a
     * notify call on the adapter.
     */
    public List<SelectCaseRespBean.ServicesBean> getServicesBeans() {
        return mServicesBeans;
    }

    /**
     * Clears first and then copies, so the argument must be a list other than the one
     * getServicesBeans returns, and must not be null, or addAll throws NullPointerException.
     */
    public void updateServerBeanList(List<SelectCaseRespBean.ServicesBean> servicesBeans) {
        mServicesBeans.clear();
        mServicesBeans.addAll(servicesBeans);
        notifyDataSetChanged();
    }

    @Override
    public CraftWorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_repair_craftwork_list, parent, false);
        return new CraftWorkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CraftWorkViewHolder holder, int position) {
        SelectCaseRespBean.ServicesBean servicesBean = mServicesBeans.get(position);
        holder.titleText.setText(servicesBean.getTitle());
        holder.priceText.setText("\u00a5" + NumberFormatUtils.formatNumber(servicesBean.getPrice()));

    }

    @Override
    public int getItemCount() {
        return mServicesBeans == null ? 0 : mServicesBeans.size();
    }

    class CraftWorkViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private TextView priceText;

        public CraftWorkViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_repair_craft_work_type);
            priceText = itemView.findViewById(R.id.tv_repair_craft_work_price);
        }
    }
}
