/*
 * Holds a booking's fee split and payment timing as plain fields with getters and setters, and
 * implements Serializable so instances can go through Java serialization. The keys in the field
 * comment match the snake_case field names one for one. No method derives or checks a value; for
 * example, nothing ties total_fee to down_payment_fee plus final_fee.
 */
package com.obvomex.hermes.logic.order.model;

import java.io.Serializable;

public class BookInfoBean implements Serializable {

    /**
     * discount_fee : 优惠的费用
     * down_payment_fee : 预付款
     * final_fee : 尾款
     * need_final_payment : 是否需要支付尾款
     * total_fee : 总金额
     * final_payment_end_time : 尾款支付截止时间
     * final_payment_start_time : 尾款支付开始时间
     * offline_time : 下架时间
     */

    private int discount_fee;
    private int down_payment_fee;
    private int final_fee;
    /**
     * Defaults to false when never set; nothing here clears the final-payment times when it is
     * false.
     */
    private boolean need_final_payment;
    private int total_fee;
    /**
     * Times are raw longs with no unit stated in this class; unset values read as 0.
     */
    private long final_payment_end_time;
    private long final_payment_start_time;
    private long offline_time;

    public int getDiscount_fee() {
        return discount_fee;
    }

    public void setDiscount_fee(int discount_fee) {
        this.discount_fee = discount_fee;
    }

    public int getDown_payment_fee() {
        return down_payment_fee;
    }

    public void setDown_payment_fee(int down_payment_fee) {
        this.down_payment_fee = down_payment_fee;
    }

    public int getFinal_fee() {
        return final_fee;
    }

    public void setFinal_fee(int final_fee) {
        this.final_fee = final_fee;
    }

    public int getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
    }

    /**
     * The boolean getter uses the is prefix and keeps the field name as it stands.
     */
    public boolean isNeed_final_payment() {
        return need_final_payment;
    }

    public void setNeed_final_payment(boolean need_final_payment) {
        this.need_final_payment = need_final_payment;
    }

    public long getFinal_payment_end_time() {
        return final_payment_end_time;
    }

    public void setFinal_payment_end_time(long final_payment_end_time) {
        this.final_payment_end_time = final_payment_end_time;
    }

    public long getFinal_payment_start_time() {
        return final_payment_start_time;
    }

    public void setFinal_payment_start_time(long final_payment_start_time) {
        this.final_payment_start_time = final_payment_start_time;
    }

    public long getOffline_time() {
        return offline_time;
    }

    public void setOffline_time(long offline_time) {
        this.offline_time = offline_time;
    }
}
