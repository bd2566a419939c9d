/*
 * Carries one goods entry's data as plain fields, each paired with a getter and setter that read
 * or write the field directly, with no validation or conversion.
 */
package com.obvomex.hermes.logic.newwelfare.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field changes it and stops older serialized instances from loading.
 */
public class ExclusiveWelfareGoodsInfoBean implements Serializable {

    /**
     * Int fields read 0 and String fields read null until their setters are called, so 0 and null
     * are also what a caller sees for any value never supplied.
     */
    private int goods_id;
    private String goods_name;
    /**
     * retail_price and new_user_price are independent ints; nothing here compares them or keeps
     * one below the other.
     */
    private int retail_price;
    private String goods_image_url;
    private String goods_detail_url;
    private String brand_name;
    private int new_user_price;
    private int goods_spec_id;
    private int finesses_id;
    private String finesses_name;
    private String finesses_image;

    /**
     * Getter and setter names repeat the field names with their underscores, for example
     * getGoods_id for goods_id, so code that relies on bean-style naming sees properties spelled
     * the same way as the fields.
     */
    public String getFinesses_image() {
        return finesses_image;
    }
    public void setFinesses_image(String finesses_image) {
        this.finesses_image = finesses_image;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getRetail_price() {
        return retail_price;
    }

    public void setRetail_price(int retail_price) {
        this.retail_price = retail_price;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public void setGoods_image_url(String goods_image_url) {
        this.goods_image_url = goods_image_url;
    }

    public String getGoods_detail_url() {
        return goods_detail_url;
    }

    public void setGoods_detail_url(String goods_detail_url) {
        this.goods_detail_url = goods_detail_url;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public int getGoods_spec_id() {
        return goods_spec_id;
    }

    public void setGoods_spec_id(int goods_spec_id) {
        this.goods_spec_id = goods_spec_id;
    }

    public int getNew_user_price() {
        return new_user_price;
    }

    public void setNew_user_price(int new_user_price) {
        this.new_user_price = new_user_price;
    }

    public int getFinesses_id() {
        return finesses_id;
    }

    public void setFinesses_id(int finesses_id) {
        this.finesses_id = finesses_id;
    }

    public String getFinesses_name() {
        return finesses_name;
    }

    public void setFinesses_name(String finesses_name) {
        this.finesses_name = finesses_name;
    }
}
