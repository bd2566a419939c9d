/*
 * Lists bought services with a name, an original price shown struck through when discounted, and
 * the fee charged, collapsed to the first LIMIT rows until openList(true) is called. getItemCount
 * decides how many rows appear, and onBindViewHolder fills each one. A tap on a row's layout is
 * passed to the listener inherited from PlanBaseAdapter with that row's position.
 */
package com.obvomex.hermes.logic.repairplan.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.repairplan.model.OrderSolutionResponseBean;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.List;

public class PlanBoughtServiceAdapter extends PlanBaseAdapter<PlanBoughtServiceAdapter.ViewHolder> {

    private Context mContext;
    private List<OrderSolutionResponseBean.BoughtServicesBean> mData;

    private boolean isOpen = false;
    /**
     * Row cap while collapsed; it is static, so every instance shares it.
     */
    private static int LIMIT = 3;

    public PlanBoughtServiceAdapter(Context context, List<OrderSolutionResponseBean.BoughtServicesBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public PlanBoughtServiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_plan_bought_service, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Guards against positions past the end of the list and against a null list.
        if (mData != null && mData.size() > position) {
            OrderSolutionResponseBean.BoughtServicesBean service = mData.get(position);
            if (service != null) {
                String name = "";
                if(!TextUtils.isEmpty(service.getTitle())){
                    name = service.getTitle();
                }
                // Adds the quantity only above one, for example a title "Clean" with count 2 shows
                // "Clean * 2".
                if(service.getCount() > 1){
                    name += " * "+service.getCount();
                }
                holder.mTextBoughtServiceName.setText(name);
                // 服务原价
                double originPrice = service.getOrigin_price() * service.getCount();
                double servicePrice = service.getFee();
                if (originPrice > servicePrice) {
                    holder.mTextBoughtServiceOriginPrice.setVisibility(View.VISIBLE);
                    holder.mTextBoughtServiceOriginPrice.setText("\u00a5" + NumberFormatUtils.formatNumber(originPrice));
                    holder.mTextBoughtServiceOriginPrice.getPaint().setAntiAlias(true);
                    // The strike-through flag is OR-ed into the paint's existing flags so the
                    // other flags are kept.
                    holder.mTextBoughtServiceOriginPrice.getPaint().setFlags(holder.mTextBoughtServiceOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    // GONE also gives up the view's space when the fee is not lower than the
                    // original price.
                    holder.mTextBoughtServiceOriginPrice.setVisibility(View.GONE);
                }

                holder.mTextBoughtServicePrice.setText("\u00a5" + NumberFormatUtils.formatNumber(servicePrice));
            }
            // The listener is set even when the service is null, and it captures the position at
            // bind time.
            holder.mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        int size = 0;
        if (mData != null) {
            // With 5 items and the list collapsed this gives 3 rows; with 2 items it gives 2
            // whether open or not.
            if (isOpen || mData.size() <= LIMIT) {
                size = mData.size();
            } else {
                size = LIMIT;
            }
        }
        return size;
    }

    public void openList(boolean isOpen) {
        this.isOpen = isOpen;
        // A full refresh is needed because the row count changes.
        notifyDataSetChanged();
    }


    /**
     * The fields are filled by the PlanBaseViewHolder constructor through ButterKnife, using the
     * matching ViewBinding class.
     */
    static class ViewHolder extends PlanBaseViewHolder {

        @BindView(R.id.item_gought_service_layout)
        View mItemLayout;

        @BindView(R.id.tv_bought_service_name)
        TextView mTextBoughtServiceName;

        @BindView(R.id.tv_bought_service_origin_price)
        TextView mTextBoughtServiceOriginPrice;

        @BindView(R.id.tv_bought_service_price)
        TextView mTextBoughtServicePrice;


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
