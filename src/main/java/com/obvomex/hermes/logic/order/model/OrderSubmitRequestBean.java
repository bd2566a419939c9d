/*
 * Mutable holder for the values gathered when an order is submitted: a prebill id, chosen coupon
 * ids, payment codes and amounts, a remark, send and receive address and shop choices, and
 * send-time details. Each field is reached through a plain getter and setter pair with no checks
 * or derived values, so the bean holds whatever the caller last set. Unset int fields stay 0 and
 * unset references stay null.
 */
package com.obvomex.hermes.logic.order.model;

import java.util.List;

public class OrderSubmitRequestBean  {

    /**
     * Fields have package access, so other classes in this package can read or write them without
     * going through the accessors below.
     */
    String prebill_id;
    /**
     * The setter stores the caller's list itself rather than a copy, so later changes to that list
     * show up here; null until set.
     */
    List<Integer> coupon_ids;
    /**
     * Raw int with no range check, so nothing here limits it to the codes listed in PaymentType.
     */
    int payment_type;
    /**
     * Stored independently of third_pay_fee and total_fee; no sum or relation among the three is
     * computed or checked here.
     */
    int balance_fee;
    int third_pay_fee;
    int total_fee;
    String remark;
    int send_address_id;
    int receive_address_id;
    /**
     * Held by reference, and the getter returns that same object, so changing it changes this
     * request.
     */
    ExpressSendTime express_send_time;
    int third_pay_channel;
    int send_shop_id;
    int send_express_type; // 卖家寄送类型
    int receive_express_type; // 卖家收货类型
    int send_shop_time;
    int receive_shop_id;
    /**
     * Separate from coupon_ids: a single int that is 0 when never set.
     */
    int activity_coupon_id;

    public OrderSubmitRequestBean() {
    }

    public String getSend_shop_contact_name() {
        return send_shop_contact_name;
    }

    public void setSend_shop_contact_name(String send_shop_contact_name) {
        this.send_shop_contact_name = send_shop_contact_name;
    }

    public String getSend_shop_contact_phone() {
        return send_shop_contact_phone;
    }

    public void setSend_shop_contact_phone(String send_shop_contact_phone) {
        this.send_shop_contact_phone = send_shop_contact_phone;
    }

    /**
     * Declared below the accessors that use them, which Java allows; like the other references
     * they are null until set.
     */
    String send_shop_contact_name;
    String send_shop_contact_phone;

    public int getActivity_coupon_id() {
        return activity_coupon_id;
    }

    public void setActivity_coupon_id(int activity_coupon_id) {
        this.activity_coupon_id = activity_coupon_id;
    }

    public String getPrebill_id() {
        return prebill_id;
    }

    public void setPrebill_id(String prebill_id) {
        this.prebill_id = prebill_id;
    }

    public List<Integer> getCoupon_ids() {
        return coupon_ids;
    }

    public void setCoupon_ids(List<Integer> coupon_ids) {
        this.coupon_ids = coupon_ids;
    }

    public int getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(int payment_type) {
        this.payment_type = payment_type;
    }

    public int getBalance_fee() {
        return balance_fee;
    }

    public void setBalance_fee(int balance_fee) {
        this.balance_fee = balance_fee;
    }

    public int getThird_pay_fee() {
        return third_pay_fee;
    }

    public void setThird_pay_fee(int third_pay_fee) {
        this.third_pay_fee = third_pay_fee;
    }

    public int getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSend_address_id() {
        return send_address_id;
    }

    public void setSend_address_id(int send_address_id) {
        this.send_address_id = send_address_id;
    }

    public int getReceive_address_id() {
        return receive_address_id;
    }

    public void setReceive_address_id(int receive_address_id) {
        this.receive_address_id = receive_address_id;
    }

    public ExpressSendTime getExpress_send_time() {
        return express_send_time;
    }

    public void setExpress_send_time(ExpressSendTime express_send_time) {
        this.express_send_time = express_send_time;
    }

    public int getThird_pay_channel() {
        return third_pay_channel;
    }

    public void setThird_pay_channel(int third_pay_channel) {
        this.third_pay_channel = third_pay_channel;
    }

    public int getSend_express_type() {
        return send_express_type;
    }

    public void setSend_express_type(int send_express_type) {
        this.send_express_type = send_express_type;
    }

    public int getSend_shop_id() {
        return send_shop_id;
    }

    public void setSend_shop_id(int send_shop_id) {
        this.send_shop_id = send_shop_id;
    }

    public int getSend_shop_time() {
        return send_shop_time;
    }

    public void setSend_shop_time(int send_shop_time) {
        this.send_shop_time = send_shop_time;
    }

    public int getReceive_express_type() {
        return receive_express_type;
    }

    public void setReceive_express_type(int receive_express_type) {
        this.receive_express_type = receive_express_type;
    }

    public int getReceive_shop_id() {
        return receive_shop_id;
    }

    public void setReceive_shop_id(int receive_shop_id) {
        this.receive_shop_id = receive_shop_id;
    }

}
