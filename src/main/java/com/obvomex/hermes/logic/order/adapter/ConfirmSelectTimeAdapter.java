/*
 * Lists one set of time intervals for selection; each row shows "start - end" and a checkbox that
 * reflects the interval's selected flag. A click on a checkbox is reported through
 * CbOnClickListener with the row position and the dayType given at construction. The adapter never
 * changes the flags itself. If the listener does not update a flag, the checkbox goes back to the
 * bean's value the next time the row is bound.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.order.model.ExpressSendTimeRespbean;

import java.util.List;

public class ConfirmSelectTimeAdapter extends RecyclerView.Adapter<ConfirmSelectTimeAdapter.TimeViewHolder> {

    private List<ExpressSendTimeRespbean.ExpressSendTimesBean.TimeIntervalsBean> mTimeIntervals;
    private Context mContext;
    private CbOnClickListener mCbOnClickListener;
    private int dayTye;

    /**
     * Returns the adapter's own list reference, so changes made through it appear on the next
     * bind.
     */
    public List<ExpressSendTimeRespbean.ExpressSendTimesBean.TimeIntervalsBean> getTimeIntervals() {
        return mTimeIntervals;
    }

    public ConfirmSelectTimeAdapter(Context context, List<ExpressSendTimeRespbean.ExpressSendTimesBean.TimeIntervalsBean> timeIntervals,int dayType) {
        this.mContext = context;
        this.mTimeIntervals = timeIntervals;
        this.dayTye = dayType;
    }

    /**
     * Must be set before any checkbox is clicked, because the click handler calls the listener
     * without a null check.
     */
    public void setOnCbClickListener(CbOnClickListener cbClickListener) {
        this.mCbOnClickListener = cbClickListener;
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.confirm_select_time_item, parent, false);
        return new TimeViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(TimeViewHolder holder, int position) {
        ExpressSendTimeRespbean.ExpressSendTimesBean.TimeIntervalsBean timeInternalBean = mTimeIntervals.get(position);
        holder.textTime.setText(timeInternalBean.getStart_time() +" - "+ timeInternalBean.getEnd_time());
        holder.checkBox.setChecked(timeInternalBean.isSelected());
        // The tag stores the position from this bind; the click handler reads it back because
        // holders are reused across rows.
        holder.checkBox.setTag(position);
    }

    @Override
    public int getItemCount()  {
        return mTimeIntervals == null?0:mTimeIntervals.size();
    }

    public interface CbOnClickListener {
        public void onItemCbClick(View view, int pos,int dayType);
    }

    class TimeViewHolder extends RecyclerView.ViewHolder {
        private TextView textTime;
        private CheckBox checkBox;
        public TimeViewHolder(View itemView) {
            super(itemView);
            textTime = itemView.findViewById(R.id.tv_confirm_item_select_time);
            checkBox = itemView.findViewById(R.id.cb_confirm_item_select_time);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCbOnClickListener.onItemCbClick(v, (Integer) v.getTag(),dayTye);
                }
            });
        }
    }
}
