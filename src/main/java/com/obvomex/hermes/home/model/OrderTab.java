/*
 * Order tabs with int codes that differ from ordinals: SHOPPING has ordinal 0, value() 4.
 */
package com.obvomex.hermes.home.model;

public enum OrderTab {
    
    SHOPPING(4),
    CURING(1),
    EVALUATE(2),
    CONSIGNMENT(3)
    ;

    OrderTab(int value) {
        this.value = value;
    }
    
    int value;
    
    public int value() {
        return value;
    }
}
