/*
 * Business kinds with fixed int codes read through value(); the codes are 1 to 4 plus 100, not a
 * contiguous range.
 */
package com.obvomex.hermes.logic.fix.model;

import java.io.Serializable;

public enum BusinessType implements Serializable {
    CLEANING(1),
    RESTORE(2),
    VALUATION(3),
    SALE(4),
    URL(100);

    BusinessType(int value) {
        this.value = value;
    }

    int value;

    public int value() {
        return value;
    }
}
