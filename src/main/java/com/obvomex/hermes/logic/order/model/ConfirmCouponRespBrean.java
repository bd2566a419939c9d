/*
 * Carries coupon lists split into usable and unusable, which the class never fills or
 * cross-checks. Each getter returns null until its setter runs, and it hands back the stored list
 * itself, so changes made by callers show through.
 */
package com.obvomex.hermes.logic.order.model;

import com.obvomex.hermes.logic.mine.coupon.model.Coupon;

import java.io.Serializable;
import java.util.ArrayList;

public class ConfirmCouponRespBrean implements Serializable {

    private ArrayList<Coupon> available_coupons;
    private ArrayList<Coupon> unavailable_coupons;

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
