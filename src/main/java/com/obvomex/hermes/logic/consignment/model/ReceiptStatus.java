package com.obvomex.hermes.logic.consignment.model;

/**
 * 收据状态
 */

public enum ReceiptStatus {
    /**
     * value() returns the numeric code, and NONE is 0 rather than absent.
     */
    NONE(0),
    FUNDING(1),
    FUNDED(2);

    int value;

    ReceiptStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
