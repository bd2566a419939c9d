/*
 * Fixed display positions, each carrying its own int value.
 */
package com.obvomex.hermes.logic.activity.bean;

public enum DisplayPosition {
    HOME(1),
    RESTORE(2),
    SALE(3);

    public int value;

    DisplayPosition(int value) {
        this.value = value;
    }
}
