/*
 * Lists the services of a package, each showing its title and in-package price. When that price is
 * nonzero and differs from the regular price, the row also shows a layout with the regular price.
 * updateServerBeanList replaces the contents and redraws. Each holder looks up its views once with
 * findViewById and reuses them on every bind.
 */
package com.obvomex.hermes.logic.fix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.wash.model.ServiceDetail;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class HotDetailAdapter extends RecyclerView.Adapter<HotDetailAdapter.DetailViewHolder> {
    private List<ServiceDetail> mServicesBeans = new ArrayList<>();
    private Context mContext;

    public HotDetailAdapter(Context context) {
        mContext = context;
    }

    /**
     * Clears and then copies, so the adapter never shares the caller's list object.
     */
    public void updateServerBeanList(List<ServiceDetail> servicesBeans) {
        mServicesBeans.clear();
        mServicesBeans.addAll(servicesBeans);
        notifyDataSetChanged();
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_repair_craftwork_list, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        ServiceDetail service = mServicesBeans.get(position);
        holder.mTextCraftType.setText(service.getTitle());
        holder.mTextCraftPrice.setText("¥" + NumberFormatUtils.formatNumber(service.getPrice_in_combo()));
        // For example, 80 in the package against a regular 100 shows ¥80 plus the ¥100 layout,
        // while a package price of 100 hides the layout.
        int originPrice = service.getPrice_in_combo();
        // A zero package price hides the regular-price layout even when the regular price is
        // nonzero.
        if (originPrice != 0 && originPrice != service.getPrice()) {
            holder.mLayoutOriginPrice.setVisibility(View.VISIBLE);
            // The regular price text is set only when the layout is visible; a hidden layout may
            // keep text from a recycled row, but that text is not seen.
            holder.mTextTotalPrice.setText("¥" + NumberFormatUtils.formatNumber(service.getPrice()));
        } else {
            holder.mLayoutOriginPrice.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mServicesBeans == null ? 0 : mServicesBeans.size();
    }

    class DetailViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextCraftType;
        private TextView mTextCraftPrice;
        private TextView mTextTotalPrice;
        private RelativeLayout mLayoutOriginPrice;

        public DetailViewHolder(View itemView) {
            super(itemView);
            mTextCraftType = (TextView) itemView.findViewById(R.id.tv_repair_craft_work_type);
            mTextCraftPrice = (TextView) itemView.findViewById(R.id.tv_repair_craft_work_price);
            mTextTotalPrice = (TextView) itemView.findViewById(R.id.tv_reair_craftwork_total_price);
            mLayoutOriginPrice = (RelativeLayout) itemView.findViewById(R.id.rl_repair_craftwork_list_origin_price);
        }
    }
}
