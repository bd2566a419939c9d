/*
 * Enum tying three upload cases to the int codes 1, 2 and 3, read back through value().
 */
package com.obvomex.hermes.logic.evaluate.model;

public enum UploadEnter {
    VALUATION(1),
    VALUTION_RETRY(2),
    VALUATION_SALE(3);

    private int value;

    UploadEnter(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
