package com.obvomex.hermes.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.buding.common.util.JsonUtils;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.base.bean.GlobalConfig;
import com.obvomex.hermes.base.bean.ProductInfoBean;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * Opens the customer-service chat; from names the page it was opened on. Without the chat service,
 * the customer-service phone from the remote config is offered in the dialer.
 */
public class ServiceUtil {

    private static final ServiceUtil INSTANCE = new ServiceUtil();

    private ServiceUtil() {
    }

    public static ServiceUtil getInstance() {
        return INSTANCE;
    }

    public void showService(Context context, String from) {
        showService(context, from, null);
    }

    public void showService(Context context, String from, ProductInfoBean productInfo) {
        if (context == null) {
            return;
        }
        if (Unicorn.isServiceAvailable()) {
            // The goods asked about travel as the source page and its custom info.
            ConsultSource source = new ConsultSource(productInfo == null ? null : productInfo.getUrl(),
                    TextUtils.isEmpty(from) ? "客服" : from,
                    productInfo == null ? null : JsonUtils.toJsonString(productInfo));
            Unicorn.openServiceActivity(context, "在线客服", source);
            return;
        }
        GlobalConfig config = RemoteConfig.getInstance().getConfig();
        String phone = config == null ? null : config.getCustomer_service_phone();
        if (!TextUtils.isEmpty(phone) && context instanceof Activity) {
            CallUtils.startDial((Activity) context, phone);
        } else {
            MyToast.makeText(context, "客服暂不可用，请稍后重试").show();
        }
    }
}
