/*
 * Carries a single serializable flag, has_sale_coupon, which starts false and changes only through
 * its setter.
 */
package com.obvomex.hermes.base.bean;

import java.io.Serializable;

public class HasSaleCouponBean implements Serializable {

    private boolean has_sale_coupon;

    public boolean isHas_sale_coupon() {
        return has_sale_coupon;
    }

    public void setHas_sale_coupon(boolean has_sale_coupon) {
        this.has_sale_coupon = has_sale_coupon;
    }

}
