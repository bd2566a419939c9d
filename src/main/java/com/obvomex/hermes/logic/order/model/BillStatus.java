/*
 * Maps bill states to integer codes; NEW.value() is 1 while NEW.ordinal() is 0, so compare against
 * value().
 */
package com.obvomex.hermes.logic.order.model;

public enum BillStatus {
    /**
     * 新账单
     */
    NEW(1),
    /**
     * 已支付
     */
    PAID(2),
    /**
     * 已取消
     */
    CANCELLED(3),
    /**
     * 支付失败
     */
    PAY_FAILED(4);

    int value;

    BillStatus(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
