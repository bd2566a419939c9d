/*
 * Gives two receipt account kinds the int codes 1 and 2, read back through value().
 */
package com.obvomex.hermes.logic.order.model;

public enum ReceiptAccountType{
    ALIPAY(1), BANK(2);
    int value;
    ReceiptAccountType(int type) {
        value = type;
    }
    public int value() {
        return value;
    }
}
