/*
 * Gives three valuation states the int codes 1 to 3, read back through value().
 */
package com.obvomex.hermes.logic.order.model;

public enum ValuationStatus {

    NEW(1), //新建
    FINISHED(2), //完成
    FAILED(3), //失败
    ;

    int value;

    ValuationStatus(int type) {
        value = type;
    }

    public int value() {
        return value;
    }
}
