/*
 * Listing check failure reasons; codes 0 to 4 equal their ordinals, NONE being 0.
 */
package com.obvomex.hermes.home.model;

public enum SaleCheckFailedType {
    NONE(0),
    FUZZY_IMAGE(1),
    MISSING_INFO(2),
    LOOKS_BAD(3),
    OUT_RANGE(4);

    public int value;

    SaleCheckFailedType(int value) {
        this.value = value;
    }
}
