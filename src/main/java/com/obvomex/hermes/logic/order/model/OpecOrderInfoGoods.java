/*
 * Read-only goods line: name, image url, specification, quantity and three int fees, namely total,
 * coupon and order.
 */
package com.obvomex.hermes.logic.order.model;

import java.io.Serializable;

public class OpecOrderInfoGoods implements Serializable {
    private String goods_name;
    private String goods_image_url;
    private String goods_specification;
    private int goods_num;
    /**
     * The three fees are stored independently; nothing here derives order_fee from total_fee and
     * coupon_fee, so the values are kept exactly as filled.
     */
    private int total_fee;
    private int coupon_fee;
    private int order_fee;

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public String getGoods_specification() {
        return goods_specification;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public int getTotal_fee() {
        return total_fee;
    }

    public int getCoupon_fee() {
        return coupon_fee;
    }

    public int getOrder_fee() {
        return order_fee;
    }
}
