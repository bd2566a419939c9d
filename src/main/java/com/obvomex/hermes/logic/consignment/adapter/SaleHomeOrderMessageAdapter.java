/*
 * Shows a list of real-time order messages as one line of text per entry. upDate copies the
 * supplied entries into the adapter's own list and refreshes. onCreateViewHolder inflates a row
 * whose holder binds its text view. onBindViewHolder then builds a sentence for the entry at that
 * position from its user, brand, style, info type and price.
 */
package com.obvomex.hermes.logic.consignment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.evaluate.model.RealtimeInfoType;
import com.obvomex.hermes.logic.evaluate.model.ValuationSaleRealTimeInfoBean;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class SaleHomeOrderMessageAdapter extends RecyclerView.Adapter<SaleHomeOrderMessageAdapter.ViewHolder> {
    private List<ValuationSaleRealTimeInfoBean.RealtimeOrderInfo> mData = new ArrayList<>();
    private Context mContext;

    public SaleHomeOrderMessageAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null or empty list is ignored, so the messages already shown stay. Any other list replaces
     * the old entries wholesale and redraws every row.
     */
    public void upDate(List<ValuationSaleRealTimeInfoBean.RealtimeOrderInfo> data) {
        if (data != null && data.size() > 0) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sale_order_message, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        try {
            // For a position past the list the row's text is left as it was.
            if (mData.size() >  i) {

                final ValuationSaleRealTimeInfoBean.RealtimeOrderInfo brandBeen = mData.get(i);
                viewHolder.mTextOrder.setText(brandBeen.getBrand_name());

                String username = brandBeen.getUsername();
                String text = brandBeen.getBrand_name() + " " + brandBeen.getStyle_name();
                String status = "";
                String price = "";
                String endWord = "";

                // The info type chooses the status, price and closing parts. A type matching none
                // of the four checked values yields only the user, brand and style.
                if (brandBeen.getRealtime_info_type() == RealtimeInfoType.VALUATION_FINISHED.getValue()) {
                    status = "已成功估值";
                    // The price goes through NumberFormatUtils and gets a yuan sign in front. The
                    // sale-finished and recycle-finished case builds it the same way.
                    price = "¥" + NumberFormatUtils.formatNumber(brandBeen.getPrice());
                    endWord = "！";

                } else if (brandBeen.getRealtime_info_type() == RealtimeInfoType.CONFIRM_SALE.getValue()) {
                    endWord = "已成功提交全网寄卖！";

                } else if (brandBeen.getRealtime_info_type() == RealtimeInfoType.SALE_FINISHED.getValue() ||
                        brandBeen.getRealtime_info_type() == RealtimeInfoType.RECYCLE_FINISHED.getValue()) {
                    status = "已成功变现";
                    price = "¥" + NumberFormatUtils.formatNumber(brandBeen.getPrice());
                    endWord = "啦！";

                }
                // The parts are joined with no spaces, apart from the single space placed between
                // brand and style name.
                viewHolder.mTextOrder.setText(username + "的" + text + status + price + endWord);
            }
        } catch (Exception e) {
            // Any failure while reading or formatting the entry blanks the row, so a recycled row
            // does not keep its previous text.
            viewHolder.mTextOrder.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_text)
        TextView mTextOrder;

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }
}
