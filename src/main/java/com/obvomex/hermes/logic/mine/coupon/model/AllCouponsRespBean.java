/*
 * Read-only coupon response: an int total, a banner url and two Coupon lists, coupons and expires.
 */
package com.obvomex.hermes.logic.mine.coupon.model;

import java.io.Serializable;
import java.util.List;

public class AllCouponsRespBean implements Serializable {
    /**
     * Stored apart from the two lists and not computed from their sizes.
     */
    private int total;
    private String banner_url;
    private List<Coupon> coupons;
    private List<Coupon> expires;

    public int getTotal() {
        return total;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public List<Coupon> getCoupons() {
        return coupons;
    }

    public List<Coupon> getExpires() {
        return expires;
    }
}
