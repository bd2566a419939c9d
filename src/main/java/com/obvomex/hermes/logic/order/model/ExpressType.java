/*
 * Delivery-mode codes: value() gives 1 or 2, one above each ordinal.
 */
package com.obvomex.hermes.logic.order.model;

public enum ExpressType {
    /**
     * 快递寄送
     */
    EXPRESS(1),
    /**
     * 门店回收
     */

    SHOP(2)

    ;

    public int value() {
        return this.value;
    }

    int value;

    ExpressType(int value) {
        this.value = value;
    }
}
