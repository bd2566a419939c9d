/*
 * Shows a list of CuringServicesBean entries as rows, each with a title, a price prefixed with "¥"
 * and a reduce button, and passes taps on that button to a registered BtnReduceClickListener.
 * Callers replace the whole list through updateData, which redraws every row. Each bind stores the
 * row's position in the button's tag. The click handler, attached once per view holder, reads that
 * tag back to find the bean. The listener must be set before any button is tapped, because the
 * handler calls it without checking.
 */
package com.obvomex.hermes.logic.fix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.util.Dog;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.fix.model.CuringServicesBean;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectCraftWorkItemAdapter extends RecyclerView.Adapter<SelectCraftWorkItemAdapter.SelectCraftWorkItemViewHolder> {

    private static final String TAG = "SelectCraftWorkItemAdap";

    /**
     * The adapter owns this list. updateData copies entries into it rather than keeping the
     * caller's list, so later changes to the caller's list do not appear until updateData is
     * called again.
     */
    private List<CuringServicesBean> mServicesBeans = new ArrayList<>();
    private Context mContext;
    private BtnReduceClickListener mReduceClickListener;

    public SelectCraftWorkItemAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Clears and refills the same list object, so a reference obtained earlier from
     * getServicesBeans sees the new entries.
     */
    public void updateData(List<CuringServicesBean> servicesBeans) {
        this.mServicesBeans.clear();
        this.mServicesBeans.addAll(servicesBeans);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, not a copy. Edits made through it are not redrawn until the
     * adapter is notified.
     */
    public List<CuringServicesBean> getServicesBeans() {
        return mServicesBeans;
    }

    public void setOnBtnReduceClickListener(BtnReduceClickListener listener){
        mReduceClickListener=listener;
    }

    @Override
    public SelectCraftWorkItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_select_craft_work, parent, false);
        return new SelectCraftWorkItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SelectCraftWorkItemViewHolder holder, int position) {
        CuringServicesBean servicesBean = mServicesBeans.get(position);
        Dog.d(TAG, "onBindViewHolder: " + servicesBean.toString());
        // A countable service shows its count in the title only when the count is not 1, and its
        // price cell shows unit price times count. For example, price 50 and count 3 shows the
        // title with " x 3" appended and "¥" plus the formatted 150. A non-countable service shows
        // the unit price alone.
        if (servicesBean.isCountable()) {
            if (servicesBean.getCount() == 1) {
                holder.titleView.setText(servicesBean.getTitle());
            } else {
                holder.titleView.setText(servicesBean.getTitle() + " x " + servicesBean.getCount());
            }
            holder.countView.setText("¥" + NumberFormatUtils.formatNumber(servicesBean.getPrice() * servicesBean.getCount()));
        } else {
            holder.titleView.setText(servicesBean.getTitle());
            holder.countView.setText("¥" + NumberFormatUtils.formatNumber(servicesBean.getPrice()));
        }
        //设置Tag信息
        holder.reduceButton.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mServicesBeans == null ? 0 : mServicesBeans.size();
    }


    class SelectCraftWorkItemViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private Button reduceButton;
        private TextView countView;

        public SelectCraftWorkItemViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_select_item_name);
            reduceButton = view.findViewById(R.id.btn_select_item_img_reduce);
            countView = view.findViewById(R.id.tv_select_item_count);
            reduceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position stored at the last bind, so the bean passed on is
                    // whichever one sits at that index in the current list.
                    mReduceClickListener.onPopupWindowReduceClickListener(v,mServicesBeans.get((Integer) v.getTag()));
                }
            });
        }
    }

    /**
     * Callback for the reduce button. It receives the tapped button and the bean of that row.
     */
    public interface BtnReduceClickListener{
        void onPopupWindowReduceClickListener(View view, CuringServicesBean curingServicesBean);
    }
}
