/*
 * Binds each OrderDetailServicesBean to a confirm-order row showing service name, price and,
 * unless isWatch is set, the workshop that provides it.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.order.model.OrderDetailServicesBean;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.List;

/**
 * 确认订单服务列表适配器
 */
public class WashConfirmImmediateOrderAdapter extends BaseQuickAdapter<OrderDetailServicesBean, BaseViewHolder> {
    /**
     * Fixed at construction and applied to every row.
     */
    boolean isWatch;

    public WashConfirmImmediateOrderAdapter(int layoutResId, List<OrderDetailServicesBean> data, boolean isWatch) {
        super(layoutResId, data);

        this.isWatch = isWatch;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailServicesBean item) {
        // In watch mode the workshop line is cleared as well as hidden.
        if (isWatch) {
            helper.getView(R.id.tv_service_store_name).setVisibility(View.GONE);
            helper.setText(R.id.tv_service_store_name, "");
        } else {
            helper.getView(R.id.tv_service_store_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_service_store_name, String.format("由【%s】提供服务", item.getWorkshop_name()));
        }
        // Countable items show the count after the title and the line total: a price of 10 with a
        // count of 3 reads "x3" and shows the formatted 30.
        if (item.isCountable()) {
            helper.setText(R.id.tv_service_name, item.getTitle() + "x" + item.getCount());
            helper.setText(R.id.tv_price, "¥" + NumberFormatUtils.formatNumber(item.getPrice() * item.getCount()));
        } else {
            // Other items show the title and unit price, with no count.
            helper.setText(R.id.tv_service_name, item.getTitle());
            helper.setText(R.id.tv_price, "¥" + NumberFormatUtils.formatNumber(item.getPrice()));
        }
    }
}
