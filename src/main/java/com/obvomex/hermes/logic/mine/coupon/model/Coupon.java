/*
 * Serializable coupon model: ids, title and tag; int codes for scope, status, discount type and
 * platform; a discount amount and percent; a minimum fee; a time range; display texts; a url; and
 * a list of descriptions. Every field is read-only except selected.
 */
package com.obvomex.hermes.logic.mine.coupon.model;

import java.io.Serializable;
import java.util.List;

public class Coupon implements Serializable {
    private int coupon_id;
    private int coupon_user_tab_id;
    private String title;
    private String coupon_tag;
    private int coupon_scope;
    private int coupon_status;
    private int discount_type;
    /**
     * Both the amount and the percent are kept; this class does not choose between them by
     * discount_type, so that choice is left to the caller.
     */
    private int discount_amount;
    private int discount_percent;
    private int min_total_fee;
    private int platform;
    /**
     * Start and end are longs with no unit or order check here.
     */
    private long start_time;
    private long end_time;
    private String get_text;
    private String expire_text;
    private String coupon_url;
    private List<String> descriptions;
    /**
     * The only field with a setter; it defaults to false and can be changed after the rest is
     * filled.
     */
    private boolean selected;

    public int getCoupon_id() {
        return coupon_id;
    }

    public int getCoupon_user_tab_id() {
        return coupon_user_tab_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoupon_tag() {
        return coupon_tag;
    }

    public int getCoupon_scope() {
        return coupon_scope;
    }

    public int getCoupon_status() {
        return coupon_status;
    }

    public int getDiscount_type() {
        return discount_type;
    }

    public int getDiscount_amount() {
        return discount_amount;
    }

    public int getDiscount_percent() {
        return discount_percent;
    }

    public int getMin_total_fee() {
        return min_total_fee;
    }

    public int getPlatform() {
        return platform;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getGet_text() {
        return get_text;
    }

    public String getExpire_text() {
        return expire_text;
    }

    public String getCoupon_url() {
        return coupon_url;
    }

    public List<String> getDescriptions() {
        return descriptions;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
