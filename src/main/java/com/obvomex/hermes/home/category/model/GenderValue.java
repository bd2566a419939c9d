/*
 * Maps genders to int codes, MEN to 1 and WOMEN to 0, read through value().
 */
package com.obvomex.hermes.home.category.model;

public enum GenderValue {
    MEN(1),
    WOMEN(0);

    int value;

    GenderValue(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
