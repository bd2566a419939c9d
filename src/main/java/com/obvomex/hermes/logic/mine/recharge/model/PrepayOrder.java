/*
 * Serializable holder for one recharge order with the fields documented below: order id, chosen
 * tier id, credited and paid amounts, and a prebill id.
 */
package com.obvomex.hermes.logic.mine.recharge.model;

import java.io.Serializable;

/**
 * 充值订单
 */
public class PrepayOrder implements Serializable {

    /**
     * {
     * order_id	string	充值订单 id
     * prepay_fee_id	number	充值档位 id
     * prepay_amount	number	充值到账金额
     * pay_amount	number	充值支付费用
     * prebill_id	string	预结账单 id
     * }
     */

    String order_id;
    /**
     * Fields are package-private, so other classes in this model package can read them without the
     * getters.
     */
    int prepay_fee_id;
    /**
     * The setters store any int, including negatives, and nothing here checks that prepay_amount
     * is at least pay_amount.
     */
    int prepay_amount;
    int pay_amount;
    String prebill_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getPrepay_fee_id() {
        return prepay_fee_id;
    }

    public void setPrepay_fee_id(int prepay_fee_id) {
        this.prepay_fee_id = prepay_fee_id;
    }

    public int getPrepay_amount() {
        return prepay_amount;
    }

    public void setPrepay_amount(int prepay_amount) {
        this.prepay_amount = prepay_amount;
    }

    public int getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(int pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getPrebill_id() {
        return prebill_id;
    }

    public void setPrebill_id(String prebill_id) {
        this.prebill_id = prebill_id;
    }
}
