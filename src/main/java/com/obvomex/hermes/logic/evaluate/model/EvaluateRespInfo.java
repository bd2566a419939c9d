/*
 * Holds two Strings, an order id and valuation_duration. The duration is kept as text, so any
 * numeric use needs parsing by the caller. Both fields are package-private.
 */
package com.obvomex.hermes.logic.evaluate.model;

public class EvaluateRespInfo {
    String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getValuation_duration() {
        return valuation_duration;
    }

    public void setValuation_duration(String valuation_duration) {
        this.valuation_duration = valuation_duration;
    }

    String valuation_duration;
}
