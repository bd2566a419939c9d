/*
 * Shows refund reasons as a single-choice list: each row displays one string, and only the row at
 * mSelectPosition has its checkbox ticked. The adapter never changes the selection by itself; a
 * caller picks a row through setOnSelectPosition, which redraws every row. The context given to
 * the constructor is used to inflate each row.
 */
package com.obvomex.hermes.logic.consignment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvomex.hermes.R;

import java.util.List;

public class ApplyRefundDialogAdapter extends RecyclerView.Adapter<ApplyRefundDialogAdapter.ViewHolder> {

    private List<String> mData = null;
    /**
     * -1 means no row is checked; any index outside the list behaves the same way.
     */
    private int mSelectPosition = -1;
    private Context mContext;

    public ApplyRefundDialogAdapter(Context context, List<String> data, int position) {
        mContext = context;
        mData = data;
        mSelectPosition = position;
    }

    public void setOnSelectPosition(int position) {
        mSelectPosition = position;
        // A full redraw is needed so that the previously checked row is unticked as well.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_apply_refund, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mData != null && mData.size() > position) {
            holder.mTextReason.setText(mData.get(position));
            // Both branches set the checkbox, because a recycled holder keeps the checked state
            // from the row it showed before.
            if (position == mSelectPosition) {
                holder.mCheckBox.setChecked(true);
            } else {
                holder.mCheckBox.setChecked(false);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills mTextReason and mCheckBox from the row view; they are null before this call.
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tv_refund_reason)
        TextView mTextReason;

        @BindView(R.id.check_master_decide_select)
        CheckBox mCheckBox;

    }
}
