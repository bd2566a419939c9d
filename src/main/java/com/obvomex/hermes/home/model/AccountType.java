/*
 * Two fixed account kinds, each carrying an integer code (1 or 2) that getValue() returns.
 */
package com.obvomex.hermes.home.model;

public enum AccountType {
    RECHARGE(1),
    ACTIVITY(2);
    int value;

    AccountType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
