/*
 * Integer codes 0 to 2 for a counter-offer outcome, read through value().
 */
package com.obvomex.hermes.logic.consignment.model;

/**
 * 砍价还价结果
 */
public enum SaleBargainResult {
    NONE(0),//未确定
    ACCEPT(1),//接受还价
    REJECT(2);//拒绝还价

    int value;

    SaleBargainResult(int value) {
        this.value = value;
    }


    public int value() {
        return value;
    }
}
