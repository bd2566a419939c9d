/*
 * Carries one order's details: an order id, an int model_id, a name, brand names, an image URL, an
 * ArrayList of ValuationImagePart entries and five boolean flags (need_expected_price,
 * has_sale_coupon, need_upload_info, need_dial_diameter, need_purchase_year).
 * ValutionSaleRequestBean has matching inputs for several flags (expected_price, dial_diameter,
 * purchase_year), but this class enforces no link and only stores values. Booleans default to
 * false and references to null. Serialization succeeds only if the parts list is null or holds
 * serializable elements.
 */
package com.obvomex.hermes.logic.evaluate.model;

import com.obvomex.hermes.logic.consignment.model.ValuationImagePart;

import java.io.Serializable;
import java.util.ArrayList;

public class ValutionSaleInfo implements Serializable {

    public boolean isNeed_expected_price() {
        return need_expected_price;
    }

    public void setNeed_expected_price(boolean need_expected_price) {
        this.need_expected_price = need_expected_price;
    }
    /**
     * Defaults to false, which reads the same as an explicit false.
     */
    private boolean  need_expected_price;

    public boolean isHas_sale_coupon() {
        return has_sale_coupon;
    }

    public void setHas_sale_coupon(boolean has_sale_coupon) {
        this.has_sale_coupon = has_sale_coupon;
    }

    private boolean has_sale_coupon;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    private String order_id;

    public boolean isNeed_upload_info() {
        return need_upload_info;
    }

    public void setNeed_upload_info(boolean need_upload_info) {
        this.need_upload_info = need_upload_info;
    }

    private boolean need_upload_info;

    public int getModel_id() {
        return model_id;
    }

    public void setModel_id(int model_id) {
        this.model_id = model_id;
    }

    /**
     * model_id is an int here but the String modelID in AutoValuationSuccessBean, so copying
     * between them needs a conversion.
     */
    private int model_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    private String brand_name;

    public String getBrand_chinese_name() {
        return brand_chinese_name;
    }

    public void setBrand_chinese_name(String brand_chinese_name) {
        this.brand_chinese_name = brand_chinese_name;
    }

    private String brand_chinese_name;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    private String image_url;

    /**
     * Returns the stored ArrayList, not a copy, and returns null until setParts is called.
     */
    public ArrayList<ValuationImagePart> getParts() {
        return parts;
    }

    public void setParts(ArrayList<ValuationImagePart> parts) {
        this.parts = parts;
    }

    private ArrayList<ValuationImagePart> parts;

    public boolean isNeed_dial_diameter() {
        return need_dial_diameter;
    }

    public void setNeed_dial_diameter(boolean need_dial_diameter) {
        this.need_dial_diameter = need_dial_diameter;
    }

    public boolean isNeed_purchase_year() {
        return need_purchase_year;
    }

    public void setNeed_purchase_year(boolean need_purchase_year) {
        this.need_purchase_year = need_purchase_year;
    }

    private boolean need_dial_diameter;
    private boolean need_purchase_year;
}
