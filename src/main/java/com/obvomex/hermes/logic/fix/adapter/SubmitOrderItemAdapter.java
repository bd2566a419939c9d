/*
 * Shows order groups, each with a checkbox labelled by category, brand, service count, total price
 * and a nested list of its services. Groups are appended with addFixOrderData or replaced at a
 * position with updateFixOrderData. The nested list starts collapsed to the first three services.
 * When there are more than three, a switch row appears; tapping it toggles between the full list
 * and the first three through SubmitOrderItemServiceAdapter.updateItemServiceList. Edit and
 * checkbox taps go to EditClickListener and CheckBoxItemListener with the group and its position,
 * read from view tags set at bind time.
 */
package com.obvomex.hermes.logic.fix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.fix.model.CuringServicesBean;
import com.obvomex.hermes.logic.fix.model.SubmitFixOrderListBean;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderItemAdapter extends RecyclerView.Adapter<SubmitOrderItemAdapter.SubmitOrderItemViewHolder> {
    private Context mContext;
    private static final String TAG = "SubmitOrderItemAdapter";
    private List<SubmitFixOrderListBean> mSubmitFixOrderListBeans = new ArrayList<>();
    private EditClickListener mEditClickListener;
    private CheckBoxItemListener mCheckBoxItemListener;

    ArrayList<CuringServicesBean> servicesBeans = new ArrayList<>();

    public SubmitOrderItemAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnEditClickListener(EditClickListener listener) {
        this.mEditClickListener = listener;
    }

    public void setOnCheckBoxClickListener(CheckBoxItemListener listener) {
        this.mCheckBoxItemListener = listener;
    }

    /**
     * Returns the live internal list, not a copy.
     */
    public List<SubmitFixOrderListBean> getSubmitFixOrderListBeans() {
        return mSubmitFixOrderListBeans;
    }

    /**
     * Appends and redraws every row, not only the new one.
     */
    public void addFixOrderData(SubmitFixOrderListBean submitFixOrderListBean) {
        mSubmitFixOrderListBeans.add(submitFixOrderListBean);
        notifyDataSetChanged();
    }

    /**
     * Replaces the group in place and redraws only that row. position must be a valid index, or
     * List.set throws IndexOutOfBoundsException.
     */
    public void updateFixOrderData(SubmitFixOrderListBean submitFixOrderListBean, int position) {
        mSubmitFixOrderListBeans.set(position, submitFixOrderListBean);
        notifyItemChanged(position);
    }

    @Override
    public SubmitOrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_submit_order, parent, false);
        return new SubmitOrderItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SubmitOrderItemViewHolder holder, final int position) {
        SubmitFixOrderListBean submitFixOrderListBean = mSubmitFixOrderListBeans.get(position);
        // The service list must be non-null, because its size drives both the count text and the
        // switch row.
        final ArrayList<CuringServicesBean> services = submitFixOrderListBean.getHotOrederDatas();
        holder.selectCheckBox.setText("类别：" + submitFixOrderListBean.getCategory_name());
        holder.selectCheckBox.setChecked(submitFixOrderListBean.isSelected());
        holder.brandView.setText("品牌：" + submitFixOrderListBean.getBrand_name());
        holder.serviceCountView.setText(String.format("您已选择了%d项服务:", services.size()));
        holder.priceView.setText("¥" + NumberFormatUtils.formatNumber(submitFixOrderListBean.getServicesPrice()));
        holder.serviceRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // More than three services shows the switch. For example, 5 services shows three rows plus
        // the switch, while exactly 3 shows all three and hides it.
        if (services.size() > 3) {
            holder.expandSwitchLayout.setVisibility(View.VISIBLE);
        } else {
            holder.expandSwitchLayout.setVisibility(View.GONE);
        }
        // A new nested adapter is built on each bind and starts in the collapsed state.
        final SubmitOrderItemServiceAdapter serviceAdapter = new SubmitOrderItemServiceAdapter(mContext, getSerViceDataList(services));
        holder.serviceRecyclerView.setAdapter(serviceAdapter);
        // Reset on every bind because holders are recycled. Otherwise a reused holder could carry
        // another group's expanded flag while its list shows only three rows.
        holder.isExpanded = false;
        holder.expandArrowView.setImageResource(R.drawable.icon_arrow_open);

        // Positions stored in the tags let the click handlers attached in the holder constructor
        // find this group.
        holder.editView.setTag(position);
        holder.selectCheckBox.setTag(position);

        // This listener captures the current bind's services and nested adapter, and each rebind
        // replaces it.
        holder.expandSwitchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.isExpanded = !holder.isExpanded;
                if (holder.isExpanded) {
                    //展开
                    holder.expandArrowView.setImageResource(R.drawable.icon_arrow_close);
                    serviceAdapter.updateItemServiceList(services);

                } else {
                    holder.expandArrowView.setImageResource(R.drawable.icon_arrow_open);
                    serviceAdapter.updateItemServiceList(getSerViceDataList(services));
                }
            }
        });

    }

    /**
     * Returns a new list of the first three entries when there are more than three, otherwise the
     * very list passed in. For example, 5 entries give a new list holding entries 0 to 2, while 2
     * entries return the same object.
     */
    public ArrayList<CuringServicesBean> getSerViceDataList(ArrayList<CuringServicesBean> mDatas) {
        ArrayList<CuringServicesBean> itemServiceList = new ArrayList<>();
        if (mDatas.size() > 3) {
            for (int i = 0; i < 3; i++) {
                itemServiceList.add(mDatas.get(i));
            }
        } else {
            return mDatas;
        }
        return itemServiceList;
    }

    @Override
    public int getItemCount() {
        return mSubmitFixOrderListBeans == null ? 0 : mSubmitFixOrderListBeans.size();
    }


    class SubmitOrderItemViewHolder extends RecyclerView.ViewHolder {
        private CheckBox selectCheckBox;
        private TextView brandView;
        private TextView editView;
        private TextView priceView;
        private RecyclerView serviceRecyclerView;
        private RelativeLayout expandSwitchLayout;
        private ImageView expandArrowView;
        private TextView serviceCountView;
        /**
         * Per-holder toggle state, set back to false on each bind.
         */
        private boolean isExpanded = false;

        public SubmitOrderItemViewHolder(View view) {
            super(view);
            selectCheckBox = view.findViewById(R.id.cb_submit_order_item_type);
            brandView = view.findViewById(R.id.tv_submit_order_item_brand);
            serviceCountView = view.findViewById(R.id.tv_submit_order_count_services);
            editView = view.findViewById(R.id.tv_submit_order_edit);
            serviceRecyclerView = view.findViewById(R.id.rv_submit_order_item);
            priceView = view.findViewById(R.id.tv_submit_order_item_price);
            expandArrowView = view.findViewById(R.id.iv_submit_order_foot);
            expandSwitchLayout = view.findViewById(R.id.rl_submit_order_switch);
            editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the position from the last bind, and that position is passed
                    // on with the group at that index.
                    int position = (int) v.getTag();
                    mEditClickListener.onEditClick(v, mSubmitFixOrderListBeans.get(position), position);
                }
            });
            selectCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    mCheckBoxItemListener.onCheckBoxClick(v, mSubmitFixOrderListBeans.get(position), position);
                }
            });
        }
    }

    /**
     * Callback for the edit link, with the tapped view, its group and its position.
     */
    public interface EditClickListener {
        void onEditClick(View v, SubmitFixOrderListBean submitFixOrderListBean, int position);
    }

    /**
     * Callback for the row checkbox. It fires on click, and the bean's selected flag is not
     * changed here.
     */
    public interface CheckBoxItemListener {
        void onCheckBoxClick(View v, SubmitFixOrderListBean submitFixOrderListBean, int position);
    }

}
