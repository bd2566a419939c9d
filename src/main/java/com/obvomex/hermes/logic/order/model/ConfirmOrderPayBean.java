/*
 * Describes a bill created at order confirmation: its status, fees, payment route and the payloads
 * for the chosen payment service, plus applied coupons and a send_time value. It is a plain holder
 * with no logic, and unlike the neighbouring beans it does not implement Serializable.
 */
package com.obvomex.hermes.logic.order.model;

import com.obvomex.hermes.logic.mine.coupon.model.Coupon;

import java.util.List;

public class ConfirmOrderPayBean {

    /**
     * bill_id : 账单id
     * bill_status : 账单状态 1:新账单 2:已支付 3:已取消 4:支付失败
     * total_fee : 实际支付的总金额
     * origin_total_fee : 原始价格（单位：分）
     * payment_type : 支付类型  0：平台余额支付，10：微信支付， 20：支付宝支付
     * third_pay_channel : 第三方支付渠道 0：未知，1：微信公众号支付， 2：微信APP支付， 10：支付宝支付
     * balance_fee : 余额支付的费用，单位：分
     * third_pay_fee : 第三方支付的费用，单位：分
     * wechat_payment : {"appId":"String","prepayId":"String","partnerId":"String","nonceStr":"String","timeStamp":"String","package":"String","sign":"String","attach":"String","mchId":"String"}
     * alipay_payment : {"order_str":"payment_params"}
     */

    private String bill_id;
    /**
     * Codes follow the table in the comment above and match BillStatus values, so compare with
     * BillStatus.PAID.value(), which is 2, not with ordinal(), which is 1.
     */
    private int bill_status;
    /**
     * total_fee is the amount actually paid and origin_total_fee the original price; the class
     * does not compute either from the other.
     */
    private int total_fee;
    private int origin_total_fee;
    /**
     * payment_type and third_pay_channel are separate code sets listed above, so 0 means balance
     * payment in one and unknown channel in the other.
     */
    private int payment_type;
    private int third_pay_channel;
    private int balance_fee;
    private int third_pay_fee;
    /**
     * Both payload fields start null, and nothing here fills one from the other, so check for null
     * before reading either.
     */
    private WechatPaymentBean wechat_payment;
    private AlipayPayment alipay_payment;


    private List<Coupon>coupons;

    /**
     * The accessors for send_time sit above its declaration; the field defaults to 0 when never
     * set.
     */
    public int getSend_time() {
        return send_time;
    }

    public void setSend_time(int send_time) {
        this.send_time = send_time;
    }

    private int send_time;



    public List<Coupon> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }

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

    public int getOrigin_total_fee() {
        return origin_total_fee;
    }

    public void setOrigin_total_fee(int origin_total_fee) {
        this.origin_total_fee = origin_total_fee;
    }

    public int getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
    }

    public int getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(int payment_type) {
        this.payment_type = payment_type;
    }

    public int getThird_pay_channel() {
        return third_pay_channel;
    }

    public void setThird_pay_channel(int third_pay_channel) {
        this.third_pay_channel = third_pay_channel;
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

    public WechatPaymentBean getWechat_payment() {
        return wechat_payment;
    }

    public void setWechat_payment(WechatPaymentBean wechat_payment) {
        this.wechat_payment = wechat_payment;
    }

    public AlipayPayment getAlipay_payment() {
        return alipay_payment;
    }

    public void setAlipay_payment(AlipayPayment alipay_payment) {
        this.alipay_payment = alipay_payment;
    }

}
