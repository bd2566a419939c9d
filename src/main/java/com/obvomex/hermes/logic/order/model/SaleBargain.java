/*
 * Serializable holder for a bargain offer: an id, a price, an expiry time, a summary text and a
 * receive fee, with plain accessors.
 */
package com.obvomex.hermes.logic.order.model;

import java.io.Serializable;

public class SaleBargain implements Serializable {

    /**
     * bargain_id : 1
     * price : 4969
     * expire_time : expire_time
     * summary : 被人帮自己砍价一刀
     */

    private int bargain_id;
    /**
     * price is a double while receive_fee is an int; they are kept in different numeric types and
     * nothing here converts between them.
     */
    private double price;
    private long expire_time;
    private String summary;
    /**
     * receive_fee is missing from the sample in the doc comment above; it is 0 when never set.
     */
    private int receive_fee;

    public int getBargain_id() {
        return bargain_id;
    }

    public void setBargain_id(int bargain_id) {
        this.bargain_id = bargain_id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getReceive_fee() {
        return receive_fee;
    }

    public void setReceive_fee(int receive_fee) {
        this.receive_fee = receive_fee;
    }
}
