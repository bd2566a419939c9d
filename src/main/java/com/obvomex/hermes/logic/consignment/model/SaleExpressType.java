/*
 * Pairs each delivery method with an integer code and a display label. The setters change the
 * shared enum constant itself, so an update is seen everywhere that constant is used.
 */
package com.obvomex.hermes.logic.consignment.model;

public enum SaleExpressType {
    EXPRESS(1, "快递"),//快递
    SHOP(2, "自送门店");

    int value;
    String text;

    SaleExpressType(int value, String text) {
        this.value = value;
        this.text = text;
    }

    public int value() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String text() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
