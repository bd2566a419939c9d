/*
 * Order stage filter whose int values 0 to 3 equal the ordinals.
 */
package com.obvomex.hermes.home.model;

public enum OrderStage {
    ALL(0),//所有
    NEW(1),//新订单
    PENDING(2),//未完成
    FINISHED(3);//已完成

    OrderStage(int value) {
        this.value = value;
    }

    /**
     * Read through value(); package code can still assign to it.
     */
    int value;

    public int value() {
        return value;
    }

}
