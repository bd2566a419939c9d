/*
 * Plain constants with no integer codes; only name() and ordinal() identify them.
 */
package com.obvomex.hermes.logic.order.model;

public enum DataFrom {
    CLEAN,
    FIX,
    ORDER_IMMEDIATE_PAY

    ;
}
