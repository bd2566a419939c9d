/*
 * Wraps a list of order summaries together with a separate total count.
 */
package com.obvomex.hermes.logic.order.model;

import java.io.Serializable;
import java.util.List;

public class GoodsOrderListBean implements Serializable {
    /**
     * total_count is stored apart from order_infos, so it need not equal order_infos.size(); the
     * list size gives only the entries actually held.
     */
    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    /**
     * total_count : 20
     * order_infos : [{"order_id":"订单id","order_status":"订单状态","goods_name":"物品名字","goods_specification":"商品规格,逗号分隔","goods_image_url":"物品图片url","goods_price":"物品价格"}]
     */

    private int total_count;
    private List<OrderInfoBean> order_infos;

    public List<OrderInfoBean> getOrder_infos() {
        return order_infos;
    }

    public void setOrder_infos(List<OrderInfoBean> order_infos) {
        this.order_infos = order_infos;
    }




}
