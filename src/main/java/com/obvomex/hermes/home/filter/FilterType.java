/*
 * Three filter kinds, each carrying a public int code from 0 to 2.
 */
package com.obvomex.hermes.home.filter;

public enum FilterType {
    SORT(0),
    BRAND(1),
    CATEGORY(2);
    public int value;

    FilterType(int value) {
        this.value = value;
    }

}
