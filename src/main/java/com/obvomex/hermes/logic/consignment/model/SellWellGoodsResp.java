/*
 * Serializable record for one hot-selling item: image and tip URLs, price, brand and goods names,
 * sold count, display order and update time. It has plain accessors and no validation.
 */
package com.obvomex.hermes.logic.consignment.model;

import java.io.Serializable;

/**
 * 爆款热销
 */
public class SellWellGoodsResp implements Serializable {
    private String img_url;
    private String tip_url;
    /**
     * An integer amount; its unit is not defined here.
     */
    private int price;
    private String brand_name;
    private String goods_name;
    private int sold_count;
    /**
     * Only stored. This class does no sorting, so any ordering by this value must be done by the
     * code that holds the list.
     */
    private int display_order;
    /**
     * Held as a long, wider than the other numeric fields. Nothing here interprets its unit.
     */
    private long update_time;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getTip_url() {
        return tip_url;
    }

    public void setTip_url(String tip_url) {
        this.tip_url = tip_url;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getSold_count() {
        return sold_count;
    }

    public void setSold_count(int sold_count) {
        this.sold_count = sold_count;
    }

    public int getDisplay_order() {
        return display_order;
    }

    public void setDisplay_order(int display_order) {
        this.display_order = display_order;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }
}
