/*
 * Integer codes for coupon platforms; here each value() happens to equal its ordinal, 0 to 2.
 */
package com.obvomex.hermes.logic.order.model;

public enum CouponPlatform {
    /**
     * 全部
     */
    ALL(0),
    /**
     * app
     */
    APP(1),
    /**
     * web
     */
    WEB(2);

    int value;

    CouponPlatform(int value) {
        this.value = value;

    }

    public int value() {
        return this.value;
    }
}
