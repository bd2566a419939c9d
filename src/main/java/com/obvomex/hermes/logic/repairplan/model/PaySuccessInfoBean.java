/*
 * Serializable holder for one nested gift-coupon object whose only content is a summary string.
 * Reading that summary takes two calls, getPay_success_gift_coupon and then
 * getCoupon_value_summary, and the first returns null when no coupon was set, so callers must
 * check it before the second.
 */
package com.obvomex.hermes.logic.repairplan.model;

import java.io.Serializable;

public class PaySuccessInfoBean implements Serializable {
    private PaySuccessGiftCouponBean pay_success_gift_coupon;

    public PaySuccessGiftCouponBean getPay_success_gift_coupon() {
        return pay_success_gift_coupon;
    }

    public void setPay_success_gift_coupon(PaySuccessGiftCouponBean pay_success_gift_coupon) {
        this.pay_success_gift_coupon = pay_success_gift_coupon;
    }

    public static class PaySuccessGiftCouponBean implements Serializable {
        private String coupon_value_summary;

        public String getCoupon_value_summary() {
            return coupon_value_summary;
        }

        public void setCoupon_value_summary(String coupon_value_summary) {
            this.coupon_value_summary = coupon_value_summary;
        }
    }
}
