/*
 * Lists recharge tier options in a RecyclerView and reports taps to a listener. Each row shows the
 * formatted pay_amount and a gift label that comes from prepay_amount minus pay_amount.
 * onBindViewHolder stores the row position as the item view's tag. The holder's click listener
 * reads that tag back to fetch the bean from mPrepayFeeList and passes both to mClickListener. The
 * list is held as the reference given to the constructor, and a null list counts as empty.
 */
package com.obvomex.hermes.logic.mine.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.mine.recharge.model.PrepayFee;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.List;

public class RechargeNumberAdapter extends RecyclerView.Adapter<RechargeNumberAdapter.NumberViewHolder> {

    /**
     * Set through setOnItemClickListener, and it must be set before a row is tapped because the
     * click handler calls it directly.
     */
    private OnItemClickListener mClickListener;
    private View preView = null;

    public List<PrepayFee.PrepayFeesBean> mPrepayFeeList;
    public Context mContext;

    public void setOnItemClickListener(OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(PrepayFee.PrepayFeesBean prepayFeesBean, int position);
    }

    public RechargeNumberAdapter(List<PrepayFee.PrepayFeesBean> prepayFeeList, Context context) {
        this.mContext = context;
        this.mPrepayFeeList = prepayFeeList;
    }

    @NonNull
    @Override
    public NumberViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View listItemView = LayoutInflater.from(mContext).inflate(R.layout.item_recharge_number_list, viewGroup, false);
        return new NumberViewHolder(listItemView);
    }

    @Override
    public void onBindViewHolder(final NumberViewHolder holder, int position) {
        PrepayFee.PrepayFeesBean prepayFeesBean = mPrepayFeeList.get(position);
        // The tag is refreshed on every bind, so a recycled holder reports the position it shows
        // now, not the one it was created for.
        holder.itemView.setTag(position);

        holder.mTvRechargeNumber.setText(NumberFormatUtils.formatNumber(prepayFeesBean.getPay_amount()) + "");
        // Example: pay_amount 100 and prepay_amount 120 give 20 to format, shown as a gift of 20
        // yuan.
        holder.mTvRechargeGive.setText("赠送" + NumberFormatUtils.formatNumber(prepayFeesBean.getPrepay_amount() - prepayFeesBean.getPay_amount()) + "元");
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called on it.
        return mPrepayFeeList == null ? 0 : mPrepayFeeList.size();
    }

    public class NumberViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvRechargeGive;
        public RelativeLayout mRlRechargeNumberContainer;
        public TextView mTvRechargeNumber;
        public TextView mTvRechargeNumberSymbol;
        public ImageView mIvMoneySymbol;
        public RelativeLayout mRlRechargeGiveContainer;

        public NumberViewHolder(View itemView) {
            super(itemView);
            mTvRechargeNumber = itemView.findViewById(R.id.tv_item_recharge_money);
            mTvRechargeGive = itemView.findViewById(R.id.tv_item_recharge_money_give);

            mIvMoneySymbol = itemView.findViewById(R.id.iv_recharge_money_symbol);
            mRlRechargeGiveContainer = itemView.findViewById(R.id.rl_recharge_give_container);
            mRlRechargeNumberContainer = itemView.findViewById(R.id.rl_recharge_number_container);
            mTvRechargeNumberSymbol = itemView.findViewById(R.id.tv_item_recharge_money_symbol);

            // The listener is attached once per holder at creation, not per bind, which is why it
            // reads the position from the tag.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast unboxes the Integer tag that onBindViewHolder sets before the row
                    // can be shown and tapped.
                    int position = (int) view.getTag();
                    mClickListener.onItemClick(mPrepayFeeList.get(position), position);

                }
            });
        }
    }
}
