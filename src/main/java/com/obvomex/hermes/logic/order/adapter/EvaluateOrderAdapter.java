/*
 * Lists valuation orders. For each order it shows the creation time, the status, the first item
 * photo, a name line and a result area that depends on the valuation status. Rows come from one
 * list owned by the adapter, which updateOrderDataList replaces or extends. The exchange and
 * resubmit buttons store their row position as a view tag during binding. Their click handlers,
 * set once per holder, read that tag back to find the order and pass the button and the order to
 * the OnChildClickListener. The listener must therefore be set before these buttons can be used.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.TimeUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.home.model.OrderStateListBean;
import com.obvomex.hermes.home.model.OrderStateListBean.OrdersBean;
import com.obvomex.hermes.home.model.ValuationOrderInfo;
import com.obvomex.hermes.home.model.ValuationStatus;
import com.obvomex.hermes.logic.evaluate.model.ValuationOrderImage;
import com.obvomex.hermes.utils.ColorUtil;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.Selector;

import java.util.ArrayList;
import java.util.List;

public class EvaluateOrderAdapter extends RecyclerView.Adapter<EvaluateOrderAdapter.ViewHolder> {

    private Context mContext;

    /**
     * The list starts empty rather than null, so getItemCount and onBindViewHolder work before any
     * data arrives.
     */
    private List<OrderStateListBean.OrdersBean> mOrdersBeanList = new ArrayList<>();

    /**
     * Shared by both row buttons. A handler tells the buttons apart by the view it receives.
     */
    public OnChildClickListener mChildClickListener;

    public interface OnChildClickListener {
        void onChildClickListener(View view, OrdersBean ordersBean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_time)
        TextView mTvEvlauateOrderTime;
        @BindView(R.id.tv_evaluate_order_state)
        TextView mTvEvaluateOrderState;
        @BindView(R.id.iv_evaluate_order_photo)
        ImageView mIvEvaluatePhoto;
        @BindView(R.id.tv_evaluate_order_name)
        TextView mTvEvaluteOrderName;
        @BindView(R.id.tv_evluate_order_ongoing)
        TextView mTvEvaluateOrderOngoing;
        @BindView(R.id.ll_evaluate_order_complete)
        LinearLayout mLlEvaluateOrderComplete;
        @BindView(R.id.tv_evaluate_order_bill)
        TextView mTvEvaluateOrderBill;
        @BindView(R.id.tv_evaluate_order_complete_hint)
        TextView mTvEvaluateCompleteHint;
        @BindView(R.id.tv_evaluate_order_fail)
        TextView mTvEvaluateOrderFail;
        @BindView(R.id.ll_evaluate_order_btn_container)
        LinearLayout mLlEvaluateBtnContainer;
        //重新提交
        @BindView(R.id.btn_evaluate_order_submit_again)
        Button mBtnEvauateAgain;
        @BindView(R.id.rl_evaluate_order_exchange)
        RelativeLayout mRlEvaluateExchange;
        @BindView(R.id.btn_evaluate_order_exchange)
        Button mBtnEvaluateExchange;

        @BindView(R.id.tv_evaluate_order_exchange_label)
        TextView mTextExchangeLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Finds the order through the position stored in the button's tag. Any exception, such
            // as no listener being set or a stale position, is caught and printed here.
            mBtnEvaluateExchange.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                int position = (int) v.getTag();
                                OrdersBean ordersBean = mOrdersBeanList
                                        .get(position);
                                mChildClickListener
                                        .onChildClickListener(v, ordersBean);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                    }
            );
            // Does the same lookup as the exchange button but without a catch, so an unset
            // listener or a bad tag here throws on the click.
            mBtnEvauateAgain.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = (int) v.getTag();
                            OrdersBean ordersBean = mOrdersBeanList.get(position);
                            mChildClickListener.onChildClickListener(v, ordersBean);
                        }
                    }
            );
        }
    }

    public EvaluateOrderAdapter(Context context) {
        mContext = context;
    }

    /**
     * isLoadMore true appends the page to the list; false replaces the whole list. Either way every
     * row is redrawn. orderDataList must be non-null.
     */
    public void updateOrderDataList(List<OrdersBean> orderDataList, boolean isLoadMore) {
        if (isLoadMore) {
            // Load-more appends the new page after the existing rows, so earlier positions and
            // their button tags keep their meaning.
            mOrdersBeanList.addAll(orderDataList);
        } else {
            mOrdersBeanList.clear();
            mOrdersBeanList.addAll(orderDataList);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置点击事件
     *
     * @param onChildClickListener
     */
    public void setChildClickListener(OnChildClickListener onChildClickListener) {
        mChildClickListener = onChildClickListener;
    }

    /**
     * Returns the adapter's own list, not a copy. A caller that changes it must notify the adapter
     * before the rows reflect the change.
     */
    public List<OrderStateListBean.OrdersBean> getOrdersBeanList() {
        return mOrdersBeanList;
    }

    @Override
    public EvaluateOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_order_list,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrdersBean ordersBean = mOrdersBeanList.get(position);
        // create_time is in seconds and the time formatter takes milliseconds. For example,
        // 1700000000 becomes 1700000000000. The multiply is done as a long so it does not overflow
        // int.
        long createTime = ordersBean.getCreate_time() * 1000L;
        String dateString = TimeUtils.YYYYdMMdDD_HH_MM_SS(createTime);
        holder.mTvEvlauateOrderTime.setText(dateString);
        holder.mTvEvaluateOrderState.setText(ordersBean.getOrder_status_text());
        ColorUtil.setTextColor(holder.mTvEvaluateOrderState,
                ordersBean.getOrder_status_text_color());
        // The photo is the first URL of the first image group. picUrl stays empty when the luxury
        // object, its image list, the first group or that group's URL list is missing or empty.
        String picUrl = "";
        if (ordersBean != null && ordersBean.getValuation_order_luxury_object() != null) {
            ArrayList<ValuationOrderImage> imageUrls = ordersBean
                    .getValuation_order_luxury_object().getImage_urls();
            if (imageUrls != null && imageUrls.size() > 0) {
                ValuationOrderImage image = imageUrls.get(0);
                if (image != null && image.getImage_urls() != null &&
                        image.getImage_urls().size() > 0) {
                    picUrl = image.getImage_urls().get(0);
                }
            }
        }
        ImageLoaderUtil.getInstance().displayImage(
                mContext, R.drawable.ic_home_brand_placeholder,
                picUrl, holder.mIvEvaluatePhoto
        );
        // Style and model names default to empty when missing and are joined with no separator.
        // For example, brand "B", category "Bag", style "X" and model "Y" produce "B  Bag-XY".
        String model_name = ordersBean.getValuation_order_luxury_object().getModel_name();
        String style_name = ordersBean.getValuation_order_luxury_object().getStyle_name();
        String boldName = TextUtils.isEmpty(style_name) ? "" : style_name;
        String modelName = TextUtils.isEmpty(model_name) ? "" : model_name;
        String name = boldName + modelName;
        StringBuilder sb = new StringBuilder();
        sb.append(ordersBean.getValuation_order_luxury_object().getBrand_name());
        sb.append("  ");
        sb.append(ordersBean.getValuation_order_luxury_object().getPrimary_category_name());
        sb.append("-");
        sb.append(name);
        holder.mTvEvaluteOrderName.setText(sb.toString());
        ValuationOrderInfo valuationOrderInfo = ordersBean.getValuation_order_info();
        int valuation_status = ordersBean.getValuation_order_info().getValuation_status();
        // Each status branch sets the visibility of all four result views, because a recycled row
        // may still show the previous order's state.
        if (valuation_status == ValuationStatus.NEW.value()) {
            //评估中
            holder.mTvEvaluateOrderOngoing.setVisibility(View.VISIBLE);
            holder.mLlEvaluateOrderComplete.setVisibility(View.GONE);
            holder.mTvEvaluateCompleteHint.setVisibility(View.GONE);
            holder.mTvEvaluateOrderFail.setVisibility(View.GONE);
            holder.mTvEvaluateOrderOngoing
                    .setText(mContext.getResources().getString(R.string.evaluate_ongoing));
        } else if (valuation_status == ValuationStatus.FINISHED.value()) {
            //评估完成
            holder.mTvEvaluateOrderOngoing.setVisibility(View.GONE);
            holder.mLlEvaluateOrderComplete.setVisibility(View.VISIBLE);
            holder.mTvEvaluateCompleteHint.setVisibility(View.VISIBLE);
            holder.mTvEvaluateOrderFail.setVisibility(View.GONE);
            /**
             * 评估成功后显示的价格
             */
            String priceString;
            // A positive max price gives a range "¥price ~ ¥max". Otherwise only the single price
            // is shown.
            if (valuationOrderInfo.getMax_price() > 0) {
                priceString = "¥" + NumberFormatUtils.formatNumber(valuationOrderInfo.getPrice())
                        + " ~ ¥" + NumberFormatUtils.formatNumber(valuationOrderInfo.getMax_price());
            } else {
                priceString = "¥" + NumberFormatUtils.formatNumber(valuationOrderInfo.getPrice());
            }
            holder.mTvEvaluateOrderBill.setText(priceString);
            // The success hint text comes from the remote config, not from the order.
            String successSummary = RemoteConfig.getInstance().getConfig()
                    .getValuation_success_summary();
            holder.mTvEvaluateCompleteHint.setText(successSummary);
        } else if (valuation_status == ValuationStatus.FAILED.value()) {
            //评估失败
            holder.mTvEvaluateOrderOngoing.setVisibility(View.GONE);
            holder.mLlEvaluateOrderComplete.setVisibility(View.GONE);
            holder.mTvEvaluateCompleteHint.setVisibility(View.GONE);
            holder.mTvEvaluateOrderFail.setVisibility(View.VISIBLE);
            holder.mTvEvaluateOrderFail.setText(ordersBean
                    .getValuation_order_info()
                    .getValuation_fail_reason());
        } else {
            // Any other status hides the whole result area and clears the failure text.
            holder.mTvEvaluateOrderOngoing.setVisibility(View.GONE);
            holder.mLlEvaluateOrderComplete.setVisibility(View.GONE);
            holder.mTvEvaluateCompleteHint.setVisibility(View.GONE);
            holder.mTvEvaluateOrderFail.setVisibility(View.GONE);
            holder.mTvEvaluateOrderFail.setText("");
        }
        // The exchange label is reset to hidden on every bind, before the sell check runs.
        holder.mTextExchangeLabel.setVisibility(View.GONE);
        // Only sellable orders show the exchange button. It gets white and red background colours
        // through Selector.
        if (ordersBean.getCan_sell()) {
            holder.mBtnEvaluateExchange.setVisibility(View.VISIBLE);
            holder.mBtnEvaluateExchange.setText("卖了换钱");
            Selector.setBg(
                    holder.mBtnEvaluateExchange,
                    0,
                    mContext.getResources().getColor(R.color.white),
                    mContext.getResources().getColor(R.color.color_e32100)
            );
            if (ordersBean.isHas_sale_coupon()) {
                holder.mTextExchangeLabel.setVisibility(View.GONE);
            }

        } else {
            holder.mBtnEvaluateExchange.setVisibility(View.GONE);
        }
        // The resubmit button appears only when the order allows resubmission. Otherwise it is
        // hidden so a recycled row cannot keep it.
        if (ordersBean.getCan_resubmit_valuation()) {
            holder.mBtnEvauateAgain.setVisibility(View.VISIBLE);
            //重新提交
            holder.mBtnEvauateAgain.setText("重新提交");
            Selector.setBg(
                    holder.mBtnEvauateAgain,
                    0,
                    mContext.getResources().getColor(R.color.white),
                    mContext.getResources().getColor(R.color.color_b0b0b0)
            );
            holder.mBtnEvauateAgain.setTextColor(
                    mContext.getResources().getColor(R.color.color_5c5c5c)
            );
        } else {
            holder.mBtnEvauateAgain.setVisibility(View.GONE);
        }
        // Both buttons get the current position on every bind, so the click handlers resolve the
        // row now shown, not the row this holder last displayed.
        holder.mBtnEvaluateExchange.setTag(position);
        holder.mBtnEvauateAgain.setTag(position);
    }

    @Override
    public int getItemCount() {
        // The null check is defensive, because the list is created in its field initializer.
        return mOrdersBeanList == null ? 0 : mOrdersBeanList.size();
    }
}
