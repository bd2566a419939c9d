/*
 * Binds one row per service item of a wash order, showing the providing workshop, the title and
 * price, and a checkbox. The workshop name is matched by the item's default workshop id and falls
 * back to the first workshop. For watch orders, fixed once at construction, the workshop line is
 * left blank. Ticking the checkbox writes the new state into the item first and then calls the
 * optional CheckServiceListener, so the listener sees the updated bean.
 */
package com.obvomex.hermes.logic.wash.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.fix.model.CuringServicesBean;
import com.obvomex.hermes.logic.wash.model.ServiceWorkshop;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.List;

/**
 * 洗护订单服务项列表的适配器
 */

public class WashOrderServiceNewAdapter extends BaseQuickAdapter<CuringServicesBean, BaseViewHolder> {
    private CheckServiceListener mOnCheckServiceListener;
    private boolean isWatch;

    public WashOrderServiceNewAdapter(int layoutResId, List<CuringServicesBean> data, boolean isWatch) {
        super(layoutResId, data);
        this.isWatch = isWatch;
    }

    @Override
    protected void convert(BaseViewHolder helper, CuringServicesBean item) {
        List<ServiceWorkshop> workshops = item.getService_workshops();
        //默认维修店铺
        int default_service_workshop_id = item.getDefault_service_workshop_id();
        String workshop_name = "";
        // Scans every workshop without stopping, so if several share the default id, the last
        // match wins.
        if (workshops != null)
            for (int i = 0; i < workshops.size(); i++) {
                if (default_service_workshop_id == workshops.get(i).getWorkshop_id()) {
                    workshop_name = workshops.get(i).getWorkshop_name();
                }
            }
        // When no id matches, or the matched name is empty, the first workshop's name is used.
        // With a null or empty list, the name stays empty.
        if (TextUtils.isEmpty(workshop_name) && workshops != null && workshops.size() > 0) {
            workshop_name = workshops.get(0).getWorkshop_name();
        }
        if (isWatch) {
            helper.setText(R.id.tv_service_store_name, "");
        } else {
            helper.setText(R.id.tv_service_store_name, String.format("由【%s】提供服务", workshop_name));
        }
        // Countable items show quantity and line total: price 50 with count 3 shows the title with
        // x3 and the formatted 150 after ¥.
        if (item.isCountable()) {//是否是可选择的数量
            helper.setText(R.id.tv_service_name, item.getTitle() + "x" + item.getCount());
            helper.setText(R.id.tv_price, "¥" + NumberFormatUtils.formatNumber(item.getPrice() * item.getCount()));
        } else {
            helper.setText(R.id.tv_service_name, item.getTitle());
            helper.setText(R.id.tv_price, "¥" + NumberFormatUtils.formatNumber(item.getPrice()));
        }
        CheckBox checkboxChooseService = helper.getView(R.id.checkbox_choose_service);
        checkboxChooseService.setChecked(item.isChecked());
        // A new listener is set on each bind, replacing the one from the holder's previous item,
        // so a reused row updates the right bean.
        checkboxChooseService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the box after the click has already toggled it, so the item gets the state
                // the user just chose.
                item.setChecked(checkboxChooseService.isChecked());
                if (mOnCheckServiceListener != null) {
                    mOnCheckServiceListener.onCheckService(item);
                }
            }
        });
    }

    public void SetOnCheckServiceListener(CheckServiceListener onCheckServiceListener) {
        mOnCheckServiceListener = onCheckServiceListener;
    }

    public interface CheckServiceListener {
        void onCheckService(CuringServicesBean item);
    }
}
