/*
 * Ties three service kinds to the ints 1, 2 and 3, returned by value().
 */
package com.obvomex.hermes.logic.repairplan.model;

public enum ServiceType {
    CLEANING(1), SINGLE(2), COMBO(3);
    int value;

    ServiceType(int i) {
        value = i;
    }

    public int value() {
        return value;
    }
}
