/*
 * Two order kinds whose codes are the reverse of AgreementType's 1 and 2.
 */
package com.obvomex.hermes.logic.consignment.model;

public enum RecycleSaleType {
    SALE_TYPE(1),//寄卖单
    RECYCLER_TYPE(2);//回收单

    public int value;

    RecycleSaleType(int value) {
        this.value = value;
    }
}
