/*
 * Coupon discount kinds, each mapped to a fixed integer code from 1 to 6 that value() returns; the
 * inline notes name each kind.
 */
package com.obvomex.hermes.logic.mine.coupon.model;

public enum DiscountType {
    DISCOUNT_ABSOLUTE(1),   //绝对数额
    DISCOUNT_PERCENT(2),    //按百分比打折
    DISCOUNT_DIRECT(3),    //直降
    FREE_EXPERIENCE(4),    //免费体验
    DISCOUNT_SUBSIDY_ABSOLUTE(5),  //补贴底价属性,绝对数额
    DISCOUNT_SUBSIDY_PERCENT(6);   //补贴底价属性,按百分比

    int value;

    DiscountType(int i) {
        this.value = i;
    }

    public int value() {
        return value;
    }
}
