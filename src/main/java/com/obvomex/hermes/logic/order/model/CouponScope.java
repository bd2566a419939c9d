/*
 * Integer codes for coupon scopes; ALL is 100 rather than 5, so the codes are not contiguous and
 * differ from ordinal().
 */
package com.obvomex.hermes.logic.order.model;

public enum CouponScope {
    /**
     * 保养
     */
    RESTORE(1),
    /**
     * 清洗
     */
    CLEAN(2),
    /**
     * 寄卖
     */
    OPEC_GOODS(3),
    /**
     * 促销
     */
    SALE(4),
    /**
     * 全部
     */
    ALL(100);

    int value;

    CouponScope(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
