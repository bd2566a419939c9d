/*
 * Stores one set of result data: brand, category, style and model ids and names as Strings, an
 * order id, int price figures, boolean flags for extra details, and a list of ValuationImagePart
 * entries. Each field is private and is read or written only through its getter and setter, with
 * no checks or derived values. Because the class implements Serializable, Java serialization can
 * write it, but it throws if a non-null imageParts element is of a type that is not serializable.
 */
package com.obvomex.hermes.logic.evaluate.model;

import com.obvomex.hermes.logic.consignment.model.ValuationImagePart;

import java.io.Serializable;
import java.util.ArrayList;

public class AutoValuationSuccessBean implements Serializable {
    /**
     * Ids are kept as Strings here, unlike the int model_id in AutoValuationSubmitBean, so moving
     * a value between the two classes needs a conversion such as Integer.parseInt, which throws
     * NumberFormatException on non-numeric text.
     */
    private String brandID;
    private String chinesName;
    private String categoryName;
    private String primaryCategoryID;
    private String imageUrl;
    private String brandName;
    private String styleName;
    private String modelID;

    /**
     * The max_price accessors come before its field declaration. Java accepts members in any
     * order, so the placement has no effect.
     */
    public int getMax_price() {
        return max_price;
    }

    public void setMax_price(int max_price) {
        this.max_price = max_price;
    }

    private String order_id;
    /**
     * price, price_delta and max_price are independent ints. Nothing here keeps any relation
     * between them, and each reads as 0 until set.
     */
    private int price;
    private int price_delta;
    /**
     * The boolean flags read as false until set, so an unset flag looks the same as an explicit
     * false.
     */
    private boolean has_sale_coupon;
    private boolean need_dial_diameter;

    private boolean need_purchase_year;

    /**
     * Returns the stored list itself, not a copy, and returns null if setImageParts was never
     * called.
     */
    public ArrayList<ValuationImagePart> getImageParts() {
        return imageParts;
    }

    public void setImageParts(ArrayList<ValuationImagePart> imageParts) {
        this.imageParts = imageParts;
    }

    private ArrayList<ValuationImagePart> imageParts;
    private int max_price;

    public boolean isHas_sale_coupon() {
        return has_sale_coupon;
    }

    public void setHas_sale_coupon(boolean has_sale_coupon) {
        this.has_sale_coupon = has_sale_coupon;
    }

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

    public String getBrandID() {
        return brandID;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public String getChinesName() {
        return chinesName;
    }

    public void setChinesName(String chinesName) {
        this.chinesName = chinesName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getPrimaryCategoryID() {
        return primaryCategoryID;
    }

    public void setPrimaryCategoryID(String primaryCategoryID) {
        this.primaryCategoryID = primaryCategoryID;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getModelID() {
        return modelID;
    }

    public void setModelID(String modelID) {
        this.modelID = modelID;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice_delta() {
        return price_delta;
    }

    public void setPrice_delta(int price_delta) {
        this.price_delta = price_delta;
    }
}
