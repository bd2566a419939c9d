/*
 * Lists order kinds, each tied to a fixed int code from 1 to 9 with 8 unused; SHOPPING.ordinal()
 * is 7 but value() is 9, so map codes by value(), not by ordinal.
 */
package com.obvomex.hermes.logic.wash.model;

public enum OrderType {

    PREPAY(1),
    CLEAN(2),
    RESTORE(3),
    SOLUTION(4),
    SUPPLEMENT(5),
    VALUATION(6),
    SALE(7),
    SHOPPING(9);
    int value;

    OrderType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
