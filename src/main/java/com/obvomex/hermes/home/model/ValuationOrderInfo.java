/*
 * Holds the valuation result for an order: expected finish time, price, max price, price delta,
 * status, valuation time and a fail reason, each with a plain getter and setter. Number fields are
 * ints that default to 0 and the fail reason defaults to null, so an unset field cannot be told
 * apart from a real zero.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;

public class ValuationOrderInfo implements Serializable {
    int expected_finish_time;
    int max_price;
    int price;
    int price_delta;
    String valuation_fail_reason;
    /**
     * A plain int; ValuationStatus.value() gives NEW 1, FINISHED 2 and FAILED 3 for comparing with
     * it.
     */
    int valuation_status;
    int valuation_time;


    public int getMax_price() {
        return max_price;
    }

    public void setMax_price(int max_price) {
        this.max_price = max_price;
    }

    public int getValuation_time() {
        return valuation_time;
    }

    public void setValuation_time(int valuation_time) {
        this.valuation_time = valuation_time;
    }

    public int getValuation_status() {
        return valuation_status;
    }

    public void setValuation_status(int valuation_status) {
        this.valuation_status = valuation_status;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice_delta() {
        return price_delta;
    }

    public void setPrice_delta(int price_delta) {
        this.price_delta = price_delta;
    }

    public String getValuation_fail_reason() {
        return valuation_fail_reason;
    }

    public void setValuation_fail_reason(String valuation_fail_reason) {
        this.valuation_fail_reason = valuation_fail_reason;
    }

    public int getExpected_finish_time() {
        return expected_finish_time;
    }

    public void setExpected_finish_time(int expected_finish_time) {
        this.expected_finish_time = expected_finish_time;
    }
}
