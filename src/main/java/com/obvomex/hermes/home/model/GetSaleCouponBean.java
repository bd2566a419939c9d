/*
 * Serializable holder of brand and style ids, an expected sale or recycle price and a sale service
 * value, all ints.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;

public class GetSaleCouponBean implements Serializable {
    /**
     * The fields are public, so callers may read or write them directly as well as through the
     * accessors below; both paths touch the same value.
     */
    public int brand_id;
    public int sale_or_recycle_price;//预计回收价
    public int style_id;
    public int sale_service;

    public int getSale_or_recycle_price() {
        return sale_or_recycle_price;
    }

    public void setSale_or_recycle_price(int sale_or_recycle_price) {
        this.sale_or_recycle_price = sale_or_recycle_price;
    }

    public int getStyle_id() {
        return style_id;
    }

    public void setStyle_id(int style_id) {
        this.style_id = style_id;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public int getSale_service() {
        return sale_service;
    }

    public void setSale_service(int sale_service) {
        this.sale_service = sale_service;
    }
}
