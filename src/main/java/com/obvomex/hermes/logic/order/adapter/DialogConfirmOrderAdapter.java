/*
 * Shows the orders in a confirm-order dialog, one row per order, each with an inner vertical list
 * of that order's services. The adapter has two lists, and dataFromType decides which one
 * getItemCount and onBindViewHolder read. Repair and cleaning orders come from the CuringOrderBean
 * list. Immediate-pay orders come from the OrdersBean list. updateData stores the list, the mode
 * and the watch flag, and does not notify the adapter. Until it supplies a list for the current
 * mode, getItemCount returns 0 and no rows are bound.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.buding.common.glide.ImageLoaderUtil;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.OrderStateListBean;
import com.obvomex.hermes.logic.fix.model.CuringOrderBean;
import com.obvomex.hermes.logic.order.model.DataFrom;
import com.obvomex.hermes.logic.order.model.OrderDetailServicesBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

public class DialogConfirmOrderAdapter extends RecyclerView.Adapter<DialogConfirmOrderAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<CuringOrderBean> mFixOrderList;
    private ArrayList<OrderStateListBean.OrdersBean> mPayOrderList;
    /**
     * Holds a DataFrom ordinal rather than the enum itself. It starts as FIX, so a fresh adapter
     * expects mFixOrderList.
     */
    int dataFromType = DataFrom.FIX.ordinal();
    /**
     * Passed unchanged to every nested ComfirmOrderDetailAdapter this adapter creates.
     */
    private boolean isWatch = false;

    public DialogConfirmOrderAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_confirm_order_dialog,
                parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // FIX and CLEAN share the same list and the same row text. Only the mode value passed to
        // the nested adapter differs.
        if (dataFromType == DataFrom.FIX.ordinal() || dataFromType == DataFrom.CLEAN.ordinal()) {
            CuringOrderBean curingOrderBean = mFixOrderList.get(position);
            ImageLoaderUtil.getInstance().displayImage(mContext,
                    R.drawable.ic_home_brand_placeholder,
                    curingOrderBean.getSquare_image(),
                    holder.mIvOrderPhoto);
            holder.mTvDialogOrderType.setText("品类: " + curingOrderBean.getCategory_name());
            holder.mTvOrderBrand.setText("品牌: " + curingOrderBean.getBrand_name());
            // The count comes from the service list size, so an order with 3 services shows
            // "3项服务".
            holder.mTvOrderServiceCount.setText(String.format("%d项服务", curingOrderBean.getServicesBeans().size()));
            // The layout manager and the nested adapter are replaced on every bind, so a recycled
            // row never keeps the previous order's services.
            holder.mRvEmptyRecyclerView.
                    setLayoutManager(new LinearLayoutManager(mContext,
                            RecyclerView.VERTICAL, false));
            ComfirmOrderDetailAdapter comfirmOrderDetailAdapter
                    = new ComfirmOrderDetailAdapter(mContext,
                    curingOrderBean.getServicesBeans(), dataFromType, isWatch);
            holder.mRvEmptyRecyclerView.setAdapter(comfirmOrderDetailAdapter);
        } else if (dataFromType == DataFrom.ORDER_IMMEDIATE_PAY.ordinal()) {
            // The image, category and brand are all read from the luxury object, which these lines
            // do not null-check.
            OrderStateListBean.OrdersBean ordersBean = mPayOrderList.get(position);
            ImageLoaderUtil.getInstance().displayImage(mContext,
                    R.drawable.ic_home_brand_placeholder,
                    ordersBean.getLuxury_object().getImage_url(),
                    holder.mIvOrderPhoto);
            holder.mTvDialogOrderType.setText("类型: " + ordersBean.getLuxury_object().
                    getCategory_name());
            holder.mTvOrderBrand.setText("品牌: " + ordersBean.getLuxury_object()
                    .getBrand_name());
            holder.mRvEmptyRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,
                    RecyclerView.VERTICAL, false));
            // Regular services and solution services are merged into a new list so both show in
            // one inner list. For example, 2 services plus 1 solution service gives "3项服务".
            ArrayList<OrderDetailServicesBean> list = new ArrayList<>();
            ArrayList<OrderDetailServicesBean> orderDetailServicesBeans = ordersBean.getServices();
            ArrayList<OrderDetailServicesBean> solutionServices = ordersBean.getSolution_services();
            list.addAll(orderDetailServicesBeans);
            // solution_services may be absent. In that case only the regular services are counted
            // and shown.
            if (solutionServices != null) {
                list.addAll(solutionServices);
            }
            holder.mTvOrderServiceCount.setText(String.format("%d项服务", list.size()));
            ComfirmOrderDetailAdapter comfirmOrderDetailAdapter
                    = new ComfirmOrderDetailAdapter(mContext, list,
                    DataFrom.ORDER_IMMEDIATE_PAY.ordinal(), isWatch);
            holder.mRvEmptyRecyclerView.setAdapter(comfirmOrderDetailAdapter);
        }

    }

    @Override
    public int getItemCount() {
        // The result is 0 when the list for the current mode is null, or when dataFromType matches
        // none of the three handled modes.
        int itemCount = 0;
        if (dataFromType == DataFrom.FIX.ordinal() || dataFromType == DataFrom.CLEAN.ordinal()) {
            if (mFixOrderList != null) {
                return mFixOrderList.size();
            }
        } else if (dataFromType == DataFrom.ORDER_IMMEDIATE_PAY.ordinal()) {
            if (mPayOrderList != null) {
                return mPayOrderList.size();
            }
        }
        return itemCount;
    }

    /**
     * The cast is unchecked and erased, so only the ArrayList type is checked here. An element of
     * the wrong bean type fails later, when onBindViewHolder reads it. The list for the other mode
     * is kept. An unhandled `from` value still changes dataFromType, which makes the count 0.
     */
    public <T> void updateData(T orderList, int from, boolean isWatch) {
        if (from == DataFrom.FIX.ordinal() || from == DataFrom.CLEAN.ordinal()) {
            mFixOrderList = (ArrayList<CuringOrderBean>) orderList;
        } else if (from == DataFrom.ORDER_IMMEDIATE_PAY.ordinal()) {
            mPayOrderList = (ArrayList<OrderStateListBean.OrdersBean>) orderList;
        }
        dataFromType = from;
        this.isWatch = isWatch;
    }

    /**
     * Its view fields are filled by ButterKnife.bind when the holder is built, before
     * onBindViewHolder uses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_dialog_order_photo)
        ImageView mIvOrderPhoto;
        @BindView(R.id.tv_dialog_order_type)
        TextView mTvDialogOrderType;
        @BindView(R.id.tv_dialog_order_brand)
        TextView mTvOrderBrand;
        @BindView(R.id.tv_dialog_order_count)
        TextView mTvOrderServiceCount;
        @BindView(R.id.rv_dialog_confirm_order_detail)
        SwipeRecyclerView mRvEmptyRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
