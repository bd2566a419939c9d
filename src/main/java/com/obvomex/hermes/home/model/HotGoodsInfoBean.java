/*
 * Hot goods entry: its name, brand, goods and tag image links, and an int price.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;

public class HotGoodsInfoBean implements Serializable {
    private String goods_name;
    private String brand_name;
    private String goods_image_url;
    private String tag_image_url;
    /**
     * Whole number; no unit is applied here.
     */
    private int price;

    public String getGoods_name() {
        return goods_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public String getTag_image_url() {
        return tag_image_url;
    }

    public int getPrice() {
        return price;
    }
}
