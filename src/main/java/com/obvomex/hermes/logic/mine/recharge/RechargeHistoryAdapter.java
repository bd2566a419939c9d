/*
 * Holds the history items shown in the list and binds each one into a row with its title, a
 * plus-signed balance change and a formatted creation time. updateHistoryData is how the activity
 * fills the list. getPrepayItems exposes the live list, which the activity reads to find the
 * paging cursor.
 */
package com.obvomex.hermes.logic.mine.recharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.util.TimeUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.mine.recharge.model.RechargeHistory;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class RechargeHistoryAdapter extends RecyclerView.Adapter<RechargeHistoryAdapter.ItemViewHolder> {

    /**
     * Starts empty, so the row count is 0 before the first response; getPrepayItems returns this
     * same list object.
     */
    private List<RechargeHistory.PrepayItem> mPrepayItems = new ArrayList<>();
    private Context mContext;

    public RechargeHistoryAdapter(@NonNull Context context) {
        mContext = context;
    }

    /**
     * isAppend true appends and false replaces the whole list. prepayItems must be non-null for
     * addAll.
     */
    public void updateHistoryData(List<RechargeHistory.PrepayItem> prepayItems, boolean isAppend) {
        if (isAppend) {
            mPrepayItems.addAll(prepayItems);
        } else {
            mPrepayItems.clear();
            mPrepayItems.addAll(prepayItems);
        }
        // The whole list is redrawn in both cases, since no changed item ranges are tracked.
        notifyDataSetChanged();
    }

    public List<RechargeHistory.PrepayItem> getPrepayItems() {
        return mPrepayItems;
    }

    public void setPrepayItems(List<RechargeHistory.PrepayItem> prepayItem) {
        // Swaps the list reference without notifying the view, so the list shows the change only
        // after the next notify call.
        this.mPrepayItems = prepayItem;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.recharge_history_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        RechargeHistory.PrepayItem prepayItem = mPrepayItems.get(position);
        holder.titleView.setText(prepayItem.getTitle());
        // Every row shows a leading "+" before the formatted balance change.
        holder.balanceView.setText("+" + NumberFormatUtils.formatNumber(prepayItem.getBalance_change()));
        // create_time is treated as seconds; the 1000L makes the product a long, so 1,700,000,000
        // s becomes 1,700,000,000,000 ms instead of overflowing an int.
        holder.timeView.setText(TimeUtils.timeToStr("yyyy-MM-dd HH:mm:ss", prepayItem.getCreate_time() * 1000L));
    }

    @Override
    public int getItemCount() {
        // The null check covers a null list passed to setPrepayItems.
        return mPrepayItems == null ? 0 : mPrepayItems.size();
    }

    /**
     * Looks up the three text views once per row so that binding does not repeat findViewById.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView, balanceView, timeView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_recharge_history_type);
            balanceView = itemView.findViewById(R.id.tv_recharge_history_number);
            timeView = itemView.findViewById(R.id.tv_recharge_history_time);
        }
    }
}
