/*
 * Serializable holder for a payment result: a bill id, an int status code and a failure reason,
 * each with a plain getter and setter.
 */
package com.obvomex.hermes.logic.order.model;

import java.io.Serializable;

public class PaymentStatusBean implements Serializable{

    private String bill_id;
    /**
     * Unchecked int that is 0 when never set.
     */
    private int bill_status;
    private String pay_failed_reason;

    public String getBill_id() {
        return bill_id;
    }

    public void setBill_id(String bill_id) {
        this.bill_id = bill_id;
    }

    public int getBill_status() {
        return bill_status;
    }

    public void setBill_status(int bill_status) {
        this.bill_status = bill_status;
    }

    public String getPay_failed_reason() {
        return pay_failed_reason;
    }

    public void setPay_failed_reason(String pay_failed_reason) {
        this.pay_failed_reason = pay_failed_reason;
    }
}
