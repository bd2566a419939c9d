/*
 * Serializable holder for a sale quote: recycle and sale prices with their color strings, a
 * previous recycle price, a suggested sale price with summary text, a service fee, an expiry time,
 * two requote flags and a failure flag with reason. All members are plain accessors, so the flags,
 * prices and failure fields are stored side by side and nothing here derives one from another.
 * Prices and fees are ints and the expiry time is a long.
 */
package com.obvomex.hermes.logic.order.model;

import java.io.Serializable;

public class SaleQuoteInfo implements Serializable{

    /**
     * sale_receive_fee: 服务费
     * old_recycle_price : 1234
     * expire_time : 1234567
     * is_requoted_recycle : false
     * is_requoting_recycle : false
     * recycle_price : 2000
     * recycle_price_color : #00ff00
     * sale_price : 3000
     * sale_price_color : #00ff00
     * failed : false
     * fail_reason : 报价失败
     * suggested_sale_price : 7500
     * price_suggestion_summary : 在全国排名中
     */

    private int sale_receive_fee;
    /**
     * Held alongside recycle_price with no link between them; each setter changes only its own
     * field.
     */
    private int old_recycle_price;
    private long expire_time;
    /**
     * Getters follow the isX pattern on the full field name, giving isIs_requoted_recycle and
     * isIs_requoting_recycle; renaming a field means renaming these too.
     */
    private boolean is_requoted_recycle;
    private boolean is_requoting_recycle;
    private int recycle_price;
    /**
     * Color strings are kept as given, such as the sample's #00ff00; no parsing happens here.
     */
    private String recycle_price_color;
    private int sale_price;
    private String sale_price_color;
    /**
     * failed defaults to false and fail_reason to null; setting one does not change the other.
     */
    private boolean failed;
    private String fail_reason;
    /**
     * An int, unlike the text in price_suggestion_summary, and the two are set separately.
     */
    private int suggested_sale_price;
    private String price_suggestion_summary;

    public int getSale_receive_fee() {
        return sale_receive_fee;
    }

    public void setSale_receive_fee(int sale_receive_fee) {
        this.sale_receive_fee = sale_receive_fee;
    }

    public int getOld_recycle_price() {
        return old_recycle_price;
    }

    public void setOld_recycle_price(int old_recycle_price) {
        this.old_recycle_price = old_recycle_price;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public boolean isIs_requoted_recycle() {
        return is_requoted_recycle;
    }

    public void setIs_requoted_recycle(boolean is_requoted_recycle) {
        this.is_requoted_recycle = is_requoted_recycle;
    }

    public boolean isIs_requoting_recycle() {
        return is_requoting_recycle;
    }

    public void setIs_requoting_recycle(boolean is_requoting_recycle) {
        this.is_requoting_recycle = is_requoting_recycle;
    }

    public int getRecycle_price() {
        return recycle_price;
    }

    public void setRecycle_price(int recycle_price) {
        this.recycle_price = recycle_price;
    }

    public String getRecycle_price_color() {
        return recycle_price_color;
    }

    public void setRecycle_price_color(String recycle_price_color) {
        this.recycle_price_color = recycle_price_color;
    }

    public int getSale_price() {
        return sale_price;
    }

    public void setSale_price(int sale_price) {
        this.sale_price = sale_price;
    }

    public String getSale_price_color() {
        return sale_price_color;
    }

    public void setSale_price_color(String sale_price_color) {
        this.sale_price_color = sale_price_color;
    }

    public boolean isFailed() {
        return failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public String getFail_reason() {
        return fail_reason;
    }

    public void setFail_reason(String fail_reason) {
        this.fail_reason = fail_reason;
    }

    public int getSuggested_sale_price() {
        return suggested_sale_price;
    }

    public void setSuggested_sale_price(int suggested_sale_price) {
        this.suggested_sale_price = suggested_sale_price;
    }

    public String getPrice_suggestion_summary() {
        return price_suggestion_summary;
    }

    public void setPrice_suggestion_summary(String price_suggestion_summary) {
        this.price_suggestion_summary = price_suggestion_summary;
    }
}
