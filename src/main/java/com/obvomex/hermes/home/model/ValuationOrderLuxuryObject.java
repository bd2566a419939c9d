/*
 * Holds what is known about one luxury item sent for valuation: brand, style, model, condition and
 * primary category as id and name pairs, plus size details, purchase year, dial diameter,
 * accessories, photos and image parts. It only stores values through getters and setters; no field
 * is checked or derived from another. Numeric fields default to 0, and every list and string
 * defaults to null until set. Fields without private access can also be written directly by other
 * classes in this package.
 */
package com.obvomex.hermes.home.model;

import com.obvomex.hermes.logic.consignment.model.ValuationImagePart;
import com.obvomex.hermes.logic.evaluate.model.ValuationOrderImage;

import java.io.Serializable;
import java.util.ArrayList;

public class ValuationOrderLuxuryObject implements Serializable {

    /**
     * Each id and its name are set separately, so nothing keeps a name in step with its id.
     */
    String brand_name;
    int brand_id;

    String style_name;
    int style_id;

    String model_name;
    int model_id;

    /**
     * Condition id and name are spelled finess in every field and accessor here, so field or bean
     * mappings use that spelling.
     */
    int finess_id;
    String finess_name;

    int primary_category_id;
    String primary_category_name;

    /**
     * Kept separate from brand_name; neither is filled from the other.
     */
    String brand_chinese_name;
    private int bag_base_len;  //箱包底部长度

    private int style_list_layout; //区别经典款与新品

    public String getCategory_image_url() {
        return category_image_url;
    }

    public void setCategory_image_url(String category_image_url) {
        this.category_image_url = category_image_url;
    }

    private String category_image_url; //图片链接





    /**
     * A string, unlike the int bag_base_len and dial_diameter, so any unit or format stays inside
     * the text.
     */
    private String scarf_size;
    public int getStyle_list_layout() {
        return style_list_layout;
    }

    public void setStyle_list_layout(int style_list_layout) {
        this.style_list_layout = style_list_layout;
    }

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
    /**
     * These flags are stored apart from dial_diameter and purchase_year; setting a flag to false
     * does not clear the matching value.
     */
    private boolean need_dial_diameter; //是否需要表盘视图
    private boolean need_purchase_year; //是否需要购买年份视图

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


    /**
     * Defaults to 0, so an unset year reads as 0 rather than as absent.
     */
    int purchase_year;

    int dial_diameter;

    public int getPurchase_year() {
        return purchase_year;
    }

    public void setPurchase_year(int purchase_year) {
        this.purchase_year = purchase_year;
    }

    public int getDial_diameter() {
        return dial_diameter;
    }

    public void setDial_diameter(int dial_diameter) {
        this.dial_diameter = dial_diameter;
    }

    public String getPrimary_category_name() {
        return primary_category_name;
    }

    public void setPrimary_category_name(String primary_category_name) {
        this.primary_category_name = primary_category_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getStyle_name() {
        return style_name;
    }

    public void setStyle_name(String style_name) {
        this.style_name = style_name;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public int getPrimary_category_id() {
        return primary_category_id;
    }

    public void setPrimary_category_id(int primary_category_id) {
        this.primary_category_id = primary_category_id;
    }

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

    public int getModel_id() {
        return model_id;
    }

    public void setModel_id(int model_id) {
        this.model_id = model_id;
    }

    /**
     * Holds ValuationOrderImage objects, not url strings, and is null until set.
     */
    ArrayList<ValuationOrderImage> image_urls;

    /**
     * Returns the stored list itself, so changes made by the caller alter this object.
     */
    public ArrayList<ValuationOrderImage> getImage_urls() {
        return image_urls;
    }

    public void setImage_urls(ArrayList<ValuationOrderImage> image_urls) {
        this.image_urls = image_urls;
    }

    public int getFiness_id() {
        return finess_id;
    }

    public void setFiness_id(int finess_id) {
        this.finess_id = finess_id;
    }

    public String getFiness_name() {
        return finess_name;
    }

    public void setFiness_name(String finess_name) {
        this.finess_name = finess_name;
    }

    /**
     * Accessory names as strings; null until set, so callers must check for null before iterating.
     */
    ArrayList<String> accessories; //手表增配饰品

    public ArrayList<String> getAccessories() {
        return accessories;
    }

    public void setAccessories(ArrayList<String> accessories) {
        this.accessories = accessories;
    }


    public String getBrand_chinese_name() {
        return brand_chinese_name;
    }

    public void setBrand_chinese_name(String brand_chinese_name) {
        this.brand_chinese_name = brand_chinese_name;
    }
    /**
     * A second image list, of ValuationImagePart, held independently of image_urls.
     */
    ArrayList<ValuationImagePart>  image_parts;

    public ArrayList<ValuationImagePart> getImage_parts() {
        return image_parts;
    }

    public void setImage_parts(ArrayList<ValuationImagePart> image_parts) {
        this.image_parts = image_parts;
    }
}
