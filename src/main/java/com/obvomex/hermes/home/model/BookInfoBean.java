/*
 * Plain serializable holder of eleven fields, each with a getter and setter that pass the value
 * through unchanged. Nothing relates the fee fields to each other, so no total is checked or
 * computed here.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields alters the computed one and earlier
 * serialized instances no longer deserialize.
 */
public class BookInfoBean implements Serializable {

    private String background_image;
    private String summary;
    private String activity_icon;
    /**
     * The final-payment window bounds are int while offline_time is long, so arithmetic mixing
     * them widens to long. The class does not check that start precedes end.
     */
    private int final_payment_end_time;
    private int final_payment_start_time;
    /**
     * This is a boxed Boolean, unlike the primitive fields, so it stays null until set. Unboxing
     * that null, for example in if (bean.getNeed_final_payment()), throws NullPointerException.
     */
    private Boolean need_final_payment;
    /**
     * All fee fields are int and read 0 when never set.
     */
    private int total_fee;
    private int final_fee;
    private int discount_fee;
    private int down_payment_fee;
    private long offline_time;

    public long getOffline_time() {
        return offline_time;
    }

    public void setOffline_time(long offline_time) {
        this.offline_time = offline_time;
    }

    public int getDown_payment_fee() {
        return down_payment_fee;
    }

    public void setDown_payment_fee(int down_payment_fee) {
        this.down_payment_fee = down_payment_fee;
    }

    public int getDiscount_fee() {
        return discount_fee;
    }

    public void setDiscount_fee(int discount_fee) {
        this.discount_fee = discount_fee;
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

    public Boolean getNeed_final_payment() {
        return need_final_payment;
    }

    public void setNeed_final_payment(Boolean need_final_payment) {
        this.need_final_payment = need_final_payment;
    }

    public int getFinal_payment_start_time() {
        return final_payment_start_time;
    }

    public void setFinal_payment_start_time(int final_payment_start_time) {
        this.final_payment_start_time = final_payment_start_time;
    }

    public int getFinal_payment_end_time() {
        return final_payment_end_time;
    }

    public void setFinal_payment_end_time(int final_payment_end_time) {
        this.final_payment_end_time = final_payment_end_time;
    }

    public String getActivity_icon() {
        return activity_icon;
    }

    public void setActivity_icon(String activity_icon) {
        this.activity_icon = activity_icon;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getBackground_image() {
        return background_image;
    }

    public void setBackground_image(String background_image) {
        this.background_image = background_image;
    }
}
