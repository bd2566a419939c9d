/*
 * Gives each agreement kind a fixed integer code, stored in a public, non-final value field.
 */
package com.obvomex.hermes.logic.consignment.model;

/**
 * 寄卖单协议类型
 * 1-回收单
 * 2-寄卖单
 * 3-平转回
 */
public enum AgreementType {

    RECYCLER_TYPE(1),
    SALE_TYPE(2),
    SALE_TO_RECYCLER_TYPE(3);


    public int value;

    AgreementType(int value) {
        this.value = value;
    }
}
