/*
 * Fills an order list where each row shows the order's goods in a nested SwipeRecyclerView, its
 * creation time, a status label and up to three action buttons (pay final balance, pay prepayment,
 * view logistics). Which buttons show depends on the order status and on payment deadlines
 * compared with NTP-synced time. A live countdown drives each open deadline. Each timer is kept
 * both on its row's holder, so a rebind can stop it, and in a map keyed by order id, so
 * cancelAllTimers can stop them all. setList calls cancelAllTimers before swapping the data.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.NTPTime;
import cn.buding.common.util.TimeUtils;
import cn.iwgang.countdownview.CustomCountDownTimer;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.order.ExpressInfoActivity;
import com.obvomex.hermes.logic.order.event.GoodsOrderRefreshEvent;
import com.obvomex.hermes.logic.order.model.OrderInfoBean;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsOrderListAdapter extends RecyclerView.Adapter<GoodsOrderListAdapter.ViewHolder> {

    /**
     * Never null after construction, because the constructor replaces a null argument with an
     * empty list.
     */
    private List<OrderInfoBean> mData;
    private Context mContext;
    /**
     * Keyed by order id, so a second timer for the same id replaces the earlier map reference.
     */
    private Map<String, CustomCountDownTimer> countDownTimers = new HashMap<>();

    public GoodsOrderListAdapter(Context context, List<OrderInfoBean> data) {
        this.mContext = context;
        if (data != null) {
            this.mData = data;
        } else {
            this.mData = new ArrayList<>();
        }
    }

    @Override
    public GoodsOrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_list_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsOrderListAdapter.ViewHolder holder, int position) {
        // Guards against a position past the end of the list; such a row is left with whatever a
        // previous bind showed.
        if (mData.size() > position) {
            final OrderInfoBean orderInfo = mData.get(position);
            if (holder.mRecyclerView.getAdapter() != null) {
                holder.mRecyclerView.setAdapter(null);
            } else {

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                holder.mRecyclerView.setLayoutManager(linearLayoutManager);
                holder.mRecyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(mContext, R.color.color_e2e2e2), DisplayUtils.getPixel(mContext, 0), DisplayUtils.getPixel(mContext, 0.5f)));
            }
            // Set again on each bind so a tap on any goods row opens the detail URL of the order
            // now bound, not of an order the recycled holder showed before.
            holder.mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (orderInfo != null) {
                        UrlJumpPageUtils.getInstance().jumpLogic(mContext, orderInfo.getGoods_order_detail_url());
                    }
                }
            });

            GoodsOrderGoodListAdapter goodsOrderGoodListAdapter = new GoodsOrderGoodListAdapter(R.layout.item_goods_list_goods_layout, orderInfo.getOrder_goods_list(), orderInfo);
            holder.mRecyclerView.setAdapter(goodsOrderGoodListAdapter);
            // Creation time arrives in seconds; multiplying by the long 1000L keeps the
            // millisecond product in long arithmetic.
            holder.mTextOrderTime.setText(TimeUtils.YYYYdMMdDD_HH_MM_SS(orderInfo.getCreate_time() * 1000L));
            // 订单状态
            holder.mTextOrderState.setText(getOrderStatus(orderInfo.getOrder_status()));
            // Every action view is hidden and cleared before the status checks, because recycled
            // holders would otherwise keep the buttons and countdowns of an earlier order.
            holder.tvPayEndTime.setText("");
            holder.tvUnPayEndTime.setText("");
            holder.tvPayEndTime.setVisibility(View.GONE);
            holder.tvUnPayEndTime.setVisibility(View.GONE);
            holder.tvPayBalance.setVisibility(View.GONE);
            holder.tvPay.setVisibility(View.GONE);
            holder.tvLogistics.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.GONE);
            // Click listeners are rebound on every bind so each button acts on the current
            // orderInfo.
            holder.tvPayBalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UrlJumpPageUtils.getInstance().jumpLogic(mContext, orderInfo.getFinal_payment_url());
                }
            });
            holder.tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UrlJumpPageUtils.getInstance().jumpLogic(mContext, orderInfo.getPrepay_url());
                }
            });
            holder.tvLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ExpressInfoActivity.class);
                    intent.putExtra("order_id", orderInfo.getOrder_id());
                    mContext.startActivity(intent);
                }
            });
            // The logistics button appears only for status 41.
            if(orderInfo.getOrder_status() == 41){
                holder.tvLogistics.setVisibility(View.VISIBLE);
            }else{
                holder.tvLogistics.setVisibility(View.GONE);
            }
            // 取消定时器
            if (holder.customCountDownTimer != null) {
                holder.customCountDownTimer.stop();
            }
            // Status 44 with a booking that still needs final payment: remaining time is the end
            // time in seconds times 1000 minus NTP now. For example, an end 90 s ahead gives 90000
            // ms, and the timer then ticks once per 1000 ms. If the deadline has passed (remaining
            // at most 0), both views stay hidden.
            if (orderInfo.getOrder_status() == 44) {
                // 支付尾款
                if (orderInfo.getBook_info() != null && orderInfo.getBook_info().isNeed_final_payment()) {
                    long object = orderInfo.getBook_info().getFinal_payment_end_time() * 1000L - NTPTime.currentTimeMillis();
                    if (object > 0) {
                        holder.tvPayEndTime.setVisibility(View.VISIBLE);
                        holder.tvPayBalance.setVisibility(View.VISIBLE);
                        String timeStr = TimeUtils.getStringTimeToSecond(object, true);
                        holder.tvPayEndTime.setText("支付剩余：" + timeStr);
                        // The initial text is set before start so the row shows the remaining time
                        // right away instead of waiting for the first tick.
                        holder.customCountDownTimer = new CustomCountDownTimer(object, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                String timeStr = TimeUtils.getStringTimeToSecond(millisUntilFinished, true);
                                holder.tvPayEndTime.setText("支付剩余：" + timeStr);
                            }

                            @Override
                            public void onFinish() {
                                //设置你定时结束后的动作
                                holder.tvPayBalance.setVisibility(View.GONE);
                                holder.tvPayEndTime.setVisibility(View.GONE);
                            }
                        };
                        countDownTimers.put(orderInfo.getOrder_id(), holder.customCountDownTimer);
                        holder.customCountDownTimer.start();
                    }
                }
            } else if (orderInfo.getOrder_status() == 1 && orderInfo.isIs_prepay_order() && orderInfo.getPrepay_end_time() * 1000L > NTPTime.currentTimeMillis()) {
                holder.tvPay.setVisibility(View.VISIBLE);
                holder.tvUnPayEndTime.setVisibility(View.VISIBLE);
                long object = orderInfo.getPrepay_end_time() * 1000L - NTPTime.currentTimeMillis();
                String timeStr = TimeUtils.getStringTimeToSecond(object, true);
                holder.tvUnPayEndTime.setText("支付剩余：" + timeStr);
                holder.customCountDownTimer = new CustomCountDownTimer(object, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        String timeStr = TimeUtils.getStringTimeToSecond(millisUntilFinished, true);
                        holder.tvUnPayEndTime.setText("支付剩余：" + timeStr);
                    }

                    @Override
                    public void onFinish() {
                        //设置你定时结束后的动作
                        holder.tvPay.setVisibility(View.GONE);
                        holder.tvUnPayEndTime.setVisibility(View.GONE);
                        // 刷新列表
                        org.greenrobot.eventbus.EventBus.getDefault().post(new GoodsOrderRefreshEvent());
                    }
                };
                countDownTimers.put(orderInfo.getOrder_id(), holder.customCountDownTimer);
                holder.customCountDownTimer.start();
            }

            // The button bar and divider show only if at least one action view is visible after
            // the branches above. For example, a status 11 order shows none and collapses the bar.
            // tvUnPayEndTime is not checked because it is only ever shown together with tvPay.
            if (holder.tvPayEndTime.getVisibility() == View.GONE
                    && holder.tvLogistics.getVisibility() == View.GONE
                    && holder.tvPay.getVisibility() == View.GONE
                    && holder.tvPayBalance.getVisibility() == View.GONE) {
                holder.mLayoutButton.setVisibility(View.GONE);
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
                holder.mLayoutButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Timers are stopped before the list is replaced so no countdown keeps updating rows after
     * notifyDataSetChanged rebinds them. The new list is stored as given.
     */
    public void setList(List<OrderInfoBean> list) {
        cancelAllTimers();
        mData = list;
        notifyDataSetChanged();
    }

    /**
     * Stops every registered timer and then empties the map; an empty map is a no-op.
     */
    public void cancelAllTimers() {
        if (countDownTimers != null && countDownTimers.size() > 0) {
            for (Map.Entry<String, CustomCountDownTimer> entry : countDownTimers.entrySet()) {
                entry.getValue().stop();
            }
            countDownTimers.clear();
        }
    }

    /**
     * Maps a status code to its Chinese label; a code with no case, such as 2, gives an empty
     * string, so the status text shows blank.
     */
    private String getOrderStatus(int status) {
        String statusStr = "";
        switch (status) {
            case 1:
                statusStr = "待支付";
                break;
            case 3:
                statusStr = "订单已关闭";
                break;
            case 12:
                statusStr = "已取消";
                break;
            case 11:
                statusStr = "已完成";
                break;
            case 45:
                statusStr = "清关中";
                break;
            case 40:
                statusStr = "待发货";
                break;
            case 41:
                statusStr = "物流配送中";
                break;
            case 42:
                statusStr = "待支付定金";
                break;
            case 43:
                statusStr = "定金支付成功";
                break;
            case 44:
                statusStr = "待支付尾款";
                break;
        }
        return statusStr;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private SwipeRecyclerView mRecyclerView;
        private LinearLayout mLayoutButton;
        private TextView mTextOrderTime;
        private TextView mTextOrderState;
        private TextView tvPayEndTime;
        private TextView tvUnPayEndTime;
        private TextView tvPayBalance;
        private TextView tvPay;
        private TextView tvLogistics;
        // 线
        private View lineView;
        /**
         * The timer currently driving this row's countdown, or null if none has been started;
         * onBindViewHolder stops it before binding new data.
         */
        private CustomCountDownTimer customCountDownTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.recyclerview_goods_list);
            mLayoutButton = itemView.findViewById(R.id.ll_goods_order_btn_container);
            mTextOrderTime = itemView.findViewById(R.id.tv_order_time);
            mTextOrderState = itemView.findViewById(R.id.tv_order_state);
            tvPayEndTime = itemView.findViewById(R.id.tv_pay_end_time);
            tvUnPayEndTime = itemView.findViewById(R.id.tv_unpay_end_time);
            tvPayBalance = itemView.findViewById(R.id.tv_pay_balance);
            tvPay = itemView.findViewById(R.id.tv_pay);
            tvLogistics = itemView.findViewById(R.id.tv_logistics);
            lineView = itemView.findViewById(R.id.line_view);
        }
    }
}
