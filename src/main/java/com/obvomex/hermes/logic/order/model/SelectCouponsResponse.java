/*
 * Serializable result of choosing coupons: a coupon id and fee, an activity coupon id and fee, a
 * pay fee and a validity flag, all with plain accessors.
 */
package com.obvomex.hermes.logic.order.model;

import java.io.Serializable;

public class SelectCouponsResponse implements Serializable {

    /**
     * coupon_id : 1
     * coupon_fee : 222
     */

    int activity_coupon_id;
    /**
     * Fields have package access; pay_fee is stored as given and this class does not compute it
     * from the coupon fees.
     */
    int pay_fee;
    int coupon_id;
    int coupon_fee;
    int activity_coupon_fee;
    /**
     * Defaults to false, and the ids and fees default to 0, when the fields are never set.
     */
    boolean coupon_valid;

    public int getActivity_coupon_id() {
        return activity_coupon_id;
    }

    public void setActivity_coupon_id(int activity_coupon_id) {
        this.activity_coupon_id = activity_coupon_id;
    }

    public int getActivity_coupon_fee() {
        return activity_coupon_fee;
    }

    public void setActivity_coupon_fee(int activity_coupon_fee) {
        this.activity_coupon_fee = activity_coupon_fee;
    }

    public int getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(int pay_fee) {
        this.pay_fee = pay_fee;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public int getCoupon_fee() {
        return coupon_fee;
    }

    public void setCoupon_fee(int coupon_fee) {
        this.coupon_fee = coupon_fee;
    }

    public boolean isCoupon_valid() {
        return coupon_valid;
    }

    public void setCoupon_valid(boolean coupon_valid) {
        this.coupon_valid = coupon_valid;
    }
}
