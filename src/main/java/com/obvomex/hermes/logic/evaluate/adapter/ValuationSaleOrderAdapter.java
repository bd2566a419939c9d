/*
 * Shows a feed of recent order events as RecyclerView rows, each with one styled sentence and an
 * elapsed-minutes label. upDate replaces the rows only when it is given a non-empty list.
 * onBindViewHolder picks the sentence pieces from the event type and joins them in a fixed order.
 * It then colours ranges computed from the lengths of those same pieces, so the joining order and
 * the span offsets must change together. Elapsed time is measured against NTPTime in seconds.
 */
package com.obvomex.hermes.logic.evaluate.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.buding.common.util.NTPTime;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.evaluate.model.RealtimeInfoType;
import com.obvomex.hermes.logic.evaluate.model.ValuationSaleRealTimeInfoBean;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class ValuationSaleOrderAdapter extends RecyclerView.Adapter<ValuationSaleOrderAdapter.ViewHolder> {
    /**
     * Starts empty and is only cleared and refilled, never set to null, so getItemCount can return
     * its size directly.
     */
    private List<ValuationSaleRealTimeInfoBean.RealtimeOrderInfo> mData = new ArrayList<>();
    private Context mContext;

    public ValuationSaleOrderAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null or empty list is ignored and the previous rows stay on screen. Otherwise the contents
     * are copied in and every row rebinds.
     */
    public void upDate(List<ValuationSaleRealTimeInfoBean.RealtimeOrderInfo> data) {
        if (data != null && data.size() > 0) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ValuationSaleOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_valuation_sale_home_message, parent, false);
        return new ValuationSaleOrderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ValuationSaleOrderAdapter.ViewHolder holder, int position) {
        try {
            // Positions beyond mData leave the recycled views showing whatever text they already
            // had.
            if (mData.size() > position) {
                ValuationSaleRealTimeInfoBean.RealtimeOrderInfo bean = mData.get(position);
                holder.mTextOrderText.setText(bean.getBrand_name());
                String name = bean.getUsername();
                String brandName = bean.getBrand_name() + " " + bean.getStyle_name();
                String text = "";
                String price = "";
                String lastText = "";
                // Each known type fills text, price and lastText. A type matching none of the
                // branches leaves all three empty, so the sentence ends right after the brand and
                // style.
                if (bean.getRealtime_info_type() == RealtimeInfoType.VALUATION_FINISHED.getValue()) {
                    text = "已成功估值";
                    price = "¥" + NumberFormatUtils.formatNumber(bean.getPrice());
                    lastText = "！";
                } else if (bean.getRealtime_info_type() == RealtimeInfoType.CONFIRM_SALE.getValue()) {
                    text = "";
                    price = "";
                    lastText = "已成功提交全网寄卖！";
                } else if (bean.getRealtime_info_type() == RealtimeInfoType.SALE_FINISHED.getValue() || bean.getRealtime_info_type() == RealtimeInfoType.RECYCLE_FINISHED.getValue()) {
                    text = "已成功变现";
                    price = "¥" + NumberFormatUtils.formatNumber(bean.getPrice());
                    lastText = "啦！";
                }
                // The sentence is name + 的 + brandName + text + price + lastText. The span offsets
                // below depend on exactly this order and on 的 being a single character.
                String content = name + "的" + brandName + text + price + lastText;
                SpannableString styledText = new SpannableString(content);
                // Three separate span objects are needed because setting the same span object
                // again only moves its single range.
                ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_f19722));
                ForegroundColorSpan span2 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_f19722));
                ForegroundColorSpan span3 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_f19722));
                // Example: name "ab" (length 2) and brandName "X Y" (length 3) give 0-2 for the
                // name and 3-6 for the brand, skipping 的 at index 2. With a 5-character text the
                // third span starts at 11 and ends before lastText, so it covers just the price.
                // For CONFIRM_SALE, text and price are empty and the third span has zero length.
                styledText.setSpan(span, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                styledText.setSpan(span2, name.length() + 1, name.length() + 1 + brandName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                styledText.setSpan(span3, name.length() + 1 + brandName.length() + text.length(), styledText.length() - lastText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mTextOrderText.setText(styledText);
                // Both values are in seconds: NTPTime milliseconds are divided by 1000 to match
                // finish_time.
                long currentTime = NTPTime.currentTimeMillis() / 1000;
                long finishTime = bean.getFinish_time();
                if (currentTime > finishTime) {
                    long diff = currentTime - finishTime;
                    // Integer division drops partial minutes: a diff of 150 seconds shows 2分钟前
                    // ("minutes ago"), and anything under 60 seconds shows 0.
                    long minute = diff / 60;
                    holder.mTextOrderTime.setText(minute + "分钟前");
                } else {
                    holder.mTextOrderTime.setText("");
                }
            }
        } catch (Exception e) {
            holder.mTextOrderText.setText("");
            holder.mTextOrderTime.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Maps a type value to its RealtimeInfoType text and returns an empty string for values
     * matching none of the four types.
     */
    private String getRealtimeInfoTypeString(int value) {
        if (value == RealtimeInfoType.VALUATION_FINISHED.getValue()) {
            return RealtimeInfoType.VALUATION_FINISHED.getText();
        } else if (value == RealtimeInfoType.CONFIRM_SALE.getValue()) {
            return RealtimeInfoType.CONFIRM_SALE.getText();
        } else if (value == RealtimeInfoType.SALE_FINISHED.getValue()) {
            return RealtimeInfoType.SALE_FINISHED.getText();
        } else if (value == RealtimeInfoType.RECYCLE_FINISHED.getValue()) {
            return RealtimeInfoType.RECYCLE_FINISHED.getText();
        }
        return "";
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_text)
        TextView mTextOrderText;
        @BindView(R.id.tv_order_time)
        TextView mTextOrderTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
