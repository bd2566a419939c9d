/*
 * Four plain constants with no attached values or methods.
 */
package com.obvomex.hermes.logic.order.model;

public enum OrderTabType {
    SHOPPING,
    CURING,
    EVALUATE,
    CONSIGNMENT,
}
