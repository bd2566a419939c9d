/*
 * Binds each CuringServicesBean to a confirm-order row, picking the workshop name from the item's
 * workshop list and showing it with the service name and price.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.fix.model.CuringServicesBean;
import com.obvomex.hermes.logic.wash.model.ServiceWorkshop;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.List;

/**
 * 确认订单服务列表适配器
 */
public class WashConfirmOrderAdapter extends BaseQuickAdapter<CuringServicesBean, BaseViewHolder> {
    /**
     * When true, the workshop line is blanked, but its visibility is left as the layout set it.
     */
    boolean isWatch;
    public WashConfirmOrderAdapter(int layoutResId, List<CuringServicesBean> data, boolean isWatch) {
        super(layoutResId, data);

        this.isWatch = isWatch;

    }

    @Override
    protected void convert(BaseViewHolder helper, CuringServicesBean item) {
        String shopName = "";

        List<ServiceWorkshop> service_workshops = item.getService_workshops();
        int default_service_workshop_id = item.getDefault_service_workshop_id();
        // The loop does not stop at a match, so if several workshops share the default id, the
        // last one's name is used.
        for (int i = 0; service_workshops != null && i < service_workshops.size(); i++) {
            if (default_service_workshop_id == service_workshops.get(i).getWorkshop_id()) {
                shopName = service_workshops.get(i).getWorkshop_name();
            }
        }

        // With no match, or a matched name that is empty, the first workshop is used; a null or
        // empty list leaves "", and the line reads 由【】提供服务.
        if (TextUtils.isEmpty(shopName) && service_workshops != null && service_workshops.size() > 0) {
            shopName = service_workshops.get(0).getWorkshop_name();

        }
        if (isWatch) {
            helper.setText(R.id.tv_service_store_name, "");
        } else {
            helper
                    .setText(R.id.tv_service_store_name, String.format("由【%s】提供服务", shopName));
        }
        // Countable items append "x" and the count, and are priced at unit price times count.
        if (item.isCountable()) {
            helper.setText(R.id.tv_service_name, item.getTitle() + "x" + item.getCount());

            helper.setText(R.id.tv_price, "¥" + NumberFormatUtils.formatNumber(item.getPrice() * item.getCount()));
        } else {
            helper.setText(R.id.tv_service_name, item.getTitle());

            helper.setText(R.id.tv_price, "¥" + NumberFormatUtils.formatNumber(item.getPrice()));
        }
    }
}
