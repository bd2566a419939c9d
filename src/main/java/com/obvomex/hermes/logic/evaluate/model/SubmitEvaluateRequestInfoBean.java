/*
 * Collects the fields of one submission: int category, brand and style ids, measurements
 * (bag_base_len, scarf_size, dial_diameter, purchase_year), a list of ValuationOrderImage entries,
 * a remark and an order id. It only stores values through getters and setters. Nothing checks
 * ranges or fills defaults, so unset ints read as 0 and unset references as null. It shares most
 * fields with ValutionSaleRequestBean, but it does not implement Serializable and has no
 * expected_price or qr_channel.
 */
package com.obvomex.hermes.logic.evaluate.model;

import java.util.List;

public class SubmitEvaluateRequestInfoBean {
    public String getScarf_size() {
        return scarf_size;
    }

    public void setScarf_size(String scarf_size) {
        this.scarf_size = scarf_size;
    }

    public int getBag_base_len() {
        return bag_base_len;
    }

    public void setBag_base_len(int bag_base_len) {
        this.bag_base_len = bag_base_len;
    }

    private int bag_base_len;
    /**
     * scarf_size is a String while the other measurements are ints, so callers pass it as text.
     */
    private String scarf_size;
    private int dial_diameter;

    public int getDial_diameter() {
        return dial_diameter;
    }

    public void setDial_diameter(int dial_diameter) {
        this.dial_diameter = dial_diameter;
    }

    public int getPurchase_year() {
        return purchase_year;
    }

    public void setPurchase_year(int purchase_year) {
        this.purchase_year = purchase_year;
    }

    private int purchase_year;

    public int getPrimary_category_id() {
        return primary_category_id;
    }

    public void setPrimary_category_id(int primary_category_id) {
        this.primary_category_id = primary_category_id;
    }

    private int primary_category_id;
    private int brand_id;

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public int getStyle_id() {
        return style_id;
    }

    public void setStyle_id(int style_id) {
        this.style_id = style_id;
    }

    private int style_id;
    /**
     * The getter returns this same list reference, so a caller that appends images after setImages
     * changes the bean.
     */
    private List<ValuationOrderImage> images;
    private String remark;
    private String order_id;

    public List<ValuationOrderImage> getImages() {
        return images;
    }

    public void setImages(List<ValuationOrderImage> images) {
        this.images = images;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
