/*
 * Turns a list of consignment sale orders into RecyclerView rows, choosing which prices, hints,
 * action buttons and countdowns each row shows from the order's flags. Callers supply orders
 * through updateOrderDataList. onBindViewHolder first resets every conditional view, then fills
 * the row and hands the quote and bargain countdowns to downTimeLogic; onViewAttachedToWindow
 * calls downTimeLogic again. Countdown timers are referenced both by their holder and by a map
 * keyed by order id plus a suffix, so a timer of the same kind for the same order is stopped
 * before a new one starts. Clicks on the tagged views reach OnChildClickListener together with the
 * order found at the position stored in the view's tag.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.util.NTPTime;
import cn.buding.common.util.TimeUtils;
import cn.iwgang.countdownview.CustomCountDownTimer;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.OrderStateListBean;
import com.obvomex.hermes.home.model.SaleCheckFailedType;
import com.obvomex.hermes.home.model.SaleOrderInfo;
import com.obvomex.hermes.logic.evaluate.model.ValuationOrderImage;
import com.obvomex.hermes.logic.order.model.SaleBargain;
import com.obvomex.hermes.logic.order.model.SaleQuoteInfo;
import com.obvomex.hermes.utils.ColorUtil;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.Selector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsignMentOrderAdapter extends RecyclerView.Adapter<ConsignMentOrderAdapter.ViewHolder> {

    /**
     * Backing list for the rows. Positions stored in view tags index into it, so it must not
     * change without a notify call before the next click.
     */
    private List<OrderStateListBean.OrdersBean> mOrdersBeanList = new ArrayList<>();
    private Context mContext;
    /**
     * Running timers keyed by the bare order id (payment countdown), by order id plus "1" (bargain
     * countdown) or by order id plus "2" (requote countdown). An entry is read only to stop the
     * old timer before a new one replaces it under the same key.
     */
    private Map<String, CustomCountDownTimer> customCountDownTimerMap = new HashMap<>();

    public ConsignMentOrderAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * With isLoadMore true the new page is appended; otherwise the list is replaced. For example,
     * 20 rows plus a load-more page of 10 gives 30 rows, while a refresh with 10 orders gives 10.
     * orderDataList must be non-null, because ArrayList.addAll throws on null.
     */
    public void updateOrderDataList(List<OrderStateListBean.OrdersBean> orderDataList, boolean isLoadMore) {
        if (isLoadMore) {
            mOrdersBeanList.addAll(orderDataList);
        } else {
            mOrdersBeanList.clear();
            mOrdersBeanList.addAll(orderDataList);
        }
        // Rebinds every row, which also refreshes the position tags that the click listeners
        // depend on.
        notifyDataSetChanged();
    }

    /**
     * Must be set before any tracked view is clicked, because the holder's click listeners call it
     * without a null check.
     */
    public OnChildClickListener mChildClickListener;

    public void setChildClickListener(OnChildClickListener childClickListener) {
        mChildClickListener = childClickListener;
    }

    /**
     * Returns the adapter's own list, not a copy. Changes made through it appear in the rows only
     * after a notify call.
     */
    public List<OrderStateListBean.OrdersBean> getOrdersBeanList() {
        return mOrdersBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_consignment_order_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Precondition: orderData and its sale order info are non-null, since both are
        // dereferenced below without checks.
        OrderStateListBean.OrdersBean orderData = mOrdersBeanList.get(position);
        holder.mTextRecycleSubsidy.setVisibility(View.GONE);
        holder.mTextSaleSubsidy.setVisibility(View.GONE);
        // create_time is multiplied by 1000L to turn seconds into milliseconds. The long literal
        // keeps the product in long arithmetic, so a large value cannot overflow.
        holder.mTvConsignMentOrderCreateTime.setText(TimeUtils.YYYYdMMdDD_HH_MM_SS(orderData.getCreate_time() * 1000L));
        holder.mTvConsignMentOrderState.setText(orderData.getOrder_status_text());

        ColorUtil.setTextColor(holder.mTvConsignMentOrderState, orderData.getOrder_status_text_color());

        // The URL stays empty unless the luxury object has a first image entry whose own URL list
        // has a first element. The loader also receives the placeholder drawable for that case.
        String imageUrlStr = "";
        if (orderData != null &&
                orderData.getValuation_order_luxury_object() != null) {
            ArrayList<ValuationOrderImage> ImageUrls = orderData.getValuation_order_luxury_object().getImage_urls();
            if (ImageUrls != null && ImageUrls.size() > 0) {
                ValuationOrderImage firstImage = ImageUrls.get(0);
                if (firstImage != null && firstImage.getImage_urls() != null && firstImage.getImage_urls().size() > 0) {
                    imageUrlStr = firstImage.getImage_urls().get(0);
                }
            }
        }
        ImageLoaderUtil.getInstance().displayImage(mContext, R.drawable.ic_home_brand_placeholder, imageUrlStr, holder.mIvConsignmentOrderPhoto);

        if (orderData.getValuation_order_luxury_object() != null) {
            String modelName = orderData.getValuation_order_luxury_object().getModel_name();
            String styleName = orderData.getValuation_order_luxury_object().getStyle_name();

            styleName = TextUtils.isEmpty(styleName) ? "" : styleName;
            modelName = TextUtils.isEmpty(modelName) ? "" : modelName;
            // A null or empty style or model name becomes "", so the concatenation never produces
            // the text "null". The style name comes before the model name.
            String name = styleName + modelName;

            // Brand and category are joined by two spaces and are not null-guarded. With brand
            // "A", category "B", style "C" and model "D", the row reads "A  B-CD".
            String brandAndCategory = orderData.getValuation_order_luxury_object().getBrand_name()
                    + "  "
                    + orderData.getValuation_order_luxury_object().getPrimary_category_name();
            if (!TextUtils.isEmpty(name)) {
                holder.mTvConsignmentOrderName.setText(brandAndCategory + "-" + name);
            } else {
                holder.mTvConsignmentOrderName.setText(brandAndCategory);
            }
        } else {
            // Cleared so a recycled row does not keep the previous order's name.
            holder.mTvConsignmentOrderName.setText("");
        }

        SaleOrderInfo sale_order_info = orderData.getSale_order_info();
        boolean is_authenticating = sale_order_info.isIs_authenticating();
        // Holders are recycled, so every view that is shown only conditionally is hidden first.
        // This keeps a row from showing buttons, prices or countdowns left over from the order it
        // displayed before.
        holder.mLayoutConsignmentOrderReducePrice.setVisibility(View.GONE);
        holder.mBtnOrderReducePrice.setVisibility(View.GONE);
        holder.mLayoutConsignmentOrderRecory.setVisibility(View.GONE);
        holder.mBtnOrderRecory.setVisibility(View.GONE);
        holder.mTvConsignmentReduceHint.setVisibility(View.GONE);
        holder.mTvConsignmentRecoryHint.setVisibility(View.GONE);
        holder.mLlRecycleContainer.setVisibility(View.GONE);
        holder.mLlSaleContainer.setVisibility(View.GONE);
        holder.mLayoutSaleSubsidy.setVisibility(View.GONE);
        holder.mLayoutRecycleSubsidy.setVisibility(View.GONE);
        holder.mLlRemainTimeConTainer.setVisibility(View.GONE);
        holder.mTextSaleOrderCountDown.setVisibility(View.GONE);
        // Stopping this holder's payment timer keeps an older timer from writing into the row
        // after the row is rebound to a different order.
        if (holder.mSaleOrderCountDownTimer != null) {
            holder.mSaleOrderCountDownTimer.stop();
            holder.mSaleOrderCountDownTimer = null;
        }

        // appraisal_time is in seconds and the clock is in milliseconds. For an appraisal_time one
        // hour ahead of now, leftTime is 3,600,000 ms.
        long leftTime = (orderData.getAppraisal_time() * 1000L) - NTPTime.currentTimeMillis();
        // A zero or negative appraisal_time, or a moment already past, shows no countdown.
        if (orderData.getAppraisal_time() > 0 && leftTime > 0) {
            holder.mTextSaleOrderCountDown.setVisibility(View.VISIBLE);
            String displayString = "将于" + TimeUtils.formatDateTime(leftTime) + "内为您打款";
            holder.mTextSaleOrderCountDown.setText(displayString);

            //取消上一次的
            if (customCountDownTimerMap.containsKey(orderData.getOrder_id())) {
                CustomCountDownTimer lastCountDownTimer = customCountDownTimerMap.get(orderData.getOrder_id());
                lastCountDownTimer.stop();
            }

            // Ticks every 1000 ms, starting from leftTime, and rewrites the text with the
            // remaining time. The callbacks capture this holder, which is why a rebind must stop
            // the timer first.
            CustomCountDownTimer countDownTimer = new CustomCountDownTimer(leftTime, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String displayString = "将于" + TimeUtils.formatDateTime(millisUntilFinished) + "内为您打款";
                    holder.mTextSaleOrderCountDown.setText(displayString);
                }

                @Override
                public void onFinish() {
                    // On expiry the countdown text is hidden instead of staying at zero.
                    holder.mTextSaleOrderCountDown.setVisibility(View.GONE);
                }
            };
            // Stored under the bare order id in the map and also on the holder, so either a rebind
            // of this holder or a later bind of the same order can stop it.
            customCountDownTimerMap.put(orderData.getOrder_id(), countDownTimer);
            holder.mSaleOrderCountDownTimer = countDownTimer;
            countDownTimer.start();
        }

        // Prices and quote countdowns are filled only for an order that is not being authenticated
        // and that has a quote. In every other case they stay hidden by the reset above.
        if (!is_authenticating) {
            SaleQuoteInfo sale_quote_info = sale_order_info.getSale_quote_info();
            if (null != sale_quote_info) {
                // A failed quote skips both price blocks but still reaches downTimeLogic below.
                if (!sale_quote_info.isFailed()) {
                    int recycle_price = sale_order_info.getSale_quote_info().getRecycle_price();
                    int sale_receive_fee = sale_order_info.getSale_quote_info().getSale_receive_fee();
                    // While the recycle price is being requoted, the recycle block stays hidden
                    // whatever the price is.
                    if (sale_order_info.getSale_quote_info().isIs_requoting_recycle()) {
                        //重新报价中，不展示回收价
                        holder.mLlRecycleContainer.setVisibility(View.GONE);
                    } else {
                        // A zero or negative recycle price also hides the block.
                        if (recycle_price <= 0) {
                            holder.mLlRecycleContainer.setVisibility(View.GONE);
                        } else {
                            holder.mLlRecycleContainer.setVisibility(View.VISIBLE);

                            // After a requote, the label switches from the fast-recycle wording to
                            // the new-recycle-price wording.
                            if (sale_order_info.getSale_quote_info().isIs_requoted_recycle()) {
                                holder.mTvConsignmentRecyclerHint.setText("新回收价: ");
                            } else {
                                holder.mTvConsignmentRecyclerHint.setText("极速回收价: ");
                            }
                            //极速回收
                            holder.mTvOrderRecylePrice.setTextSize(12);
                            if (sale_order_info.getRecycle_finish_time() > 0) {
                                holder.mTvOrderRecylePrice.setText("¥" + NumberFormatUtils.formatNumber(recycle_price));
                            } else {
                                holder.mTvOrderRecylePrice.setText("¥" + NumberFormatUtils.formatNumber(recycle_price));
                            }

                            // A server-supplied color is applied to both the price and its label.
                            // Color.parseColor throws IllegalArgumentException on an unknown
                            // string; that exception is caught and printed, and the views keep
                            // their current colors.
                            String recyclePriceColor = sale_order_info.getSale_quote_info().getRecycle_price_color();
                            if (!TextUtils.isEmpty(recyclePriceColor)) {
                                try {
                                    holder.mTvOrderRecylePrice.setTextColor(Color.parseColor(recyclePriceColor));
                                    holder.mTvConsignmentRecyclerHint.setTextColor(Color.parseColor(recyclePriceColor));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            } else {
                                // With no color given, the layout defaults captured in the
                                // ViewHolder constructor are restored. This undoes any color set
                                // for a previous order.
                                holder.mTvOrderRecylePrice.setTextColor(holder.mDefaultRecyclePriceColors);
                                holder.mTvConsignmentRecyclerHint.setTextColor(holder.mDefaultRecyclerHintColors);
                            }
                        }
                    }

                    // Visibility depends on sale_price, but the amount shown is sale_receive_fee,
                    // read earlier.
                    if (sale_order_info.getSale_quote_info().getSale_price() <= 0) {
                        holder.mLlSaleContainer.setVisibility(View.GONE);
                    } else {
                        holder.mLlSaleContainer.setVisibility(View.VISIBLE);
                        // The subsidy layout needs both a selling order and a used coupon fee
                        // above zero.
                        if (orderData.isSelling() && orderData.getUsed_sale_coupone_fee() > 0) {
                            holder.mLayoutSaleSubsidy.setVisibility(View.VISIBLE);
                        } else {
                            holder.mLayoutSaleSubsidy.setVisibility(View.GONE);
                        }
                        holder.mTvConsignmentOrderSellPrice.setText("¥" + NumberFormatUtils.formatNumber(sale_receive_fee));

                        String sellPricecolor = sale_order_info.getSale_quote_info().getSale_price_color();
                        if (!TextUtils.isEmpty(sellPricecolor)) {
                            try {
                                holder.mTvConsignmentOrderSellPrice.setTextColor(Color.parseColor(sellPricecolor));
                                holder.mTextConsignmentorderSellPricetitle.setTextColor(Color.parseColor(sellPricecolor));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            holder.mTvConsignmentOrderSellPrice.setTextColor(holder.mDefaultSellPriceColors);
                            holder.mTextConsignmentorderSellPricetitle.setTextColor(holder.mDefaultSellPriceTitleColors);
                        }
                    }
                }

                // Runs here only for non-authenticating orders that have a quote.
                // onViewAttachedToWindow runs it again for every row that gets attached.
                downTimeLogic(holder, orderData);
            }
        }

        // 显示按钮
        if (orderData.getCan_recycle() && orderData.isSelling()) {
            //满足极速回收，显示按钮
            holder.mBtnOrderRecory.setText("不想等了立刻变现");
            holder.mLayoutConsignmentOrderRecory.setVisibility(View.VISIBLE);
            holder.mBtnOrderRecory.setVisibility(View.VISIBLE);
            Selector.setBg(holder.mBtnOrderRecory, 0, mContext.getResources().getColor(R.color.white), mContext.getResources().getColor(R.color.color_e32100));
            holder.mBtnOrderRecory.setTextColor(mContext.getResources().getColor(R.color.color_e32100));
            setRecorLabel(orderData, holder, true);
        } else if (orderData.getCan_recycle() || orderData.getCan_recycle_immediately()) {
            holder.mBtnOrderRecory.setText("极速回收");
            holder.mLayoutConsignmentOrderRecory.setVisibility(View.VISIBLE);
            holder.mBtnOrderRecory.setVisibility(View.VISIBLE);
            Selector.setBg(holder.mBtnOrderRecory, 0, mContext.getResources().getColor(R.color.white), mContext.getResources().getColor(R.color.color_e32100));
            holder.mBtnOrderRecory.setTextColor(mContext.getResources().getColor(R.color.color_e32100));

            setRecorLabel(orderData, holder, true);
        } else {
            // With neither recycle flag set, the same button shows a secondary grey action, picked
            // in this order.
            if (orderData.getNeed_out()) {
                holder.mLayoutConsignmentOrderRecory.setVisibility(View.VISIBLE);
                holder.mBtnOrderRecory.setVisibility(View.VISIBLE);
                holder.mBtnOrderRecory.setText("送回物品");
                Selector.setBg(holder.mBtnOrderRecory, 0, mContext.getResources().getColor(R.color.white), mContext.getResources().getColor(R.color.color_b0b0b0));
                holder.mBtnOrderRecory.setTextColor(mContext.getResources().getColor(R.color.color_5c5c5c));
                setRecorLabel(orderData, holder, false);
            } else if (orderData.getCan_check_fund_process()) {
                holder.mBtnOrderRecory.setText("查看款项进度");
                holder.mLayoutConsignmentOrderRecory.setVisibility(View.VISIBLE);
                holder.mBtnOrderRecory.setVisibility(View.VISIBLE);
                Selector.setBg(holder.mBtnOrderRecory, 0, mContext.getResources().getColor(R.color.white), mContext.getResources().getColor(R.color.color_b0b0b0));
                holder.mBtnOrderRecory.setTextColor(mContext.getResources().getColor(R.color.color_5c5c5c));
                setRecorLabel(orderData, holder, false);
            } else if (orderData.isCan_check_express()) {
                holder.mBtnOrderRecory.setText("查看物流");
                holder.mLayoutConsignmentOrderRecory.setVisibility(View.VISIBLE);
                holder.mBtnOrderRecory.setVisibility(View.VISIBLE);
                Selector.setBg(holder.mBtnOrderRecory, 0, mContext.getResources().getColor(R.color.white), mContext.getResources().getColor(R.color.color_b0b0b0));
                holder.mBtnOrderRecory.setTextColor(mContext.getResources().getColor(R.color.color_5c5c5c));
                setRecorLabel(orderData, holder, false);
            } else {
                holder.mLayoutConsignmentOrderRecory.setVisibility(View.GONE);
                holder.mBtnOrderRecory.setVisibility(View.GONE);
                setRecorLabel(orderData, holder, false);
            }
        }

        // The reduce-price label is hidden here and again in the final branch below.
        setConsignLabel(orderData, holder, true);
        // The second button follows its own priority: confirm sale price, decrease price,
        // can_recycle_immediately, contact customer service, else hidden. Because
        // can_recycle_immediately also drives the first button, both buttons can be visible at
        // once.
        if (orderData.getNeed_confirm_sale_price()) {
            holder.mBtnOrderReducePrice.setText("我要寄卖");
            holder.mLayoutConsignmentOrderReducePrice.setVisibility(View.VISIBLE);
            holder.mBtnOrderReducePrice.setVisibility(View.VISIBLE);
            Selector.setBg(holder.mBtnOrderReducePrice, 0, mContext.getResources().getColor(R.color.white), mContext.getResources().getColor(R.color.color_b0b0b0));
            holder.mBtnOrderReducePrice.setTextColor(mContext.getResources().getColor(R.color.color_5c5c5c));
        } else if (orderData.getCan_decrease_price()) {
            holder.mBtnOrderReducePrice.setText("我要降价");
            holder.mLayoutConsignmentOrderReducePrice.setVisibility(View.VISIBLE);
            holder.mBtnOrderReducePrice.setVisibility(View.VISIBLE);
            Selector.setBg(holder.mBtnOrderReducePrice, 0, mContext.getResources().getColor(R.color.white), mContext.getResources().getColor(R.color.color_b0b0b0));
            holder.mBtnOrderReducePrice.setTextColor(mContext.getResources().getColor(R.color.color_5c5c5c));
        } else if (orderData.getCan_recycle_immediately()) {
            holder.mBtnOrderReducePrice.setText("继续寄卖");
            holder.mLayoutConsignmentOrderReducePrice.setVisibility(View.VISIBLE);
            holder.mBtnOrderReducePrice.setVisibility(View.VISIBLE);
            Selector.setBg(holder.mBtnOrderReducePrice, 0, mContext.getResources().getColor(R.color.white), mContext.getResources().getColor(R.color.color_b0b0b0));
            holder.mBtnOrderReducePrice.setTextColor(mContext.getResources().getColor(R.color.color_5c5c5c));
        } else if (orderData.getSale_order_info().isCan_contact_custom_service()) {
            holder.mBtnOrderReducePrice.setText("联系客服");
            holder.mLayoutConsignmentOrderReducePrice.setVisibility(View.VISIBLE);
            holder.mBtnOrderReducePrice.setVisibility(View.VISIBLE);
            Selector.setBg(holder.mBtnOrderReducePrice, 0, mContext.getResources().getColor(R.color.white), mContext.getResources().getColor(R.color.color_b0b0b0));
            holder.mBtnOrderReducePrice.setTextColor(mContext.getResources().getColor(R.color.color_5c5c5c));

        } else {
            holder.mLayoutConsignmentOrderReducePrice.setVisibility(View.GONE);
            holder.mBtnOrderReducePrice.setVisibility(View.GONE);
            setConsignLabel(orderData, holder, false);
        }
        //文字提示更新
        if (orderData.getCan_recycle()) {
            // The hint shows whenever can_recycle is set, whichever first-button branch was taken.
            // A null or empty tag gives a hint that is empty but visible.
            holder.mTvConsignmentRecoryHint.setVisibility(View.VISIBLE);
            String buttonCanRecycleTip = orderData.getButton_can_recycle_tag();
            buttonCanRecycleTip = TextUtils.isEmpty(buttonCanRecycleTip) ? "" : buttonCanRecycleTip;
            holder.mTvConsignmentRecoryHint.setText(buttonCanRecycleTip);
        } else {
            holder.mTvConsignmentRecoryHint.setVisibility(View.GONE);
        }

        // Follows the second button's priority, except that can_recycle_immediately shares the
        // confirm-price tag text and the customer-service case shows no hint.
        if (orderData.getNeed_confirm_sale_price() || orderData.getCan_recycle_immediately()) {
            holder.mTvConsignmentReduceHint.setVisibility(View.VISIBLE);
            String buttonNeedConfirmSalePriceTip = orderData.getButton_need_confirm_sale_price_tag();
            buttonNeedConfirmSalePriceTip = TextUtils.isEmpty(buttonNeedConfirmSalePriceTip) ? "" : buttonNeedConfirmSalePriceTip;
            holder.mTvConsignmentReduceHint.setText(buttonNeedConfirmSalePriceTip);
        } else if (orderData.getCan_decrease_price()) {
            holder.mTvConsignmentReduceHint.setVisibility(View.VISIBLE);
            String buttonCanDecreasePriceTip = orderData.getButton_can_decrease_price_tag();
            buttonCanDecreasePriceTip = TextUtils.isEmpty(buttonCanDecreasePriceTip) ? "" : buttonCanDecreasePriceTip;
            holder.mTvConsignmentReduceHint.setText(buttonCanDecreasePriceTip);
        } else {
            holder.mTvConsignmentReduceHint.setVisibility(View.GONE);
        }

        // The reminder text takes its color from the order. A check failure below can replace both
        // the text and the color.
        if (!TextUtils.isEmpty(orderData.getSale_reminder_text())) {
            holder.mTvConsignOrderWait.setVisibility(View.VISIBLE);
            holder.mTvConsignOrderWait.setText(orderData.getSale_reminder_text());
            ColorUtil.setTextColor(holder.mTvConsignOrderWait, orderData.getSale_reminder_text_color());
        } else {
            holder.mTvConsignOrderWait.setVisibility(View.GONE);
        }

        // Hidden first, so only the check-info branches below can show it.
        holder.mBtnSaleOrderModifyInfo.setVisibility(View.GONE);
        SaleOrderInfo.SaleCheckInfo saleCheckInfo = sale_order_info.getSale_check_info();
        if (saleCheckInfo != null) {
            // A non-empty failure description replaces the reminder and is forced to a fixed
            // opaque red, ARGB 0xFFD12920.
            if (!TextUtils.isEmpty(saleCheckInfo.getFailed_desc())) {
                holder.mTvConsignOrderWait.setVisibility(View.VISIBLE);
                holder.mTvConsignOrderWait.setText(saleCheckInfo.getFailed_desc());
                holder.mTvConsignOrderWait.setTextColor(0xFFD12920);
            }
            int failedType = saleCheckInfo.getCheck_failed_type();
            // can_resubmit takes precedence over the failure type. The LOOKS_BAD type shows the
            // care action only when resubmitting is not allowed.
            if (saleCheckInfo.isCan_resubmit()) {
                holder.mBtnSaleOrderModifyInfo.setVisibility(View.VISIBLE);
                holder.mBtnSaleOrderModifyInfo.setText("修改信息");
            } else if (failedType == SaleCheckFailedType.LOOKS_BAD.value) {
                holder.mBtnSaleOrderModifyInfo.setVisibility(View.VISIBLE);
                holder.mBtnSaleOrderModifyInfo.setText("去养护");
            }
        }

        // The title depends on selling state and sale finish time. With isSelling false and
        // sale_finish_time 0, the consignment title is chosen; isSelling true or a positive finish
        // time chooses the final title.
        if (!orderData.isSelling() && orderData.getSale_order_info().getSale_finish_time() <= 0) {
            holder.mTextConsignmentorderSellPricetitle.setText("寄卖到手价：");
        } else {
            holder.mTextConsignmentorderSellPricetitle.setText("最终到手价：");
        }

        // The five clickable views carry the bound position so their listeners can look the order
        // up in mOrdersBeanList.
        holder.mBtnOrderReducePrice.setTag(position);
        holder.mBtnOrderRecory.setTag(position);
        holder.mLayoutSaleOrderAdujstPrice.setTag(position);
        holder.mTextAdjustPriceDownTime.setTag(position);
        holder.mBtnSaleOrderModifyInfo.setTag(position);
    }

    private void setRecorLabel(OrderStateListBean.OrdersBean data, ViewHolder holder, boolean needRecorText) {
        if (needRecorText) {
            holder.mTextConsinOrderRecoryLabel.setVisibility(View.GONE);
        } else {
            holder.mTextConsinOrderRecoryLabel.setVisibility(View.GONE);
        }
    }

    private void setConsignLabel(OrderStateListBean.OrdersBean data, ViewHolder holder, boolean needRecorText) {
        if (needRecorText) {
            holder.mTextConsignmentOrderReduceLabel.setVisibility(View.GONE);
        } else {
            holder.mTextConsignmentOrderReduceLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        final int position = holder.getAdapterPosition();
        OrderStateListBean.OrdersBean orderData = mOrdersBeanList.get(position);
        downTimeLogic(holder, orderData);
    }

    /**
     * Starts or hides two countdowns for one row: the requote countdown and the bargain countdown.
     * The holder's previous timers are stopped first. Then any map timer under the same suffixed
     * order key is stopped before a new timer replaces it.
     */
    private void downTimeLogic(ViewHolder holder, OrderStateListBean.OrdersBean orderData) {
        long currentTime = NTPTime.currentTimeMillis();
        // Stopped before any check, so a row whose order no longer qualifies stops counting down.
        if (holder.mRequoteCountDownTimer != null) {
            holder.mRequoteCountDownTimer.stop();
            holder.mRequoteCountDownTimer = null;
        }
        if (holder.mBargainCountDownTimer != null) {
            holder.mBargainCountDownTimer.stop();
            holder.mBargainCountDownTimer = null;
        }
        if (orderData.getSale_order_info() != null && orderData.getSale_order_info().getSale_quote_info() != null) {
            // expire_time is in seconds. With expire_time 90 seconds after now, expireTime is
            // 90,000 ms.
            long expireTime = orderData.getSale_order_info().getSale_quote_info().getExpire_time() * 1000L - currentTime;
            // The remaining-time bar shows only after a requote and before the quote expires;
            // every other case hides it.
            if (expireTime > 0 && orderData.getSale_order_info().getSale_quote_info().isIs_requoted_recycle()) {
                holder.mLlRemainTimeConTainer.setVisibility(View.VISIBLE);
                // The "2" suffix keeps the requote timer apart from the bargain timer ("1") and
                // the payment timer (bare id) of the same order.
                String keyIndex = orderData.getOrder_id() + "2";
                if (customCountDownTimerMap.containsKey(keyIndex)) {
                    CustomCountDownTimer lastCountDownTimer = customCountDownTimerMap.get(keyIndex);
                lastCountDownTimer.stop();
            }

                // Set at once, so the row has the remaining time from the moment it is bound,
                // without waiting for the timer.
                holder.mCountdownViewBottomTime.setText("剩余" + TimeUtils.formatDateTime(expireTime));

            // Counts down once per second from expireTime and writes into this holder, which is
            // why the holder keeps a reference for stopping it on rebind.
            CustomCountDownTimer countDownTimer = new CustomCountDownTimer(expireTime, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.mCountdownViewBottomTime.setText("剩余" + TimeUtils.formatDateTime(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // Expiry hides the whole bar, not only the text.
                    holder.mLlRemainTimeConTainer.setVisibility(View.GONE);
                }
            };
            // Registered under the suffixed key and on the holder, so a rebind or a later bind of
            // the same order can stop it.
            customCountDownTimerMap.put(keyIndex, countDownTimer);
            holder.mRequoteCountDownTimer = countDownTimer;
            countDownTimer.start();
        } else {
            holder.mLlRemainTimeConTainer.setVisibility(View.GONE);
        }

    }else {
            holder.mLlRemainTimeConTainer.setVisibility(View.GONE);
        }

        // Hidden first; shown only while a bargain still has time left.
        holder.mLayoutSaleOrderAdujstPrice.setVisibility(View.GONE);
        SaleBargain saleBargain = orderData.getSale_bargain();
        if (saleBargain != null) {
            // Same seconds-to-milliseconds step as the requote timer. An expired or zero
            // expire_time leaves the layout hidden.
            long expireTime = saleBargain.getExpire_time() * 1000L - currentTime;
            if (expireTime > 0) {
                holder.mLayoutSaleOrderAdujstPrice.setVisibility(View.VISIBLE);
                // The "1" suffix separates the bargain timer from the requote and payment timers
                // of this order.
                String keyIndex = orderData.getOrder_id() + "1";
                if (customCountDownTimerMap.containsKey(keyIndex)) {
                    CustomCountDownTimer lastCountDownTimer = customCountDownTimerMap.get(keyIndex);
                    lastCountDownTimer.stop();
                }

                holder.mTextAdjustPriceDownTime.setText("剩余" + TimeUtils.formatDateTime(expireTime));

                CustomCountDownTimer countDownTimer = new CustomCountDownTimer(expireTime, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        holder.mTextAdjustPriceDownTime.setText("剩余" + TimeUtils.formatDateTime(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        // Hides the adjust-price entry when the bargain runs out, which also
                        // removes it as a click target.
                        holder.mLayoutSaleOrderAdujstPrice.setVisibility(View.GONE);
                    }
                };
                customCountDownTimerMap.put(keyIndex, countDownTimer);
                holder.mBargainCountDownTimer = countDownTimer;
                countDownTimer.start();
            }
        }
    }

    @Override
    public int getItemCount() {
        return mOrdersBeanList == null ? 0 : mOrdersBeanList.size();
    }

    /**
     * A non-static inner class, so its click listeners can reach the adapter's order list and
     * listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_consignment_order_create_time)
        TextView mTvConsignMentOrderCreateTime;
        @BindView(R.id.tv_consignment_order_state)
        TextView mTvConsignMentOrderState;
        @BindView(R.id.iv_consignment_order_photo)
        ImageView mIvConsignmentOrderPhoto;
        @BindView(R.id.tv_consignment_order_name)
        TextView mTvConsignmentOrderName;
        @BindView(R.id.tv_cosignment_order_wait)
        TextView mTvConsignOrderWait;
        @BindView(R.id.ll_consignment_order_bill_container)
        LinearLayout mLlConsignOrderBillContainer;
        @BindView(R.id.tv_consignment_order_recory_price)
        TextView mTvOrderRecylePrice;
        @BindView(R.id.tv_consignment_recycler_hint)
        TextView mTvConsignmentRecyclerHint;
        @BindView(R.id.tv_consignment_order_sell_price_title)
        TextView mTextConsignmentorderSellPricetitle;
        @BindView(R.id.tv_consignment_order_sell_price)
        TextView mTvConsignmentOrderSellPrice;
        @BindView(R.id.ll_consignment_sale_container)
        LinearLayout mLlSaleContainer;
        @BindView(R.id.ll_consignment_recycle_container)
        LinearLayout mLlRecycleContainer;
        @BindView(R.id.ll_consignment_order_btn_container)
        LinearLayout mLlOrderBtnContainer;
        @BindView(R.id.ll_consignment_order_recory)
        LinearLayout mLayoutConsignmentOrderRecory;
        @BindView(R.id.btn_consignment_order_recory)
        TextView mBtnOrderRecory;
        @BindView(R.id.ll_consignment_order_reduce_price)
        LinearLayout mLayoutConsignmentOrderReducePrice;
        @BindView(R.id.btn_consignment_order_reduce_price)
        TextView mBtnOrderReducePrice;
        @BindView(R.id.tv_consignment_recory_hint)
        TextView mTvConsignmentRecoryHint;
        @BindView(R.id.tv_consignment_reduce_price_hint)
        TextView mTvConsignmentReduceHint;
        @BindView(R.id.ll_consignment_order_bottom_time)
        LinearLayout mLlRemainTimeConTainer;
        @BindView(R.id.count_view_consignment_order_bottom)
        TextView mCountdownViewBottomTime;
        @BindView(R.id.ll_recycle_subsidy)
        LinearLayout mLayoutRecycleSubsidy;
        @BindView(R.id.tv_recycle_subsidy)
        TextView mTextRecycleSubsidy;
        @BindView(R.id.ll_sale_subsidy)
        LinearLayout mLayoutSaleSubsidy;
        @BindView(R.id.tv_sale_subsidy)
        TextView mTextSaleSubsidy;
        @BindView(R.id.tv_sale_order_count_down)
        TextView mTextSaleOrderCountDown;
        @BindView(R.id.tv_consignment_order_recory_label)
        TextView mTextConsinOrderRecoryLabel;
        @BindView(R.id.tv_consignment_order_reduce_price_label)
        TextView mTextConsignmentOrderReduceLabel;
        @BindView(R.id.ll_sale_order_adjust_price)
        LinearLayout mLayoutSaleOrderAdujstPrice;
        @BindView(R.id.btn_sale_order_adjust_price)
        TextView mTextSaleOrderAdjustPrice;
        @BindView(R.id.tv_sale_adjust_price_downtime)
        TextView mTextAdjustPriceDownTime;
        @BindView(R.id.btn_sale_order_modify_info)
        TextView mBtnSaleOrderModifyInfo;
        /**
         * Timers currently writing into this holder's views. onBindViewHolder and downTimeLogic
         * stop them before the holder shows another order.
         */
        CustomCountDownTimer mSaleOrderCountDownTimer;
        CustomCountDownTimer mRequoteCountDownTimer;
        CustomCountDownTimer mBargainCountDownTimer;
        /**
         * Text colors read from the inflated layout before any bind. They are used to restore the
         * defaults when an order supplies no color.
         */
        ColorStateList mDefaultRecyclePriceColors;
        ColorStateList mDefaultRecyclerHintColors;
        ColorStateList mDefaultSellPriceColors;
        ColorStateList mDefaultSellPriceTitleColors;

        public ViewHolder(View view) {
            super(view);
            // Must run before the color reads below, because the view fields stay null until
            // ButterKnife assigns them.
            ButterKnife.bind(this, view);
            mDefaultRecyclePriceColors = mTvOrderRecylePrice.getTextColors();
            mDefaultRecyclerHintColors = mTvConsignmentRecyclerHint.getTextColors();
            mDefaultSellPriceColors = mTvConsignmentOrderSellPrice.getTextColors();
            mDefaultSellPriceTitleColors = mTextConsignmentorderSellPricetitle.getTextColors();
            mBtnOrderRecory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag holds the position stored by onBindViewHolder and is unboxed to an
                    // int index into the order list.
                    int tagIndex = (int) view.getTag();
                    OrderStateListBean.OrdersBean consignmentOrderData = mOrdersBeanList.get(tagIndex);
                    // The listener receives the clicked view itself, so it can tell from the
                    // view's id which of the five actions was taken.
                    mChildClickListener.onChildClickListener(view, consignmentOrderData);
                }
            });
            mBtnOrderReducePrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tagIndex = (int) view.getTag();
                    OrderStateListBean.OrdersBean consignmentOrderData = mOrdersBeanList.get(tagIndex);
                    mChildClickListener.onChildClickListener(view, consignmentOrderData);
                }
            });
            mLayoutSaleOrderAdujstPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tagIndex = (int) view.getTag();
                    OrderStateListBean.OrdersBean consignmentOrderData = mOrdersBeanList.get(tagIndex);
                    mChildClickListener.onChildClickListener(view, consignmentOrderData);
                }
            });
            mTextAdjustPriceDownTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tagIndex = (int) view.getTag();
                    OrderStateListBean.OrdersBean consignmentOrderData = mOrdersBeanList.get(tagIndex);
                    mChildClickListener.onChildClickListener(view, consignmentOrderData);
                }
            });
            mBtnSaleOrderModifyInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tagIndex = (int) view.getTag();
                    OrderStateListBean.OrdersBean consignmentOrderData = mOrdersBeanList.get(tagIndex);
                    mChildClickListener.onChildClickListener(view, consignmentOrderData);
                }
            });
        }
    }

    /**
     * One callback shared by the five clickable views of every row. The view identifies the
     * action, and the order is the one bound at that row's position.
     */
    public interface OnChildClickListener {
        void onChildClickListener(View view, OrderStateListBean.OrdersBean consignmentOrderData);
    }
}
