/*
 * Holder for a single summary string. Unlike most beans in this package, it does not implement
 * Serializable.
 */
package com.obvomex.hermes.logic.consignment.model;

public class RecycleSaleSuccessBean {

    private String coupon_value_summary;

    public String getCoupon_value_summary() {
        return coupon_value_summary;
    }

    public void setCoupon_value_summary(String coupon_value_summary) {
        this.coupon_value_summary = coupon_value_summary;
    }
}
