/*
 * Serializable price-estimate result: sale price, commission, received amount and commission rate,
 * plus a rate and a script string for an expected price. All members are plain accessors. The
 * received amount has two getter and setter pairs, one spelled "recieve", and both pairs use the
 * same field.
 */
package com.obvomex.hermes.logic.consignment.model;

import java.io.Serializable;

/**
 * 预估售价
 */
public class SaleOrderCalculatePreceResponse implements Serializable {

    //期望价格的佣金费率
    private int expect_price_trans_fee_percent;
    //期望价格的佣金计算脚本
    private String expect_price_trans_fee_calculate_js;
    //售价
    private int sale_price;
    //佣金
    private int sale_trans_fee;
    //到手价
    private int sale_receive_price;
    //佣金费率
    private int sale_trans_fee_percent;

    public int getSale_trans_fee() {
        return sale_trans_fee;
    }

    public void setSale_trans_fee(int sale_trans_fee) {
        this.sale_trans_fee = sale_trans_fee;
    }

    /**
     * Reads the same field as getSale_recieve_price.
     */
    public int getSale_receive_price() {
        return sale_receive_price;
    }

    public void setSale_receive_price(int sale_receive_price) {
        this.sale_receive_price = sale_receive_price;
    }

    /**
     * Stored as an int, so any fractional rate has to be encoded by the sender.
     */
    public int getExpect_price_trans_fee_percent() {
        return expect_price_trans_fee_percent;
    }

    public void setExpect_price_trans_fee_percent(int expect_price_trans_fee_percent) {
        this.expect_price_trans_fee_percent = expect_price_trans_fee_percent;
    }

    /**
     * Held only as text; nothing in this class runs the script.
     */
    public String getExpect_price_trans_fee_calculate_js() {
        return expect_price_trans_fee_calculate_js;
    }

    public void setExpect_price_trans_fee_calculate_js(String expect_price_trans_fee_calculate_js) {
        this.expect_price_trans_fee_calculate_js = expect_price_trans_fee_calculate_js;
    }

    public int getSale_price() {
        return sale_price;
    }

    public void setSale_price(int sale_price) {
        this.sale_price = sale_price;
    }

    /**
     * Second spelling over sale_receive_price. For example, setSale_recieve_price(500) makes
     * getSale_receive_price() return 500 as well.
     */
    public int getSale_recieve_price() {
        return sale_receive_price;
    }

    public void setSale_recieve_price(int sale_recieve_price) {
        this.sale_receive_price = sale_recieve_price;
    }

    public int getSale_trans_fee_percent() {
        return sale_trans_fee_percent;
    }

    public void setSale_trans_fee_percent(int sale_trans_fee_percent) {
        this.sale_trans_fee_percent = sale_trans_fee_percent;
    }
}
