/*
 * Collects an express request: order id, send time, address id, insurance figures, a flag and a
 * remark. Fields have package access, so code in this package can bypass the accessors, and the
 * accessors are interleaved with the declarations.
 */
package com.obvomex.hermes.logic.order.model;

import java.io.Serializable;

public class ExpressSaleRequest implements Serializable {
    String order_id;
    ExpressSendTime express_send_time;
    /**
     * insure_price and insure_fee are independent ints; nothing here derives the fee from the
     * price.
     */
    int insure_price;
    int insure_fee;

    public int getExpress_address_id() {
        return express_address_id;
    }

    public void setExpress_address_id(int express_address_id) {
        this.express_address_id = express_address_id;
    }

    /**
     * Defaults to 0 until set, which this class cannot tell apart from a real id of 0.
     */
    int express_address_id;

    public String getOrder_id() {
        return order_id;
    }

    public boolean isNew_pay_insure_price() {
        return new_pay_insure_price;
    }

    public void setNew_pay_insure_price(boolean new_pay_insure_price) {
        this.new_pay_insure_price = new_pay_insure_price;
    }

    /**
     * Defaults to false; the getter keeps the is prefix before the field name as it stands.
     */
    boolean new_pay_insure_price;
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public ExpressSendTime getExpress_send_time() {
        return express_send_time;
    }

    public void setExpress_send_time(ExpressSendTime express_send_time) {
        this.express_send_time = express_send_time;
    }

    public int getInsure_price() {
        return insure_price;
    }

    public void setInsure_price(int insure_price) {
        this.insure_price = insure_price;
    }

    public int getInsure_fee() {
        return insure_fee;
    }

    public void setInsure_fee(int insure_fee) {
        this.insure_fee = insure_fee;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark;
    }

    String user_remark;
}
