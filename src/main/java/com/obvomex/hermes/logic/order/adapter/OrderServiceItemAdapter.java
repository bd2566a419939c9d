/*
 * Turns a list of order summaries into RecyclerView rows. For each order's stage it picks which of
 * the two action buttons and the refund label to show, and for unpaid orders it runs a countdown
 * to expiry. Data comes in through updateOrderDataList, which either appends a page or replaces
 * the list, and then redraws every row. onBindViewHolder first hides the buttons, the refund label
 * and the countdown text, then turns on the ones the order's stage needs, and tags the clickable
 * views with the row position for the ItemViewClick host. Countdowns start on bind and again on
 * attach, and stop on detach. When a countdown reaches zero, the host's refreshCountDownData is
 * called.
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

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.Dog;
import cn.buding.common.util.NTPTime;
import cn.buding.common.util.TimeUtils;
import cn.iwgang.countdownview.CountdownView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.OrderStage;
import com.obvomex.hermes.home.model.OrderStateListBean;
import com.obvomex.hermes.logic.order.model.OrderDetailServicesBean;
import com.obvomex.hermes.logic.order.model.OrderLuxuryObjectBean;
import com.obvomex.hermes.utils.ColorUtil;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.Selector;

import java.util.ArrayList;
import java.util.List;

public class OrderServiceItemAdapter extends RecyclerView.Adapter<OrderServiceItemAdapter.ItemTwoViewHolder> {

    /**
     * Log tag used with Dog for the debug lines in onBindViewHolder.
     */
    private static final String TAG = "OrderServiceItemAdapter";
    private Context mContext;

    /**
     * Backing list owned by the adapter. getOrdersBeanList returns this same list object, so a
     * caller that changes it also changes the rows, but nothing redraws until a notify call.
     */
    private List<OrderStateListBean.OrdersBean> mOrdersBeanList = new ArrayList<>();
    private ItemViewClick mItemViewClick;

    public OrderServiceItemAdapter(Context context) {
        this.mContext = context;
    }


    public void setItemViewClick(ItemViewClick itemViewClick) {
        this.mItemViewClick = itemViewClick;
    }

    public List<OrderStateListBean.OrdersBean> getOrdersBeanList() {
        return mOrdersBeanList;
    }

    /**
     * With loadMore true the new page is appended: 10 rows plus a page of 5 gives 15. With false
     * the list is cleared first, so the same call gives 5. The argument must not be null, because
     * it goes straight into ArrayList.addAll. Either way every row is rebound, not only the new
     * ones.
     */
    public void updateOrderDataList(List<OrderStateListBean.OrdersBean> ordersBeanList, boolean loadMore) {
        if (loadMore) {
            this.mOrdersBeanList.addAll(ordersBeanList);
        } else {
            this.mOrdersBeanList.clear();
            this.mOrdersBeanList.addAll(ordersBeanList);
        }

        notifyDataSetChanged();
    }


    /**
     * Changes no data. It only rebinds all rows so they pick up state the host has changed
     * elsewhere.
     */
    public void updateManagerState() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mOrdersBeanList == null ? 0 : mOrdersBeanList.size();
    }

    @Override
    public ItemTwoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.order_rv_item_type_two, viewGroup, false);
        ItemTwoViewHolder itemViewHolder = new ItemTwoViewHolder(inflate);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(ItemTwoViewHolder holder, int position) {
        // The host reads the position from a view's tag and uses it as an index into this list.
        OrderStateListBean.OrdersBean ordersBean = mOrdersBeanList.get(position);
        Dog.d(TAG, "onBindViewHolder: " + ordersBean.isHas_refund());
        // Holders are recycled, so these four views are hidden before every bind. Without this, a
        // button or countdown from the order previously shown in this holder would stay visible on
        // an order that should not have it.
        holder.btnCancelOrder.setVisibility(View.GONE);
        holder.btnImmediatePayment.setVisibility(View.GONE);
        holder.mBtnRefundService.setVisibility(View.GONE);
        holder.mTvCountDownTime.setVisibility(View.GONE);
        // For a pending order, the right-hand button takes the first true flag in this order:
        // check express, retry express, confirm solution, confirm result. The two express actions
        // use grey styling and the two confirm actions use red. If no flag is set, the button
        // stays hidden.
        if (ordersBean.getOrder_stage() == OrderStage.PENDING.value()) {
            Dog.d(TAG, "onBindViewHolder: " + ordersBean.isCan_check_express() + ".. " + ordersBean.getOrder_id());
            if (ordersBean.isCan_check_express()) {
                holder.btnImmediatePayment.setVisibility(View.VISIBLE);
                holder.btnImmediatePayment.setText(mContext.getText(R.string.home_order_look_express));
                Selector.setBg(holder.btnImmediatePayment, 0,
                        mContext.getResources().getColor(R.color.white),
                        mContext.getResources().getColor(R.color.color_b0b0b0));
                holder.btnImmediatePayment.setTextColor(mContext.getResources().getColor(R.color.color_5c5c5c));
            } else if (ordersBean.isCan_retry_express()) {
                holder.btnImmediatePayment.setVisibility(View.VISIBLE);
                holder.btnImmediatePayment.setText(mContext.getText(R.string.home_order_pick_again));
                Selector.setBg(holder.btnImmediatePayment, 0,
                        mContext.getResources().getColor(R.color.white),
                        mContext.getResources().getColor(R.color.color_b0b0b0));
                holder.btnImmediatePayment.setTextColor(mContext.getResources().getColor(R.color.color_5c5c5c));
            } else if (ordersBean.isCan_confirm_solution()) {
                holder.btnImmediatePayment.setVisibility(View.VISIBLE);
                holder.btnImmediatePayment.setText(mContext.getText(R.string.home_order_to_confirm));
                holder.btnImmediatePayment.setTextColor(mContext.getResources().getColor(R.color.color_e32100));
                Selector.setBg(holder.btnImmediatePayment, 0,
                        mContext.getResources().getColor(R.color.white),
                        mContext.getResources().getColor(R.color.color_e32100));
            } else if (ordersBean.isCan_confirm_result()) {
                holder.btnImmediatePayment.setVisibility(View.VISIBLE);
                holder.btnImmediatePayment.setText(mContext.getText(R.string.home_order_to_confirm));
                holder.btnImmediatePayment.setTextColor(mContext.getResources().getColor(R.color.color_e32100));
                Selector.setBg(holder.btnImmediatePayment, 0,
                        mContext.getResources().getColor(R.color.white),
                        mContext.getResources().getColor(R.color.color_e32100));
            } else {
                holder.btnImmediatePayment.setVisibility(View.GONE);
            }

            // The refund label depends only on has_refund. The same rule applies to finished
            // orders further down.
            holder.mBtnRefundService.setVisibility(ordersBean.isHas_refund() ? View.VISIBLE : View.GONE);

            boolean canConfirmReceipt = ordersBean.isCan_confirm_receipt();
            boolean canAddSupplyService = ordersBean.isCan_add_supplement_order();
            // The left button is styled red before its visibility is decided. Adding a
            // supplementary service takes precedence over confirming receipt: if both flags are
            // true, only the add-service text is shown.
            Selector.setBg(holder.btnCancelOrder, 0,
                    mContext.getResources().getColor(R.color.white),
                    mContext.getResources().getColor(R.color.color_e32100));
            holder.btnCancelOrder.setTextColor(mContext.getResources().getColor(R.color.color_e32100));

            if (canAddSupplyService) {
                holder.btnCancelOrder.setVisibility(View.VISIBLE);
                holder.btnCancelOrder.setText(mContext.getText(R.string.home_order_add_service));
            } else if (canConfirmReceipt) {
                holder.btnCancelOrder.setVisibility(View.VISIBLE);
                holder.btnCancelOrder.setText(mContext.getText(R.string.home_order_confirm_receipt));
            } else {
                holder.btnCancelOrder.setVisibility(View.GONE);
            }


        } else if (ordersBean.getOrder_stage() == OrderStage.FINISHED.value()) {
            //已完成
            holder.mRlBtnContainer.setVisibility(View.VISIBLE);
            // Finished orders never show the right-hand button. The left button only appears when
            // a comment is allowed, and its text comes straight from the order, not from
            // resources.
            holder.btnImmediatePayment.setVisibility(View.GONE);
            //待评价
            if (ordersBean.isCan_comment()) {
                holder.btnCancelOrder.setVisibility(View.VISIBLE);
                String buttonText = ordersBean.getOrder_comment_button_text();
                holder.btnCancelOrder.setText(buttonText);
                Selector.setBg(holder.btnCancelOrder, 0,
                        mContext.getResources().getColor(R.color.white),
                        mContext.getResources().getColor(R.color.color_e32100));
                holder.btnCancelOrder.setTextColor(mContext.getResources().getColor(R.color.color_e32100));
            } else {
                holder.btnCancelOrder.setVisibility(View.GONE);
            }
            holder.mBtnRefundService.setVisibility(ordersBean.isHas_refund() ? View.VISIBLE : View.GONE);

        } else {

            //待支付、已取消
            if (!ordersBean.isInvalid()) {
                // Any stage other than pending or finished that is not invalid is treated as
                // awaiting payment. The countdown text is made visible before downTimeLogic runs,
                // so that downTimeLogic can hide it again when the order has already expired.
                holder.mTvCountDownTime.setVisibility(View.VISIBLE);
                downTimeLogic(holder, ordersBean);
                holder.mRlBtnContainer.setVisibility(View.VISIBLE);
                holder.btnImmediatePayment.setVisibility(View.VISIBLE);
                holder.btnImmediatePayment.setText(mContext.getText(R.string.home_order_to_pay));
                holder.btnImmediatePayment.setTextColor(mContext.getResources().getColor(R.color.color_e32100));
                Selector.setBg(holder.btnImmediatePayment, 0,
                        mContext.getResources().getColor(R.color.white),
                        mContext.getResources().getColor(R.color.color_e32100));

            } else {
                //无效订单
                holder.mTvCountDownTime.setVisibility(View.GONE);
                // Invalid orders get only a grey delete button on the left. The payment button and
                // countdown stay hidden from the reset at the top of this method.
                holder.btnCancelOrder.setVisibility(View.VISIBLE);
                holder.btnCancelOrder.setText("删除");
                Selector.setBg(holder.btnCancelOrder, 0,
                        mContext.getResources().getColor(R.color.white),
                        mContext.getResources().getColor(R.color.color_b0b0b0));
                holder.btnCancelOrder.setTextColor(mContext.getResources().getColor(R.color.color_5c5c5c));
            }

        }

        // Each clickable view carries its adapter position as a tag, because one listener handles
        // every button and row and passes only the view to the host.
        holder.mLinearLayout.setTag(position);
        holder.mLlItemContainer.setTag(position);
        holder.btnCancelOrder.setTag(position);
        holder.btnImmediatePayment.setTag(position);

        // create time
        long orderCreateTime = ordersBean.getCreate_time() * 1000L;
        // create_time is in seconds. Multiplying by 1000L converts it to milliseconds for the
        // formatter.
        holder.mTvOrderCreateTime.setText(TimeUtils.YYYYdMMdDD_HH_MM_SS(orderCreateTime));

        // status
        holder.mTvOrderState.setText(ordersBean.getOrder_status_text());
        // The status colour string comes from the order. When it is null or empty, the text falls
        // back to the default dark grey.
        String textColor = ordersBean.getOrder_status_text_color();

        if (!TextUtils.isEmpty(textColor)) {
            ColorUtil.setTextColor(holder.mTvOrderState, textColor);
        } else {
            holder.mTvOrderState.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }


        OrderLuxuryObjectBean luxury_object = ordersBean.getLuxury_object();
        // The image and the brand-plus-category name are only set when the order has a luxury
        // object.
        if (luxury_object != null) {
            ImageLoaderUtil.getInstance().displayImageNoDefault(
                    mContext,
                    R.drawable.ic_order_placeholder,
                    luxury_object.getImage_url(),
                    holder.mImgShop);
            holder.mTvOrderName.setText(luxury_object.getBrand_name() + luxury_object.getCategory_name());
        }

        // 服务
        List<OrderDetailServicesBean> list = new ArrayList<>();

        // The rows' services are merged in a fixed order: base services, then supplements, then
        // solution services. The first entry's title is what the row shows. For example, two base
        // services plus one supplement gives "<first title> 等共3个项目", a single service shows just
        // its title, and none gives empty text.
        List<OrderDetailServicesBean> servicesBeanList = ordersBean.getSolution_services();
        list.addAll(ordersBean.getServices());
        List<OrderDetailServicesBean> supplementServices = ordersBean.getSupplement_services();
        if (supplementServices != null) list.addAll(supplementServices);
        if (servicesBeanList != null)
            list.addAll(servicesBeanList);

        if (list.size() > 0) {
            if (list.size() > 1) {
                holder.mTvSelectService.setText(list.get(0).getTitle() + " 等共" + list.size() + "个项目");
            } else {
                holder.mTvSelectService.setText(list.get(0).getTitle());
            }
        } else {
            holder.mTvSelectService.setText("");
        }


        //判断总金额多少

        String strAmount1 = ordersBean.getTotal_fee() > 0 ? "总价" + " ¥" + NumberFormatUtils.formatNumber(ordersBean.getTotal_fee()) : "";

        // Total and coupon share one TextView, so the coupon part starts with spaces to separate
        // it. Each part is omitted when its fee is zero or negative. The paid amount always shows,
        // with "实付款 ¥0" when the fee is not positive.
        String coupon = ordersBean.getCoupon_fee() > 0 ? "   优惠" + " ¥" + NumberFormatUtils.formatNumber(ordersBean.getCoupon_fee()) : "";

        String amount = ordersBean.getFee() > 0 ? "实付款" + " ¥" + NumberFormatUtils.formatNumber(ordersBean.getFee()) : "实付款 ¥0";

        holder.mTvAmount1.setText(strAmount1 + coupon);
        holder.mTvAmount2.setText(amount);
    }

    @Override
    public void onViewAttachedToWindow(ItemTwoViewHolder holder) {
        // Restarts the countdown when a row comes back on screen, because onViewDetachedFromWindow
        // stops it. The stage test matches the unpaid, valid branch of onBindViewHolder.
        int adapterPosition = holder.getAdapterPosition();
        OrderStateListBean.OrdersBean data = mOrdersBeanList.get(adapterPosition);
        if (data.getOrder_stage() != OrderStage.PENDING.value()
                && data.getOrder_stage() != OrderStage.FINISHED.value()
                && !data.isInvalid()) {
            downTimeLogic(holder, data);
        }
    }

    /**
     * Uses NTP-corrected time as "now" and converts expire_time from seconds to milliseconds. For
     * example, if expiry is 1,800,000 ms after now, the text shows that remaining time at once and
     * the CountdownView starts from 1,800,000 with a tick every 1000 ms. If expiry is at or before
     * now, the countdown text is hidden and no countdown starts.
     */
    private void downTimeLogic(final ItemTwoViewHolder holder, OrderStateListBean.OrdersBean data) {
        long time = NTPTime.currentTimeMillis();
        long expireTime = data.getExpire_time() * 1000L;
        if (expireTime > time) {
            holder.mTvCountDownTime.setText("剩余时间：" + TimeUtils.formatDateTime(expireTime - time));
            // The text view is stored on the CountdownView so that the tick callback can find it
            // through cv.
            holder.mCountdownView.setTag(holder.mTvCountDownTime);
            // 设置监听
            holder.mCountdownView.setOnCountdownIntervalListener(1000L, new CountdownView.OnCountdownIntervalListener() {
                @Override
                public void onInterval(CountdownView cv, long remainTime) {
                    // The displayed value is read from the view each tick, while the callback's
                    // remainTime is what decides whether the countdown has finished.
                    long remainTime1 = holder.mCountdownView.getRemainTime();
                    TextView textView = (TextView) cv.getTag();
                    textView.setText("剩余时间：" + TimeUtils.formatDateTime(remainTime1));

                    // When time runs out, the view stops, shows zeros, and asks the host to
                    // refresh so the order can move to its new state.
                    if (remainTime <= 0) {
                        holder.mCountdownView.stop();
                        holder.mCountdownView.allShowZero();
                        if (mItemViewClick != null) {
                            mItemViewClick.refreshCountDownData();
                        }
                    }
                }
            });
            holder.mCountdownView.start(expireTime - time);
        } else {
            holder.mTvCountDownTime.setVisibility(View.GONE);
        }

    }

    @Override
    public void onViewDetachedFromWindow(ItemTwoViewHolder holder) {
        // Stops ticking while the row is off screen. onViewAttachedToWindow starts it again with a
        // fresh remaining time.
        holder.mCountdownView.stop();
    }

    /**
     * Caches the row's views once per holder. A single ItemClickListener instance serves the two
     * buttons and the row container.
     */
    public class ItemTwoViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mLinearLayout;
        private LinearLayout mLlItemContainer;
        private RelativeLayout mRlBtnContainer;
        private TextView mTvOrderCreateTime;
        private TextView mTvCountDownTime;
        private CountdownView mCountdownView;
        private TextView mTvSelectService;
        private TextView mTvAmount1;
        private TextView mTvAmount2;
        private TextView mTvOrderState;
        private Button btnCancelOrder;
        private Button btnImmediatePayment;
        private ImageView mImgShop;
        private TextView mTvOrderName;
        private TextView mBtnRefundService;

        private ItemClickListener mItemListener = new ItemClickListener();


        public ItemTwoViewHolder(View view) {
            super(view);

            mTvCountDownTime = view.findViewById(R.id.tv_order_item_count_down_time);
            mCountdownView = view.findViewById(R.id.count_view_order_item_count_down_time);
            mTvOrderCreateTime = view.findViewById(R.id.tv_order_item_create_time);
            mTvOrderState = view.findViewById(R.id.tv_order_item_two_state);
            mImgShop = view.findViewById(R.id.order_item_shop_img);
            mTvOrderName = view.findViewById(R.id.tv_order_name);
            mTvAmount1 = view.findViewById(R.id.tv_amount_1);
            mTvAmount2 = view.findViewById(R.id.tv_amount_2);
            btnImmediatePayment = view.findViewById(R.id.btn_order_immediate_payment);
            btnCancelOrder = view.findViewById(R.id.btn_order_cancel_order);
            mLinearLayout = view.findViewById(R.id.ll_order_item_linearlayout);
            mBtnRefundService = view.findViewById(R.id.btn_order_item_refund_service);
            mRlBtnContainer = view.findViewById(R.id.rl_order_state_btn_container);
            mTvSelectService = view.findViewById(R.id.tv_order_item_service);
            mLlItemContainer = view.findViewById(R.id.ll_order_state_item_container);

            btnCancelOrder.setOnClickListener(mItemListener);
            btnImmediatePayment.setOnClickListener(mItemListener);
            mLlItemContainer.setOnClickListener(mItemListener);

            // Default button backgrounds at creation. Every bind path that shows a button sets its
            // own background again.
            Selector.setBg(btnImmediatePayment, 0,
                    mContext.getResources().getColor(R.color.white),
                    mContext.getResources().getColor(R.color.color_b0b0b0));

            Selector.setBg(btnCancelOrder, 0,
                    mContext.getResources().getColor(R.color.white),
                    mContext.getResources().getColor(R.color.color_e32100));
        }
    }


    /**
     * Host callbacks. onChildItemClick receives the clicked view, whose tag is the row position.
     * refreshCountDownData is called when an unpaid order's countdown reaches zero.
     */
    public interface ItemViewClick {
        void onChildItemClick(View v);

        void refreshCountDownData();
    }


    /**
     * Forwards every click to the host. setItemViewClick must be called before rows are clicked,
     * because the host is used here without a null check.
     */
    class ItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            mItemViewClick.onChildItemClick(v);
        }
    }
}
