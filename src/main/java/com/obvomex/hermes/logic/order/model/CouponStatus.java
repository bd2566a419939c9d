/*
 * Integer codes for coupon states, 1 to 4, each one more than its ordinal, so use value() when
 * comparing codes.
 */
package com.obvomex.hermes.logic.order.model;

public enum CouponStatus {
    /**
     * 未使用
     */
    NOT_USED(1),
    /**
     * 已使用
     */
    USED(2),
    /**
     * 已过期
     */
    EXPIRED(3),
    /**
     * 可领取
     */
    RECEIVEABLE(4);

    int value;

    CouponStatus(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
