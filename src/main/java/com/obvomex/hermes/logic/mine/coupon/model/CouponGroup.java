/*
 * Two coupon groups, each holding a fixed integer code that value() returns.
 */
package com.obvomex.hermes.logic.mine.coupon.model;

public enum CouponGroup {
    OK(1),
    BAD(2);
    int value;

    CouponGroup(int i) {
        this.value = i;
    }

    public int value() {
        return value;
    }
}
