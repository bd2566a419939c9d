/*
 * Ties three severity levels to the ints 1, 2 and 3, returned by value().
 */
package com.obvomex.hermes.logic.repairplan.model;

public enum ItemSeverity {
    NOT_BAD(1), BAD(2), TOO_BAD(3);

    int value;

    ItemSeverity(int i) {
        value = i;
    }

    public int value() {
        return value;
    }
}
