/*
 * Serializable model of the bill returned when paying for an order. It carries the bill id and
 * status, the totals before and after discounts, and how the total splits between balance and a
 * third-party channel. It also holds the WeChat Pay or Alipay payment payload and any coupons that
 * can be used. It is a plain holder with getters and setters and no logic of its own.
 */
package com.obvomex.hermes.logic.mine.recharge.model;

import com.obvomex.hermes.logic.order.model.AlipayPayment;
import com.obvomex.hermes.logic.order.model.WechatPaymentBean;

import java.io.Serializable;
import java.util.List;

/**
 * 付款订单 获取的订单信息
 */
public class RechargeOrderInfo implements Serializable {
    /**
     * {
     * 	bill_id	string	订单 id
     * 	bill_status	number	订单状态
     * 	origin_total_fee	number	优惠前订单总金额
     * 	total_fee	number	优惠后订单总金额
     * 	payment_type	string	支付渠道类型
     * 	third_pay_channel	number	三方支付的子渠道
     * 	balance_fee	number	余额支付费用
     * 	third_pay_fee	number	三方支付费用
     * 	wechat_payment	object	微信支付信息
     * 	alipay_payment	object	支付宝支付信息
     * 	coupons	array	购买可消耗的优惠券信息
     * }
     */

    private String bill_id;
    /**
     * Status codes are kept as raw ints, and this class gives them no meaning or range.
     */
    private int bill_status;
    private int origin_total_fee;
    /**
     * Discounted total. origin_total_fee keeps the amount before discounts, so their difference is
     * the discount applied.
     */
    private int total_fee;
    /**
     * payment_type is a string and third_pay_channel is a numeric sub-channel, and no code here
     * ties the two together.
     */
    private String payment_type;
    private int third_pay_channel;
    /**
     * The setters do not enforce that balance_fee plus third_pay_fee equals total_fee.
     */
    private int balance_fee;
    private int third_pay_fee;
    /**
     * Java serialization of this object succeeds only if both payment payload classes and the
     * coupon elements are Serializable as well.
     */
    private WechatPaymentBean wechat_payment;
    private AlipayPayment alipay_payment;
    /**
     * The element type is left open as List<?>, so callers must cast elements to use them.
     */
    private List<?> coupons;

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

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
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

    public List<?> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<?> coupons) {
        this.coupons = coupons;
    }
}
