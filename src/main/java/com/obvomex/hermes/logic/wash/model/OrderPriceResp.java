/*
 * Holds a priced order quote: the original fee, the coupon and activity discounts, the amount to
 * pay, the chosen coupon and its validity, plus the coupons split into usable and unusable lists.
 * Nothing is computed here, and every value is stored exactly as set.
 */
package com.obvomex.hermes.logic.wash.model;

import com.obvomex.hermes.logic.mine.coupon.model.Coupon;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderPriceResp implements Serializable {
    int origin_fee;
    int coupon_fee;
    int activity_coupon_fee;
    String activity_coupon_tip;
    /**
     * Stored as given, not derived from origin_fee minus coupon_fee and activity_coupon_fee, so
     * code that changes one fee must also set pay_fee if the figures are to agree.
     */
    int pay_fee;
    /**
     * When unset, coupon_id reads 0 and coupon_valid reads false; the two are independent fields,
     * and neither is checked against the coupon lists below.
     */
    int coupon_id;
    boolean coupon_valid;
    ArrayList<Coupon> available_coupons;
    ArrayList<Coupon> unavailable_coupons;

    public int getOrigin_fee() {
        return origin_fee;
    }

    public void setOrigin_fee(int origin_fee) {
        this.origin_fee = origin_fee;
    }

    public int getCoupon_fee() {
        return coupon_fee;
    }

    public void setCoupon_fee(int coupon_fee) {
        this.coupon_fee = coupon_fee;
    }

    public int getActivity_coupon_fee() {
        return activity_coupon_fee;
    }

    public void setActivity_coupon_fee(int activity_coupon_fee) {
        this.activity_coupon_fee = activity_coupon_fee;
    }

    public String getActivity_coupon_tip() {
        return activity_coupon_tip;
    }

    public void setActivity_coupon_tip(String activity_coupon_tip) {
        this.activity_coupon_tip = activity_coupon_tip;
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

    public boolean isCoupon_valid() {
        return coupon_valid;
    }

    public void setCoupon_valid(boolean coupon_valid) {
        this.coupon_valid = coupon_valid;
    }

    public ArrayList<Coupon> getAvailable_coupons() {
        return available_coupons;
    }

    public void setAvailable_coupons(ArrayList<Coupon> available_coupons) {
        this.available_coupons = available_coupons;
    }

    public ArrayList<Coupon> getUnavailable_coupons() {
        return unavailable_coupons;
    }

    public void setUnavailable_coupons(ArrayList<Coupon> unavailable_coupons) {
        this.unavailable_coupons = unavailable_coupons;
    }
}
