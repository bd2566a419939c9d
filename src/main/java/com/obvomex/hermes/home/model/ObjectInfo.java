/*
 * Serializable value object for one item: ids and names for the brand, the primary category and
 * the category, plus the image, restore tip, source, valuation price, two valuation flags,
 * fineness and a jump link. Equality and hashing are defined over all sixteen fields, so two
 * instances count as the same only when every field matches. All fields are mutable through
 * setters. Changing any field while an instance sits in a HashSet or is a HashMap key changes its
 * hash and the entry can no longer be found, so update fields before inserting, or remove the
 * entry and add it again.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;
import java.util.Objects;

public class ObjectInfo implements Serializable {

    private int object_id;
    private int brand_id;
    private String brand_name;
    private int primary_category_id;
    private String primary_category_name;
    private int category_id;
    private String category_name;
    private String image_url;
    private String restore_tip;
    private int object_source;
    /**
     * Stored as int, so any fraction must already be scaled away by the source.
     */
    private int valuation_price;
    /**
     * Kept apart from is_valuating; the two flags are set on their own and nothing here ties one
     * to the other.
     */
    private boolean can_valuation;
    private boolean is_valuating;//		是否在估价流程中,前端可以根据此字段状态 上报对应的事件埋点
    private int fineness_id;
    private String fineness_name;

    private String url;//跳转链接

    public int getObject_id() {
        return object_id;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public int getPrimary_category_id() {
        return primary_category_id;
    }

    public void setPrimary_category_id(int primary_category_id) {
        this.primary_category_id = primary_category_id;
    }

    public String getPrimary_category_name() {
        return primary_category_name;
    }

    public void setPrimary_category_name(String primary_category_name) {
        this.primary_category_name = primary_category_name;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getRestore_tip() {
        return restore_tip;
    }

    public void setRestore_tip(String restore_tip) {
        this.restore_tip = restore_tip;
    }

    public int getObject_source() {
        return object_source;
    }

    public void setObject_source(int object_source) {
        this.object_source = object_source;
    }

    public int getValuation_price() {
        return valuation_price;
    }

    public void setValuation_price(int valuation_price) {
        this.valuation_price = valuation_price;
    }

    public boolean isCan_valuation() {
        return can_valuation;
    }

    public void setCan_valuation(boolean can_valuation) {
        this.can_valuation = can_valuation;
    }

    public boolean isIs_valuating() {
        return is_valuating;
    }

    public void setIs_valuating(boolean is_valuating) {
        this.is_valuating = is_valuating;
    }

    public int getFineness_id() {
        return fineness_id;
    }

    public void setFineness_id(int fineness_id) {
        this.fineness_id = fineness_id;
    }

    public String getFineness_name() {
        return fineness_name;
    }

    public void setFineness_name(String fineness_name) {
        this.fineness_name = fineness_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Compares through the getters, so a subclass that overrides a getter changes what equality
     * means.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check lets a subclass instance equal a plain ObjectInfo with the same
        // fields, and it returns false for null.
        if (!(o instanceof ObjectInfo)) return false;
        ObjectInfo that = (ObjectInfo) o;
        // The nine primitive fields are compared with != and the seven strings with
        // Objects.equals, where two nulls match and null against a value does not. For example,
        // two fresh instances with every int 0, every boolean false and every string null are
        // equal. The whole chain is negated, so any single difference makes the result false.
        return !(getObject_id() != that.getObject_id() ||
                getBrand_id() != that.getBrand_id() ||
                getPrimary_category_id() != that.getPrimary_category_id() ||
                getCategory_id() != that.getCategory_id() ||
                getObject_source() != that.getObject_source() ||
                getValuation_price() != that.getValuation_price() ||
                isCan_valuation() != that.isCan_valuation() ||
                isIs_valuating() != that.isIs_valuating() ||
                getFineness_id() != that.getFineness_id() ||
                !Objects.equals(getBrand_name(), that.getBrand_name()) ||
                !Objects.equals(getPrimary_category_name(), that.getPrimary_category_name()) ||
                !Objects.equals(getCategory_name(), that.getCategory_name()) ||
                !Objects.equals(getImage_url(), that.getImage_url()) ||
                !Objects.equals(getRestore_tip(), that.getRestore_tip()) ||
                !Objects.equals(getFineness_name(), that.getFineness_name()) ||
                !Objects.equals(getUrl(), that.getUrl()));
    }

    /**
     * Hashes the same sixteen fields that equals compares, so equal objects always give equal
     * hashes.
     */
    @Override
    public int hashCode() {
        // Objects.hash boxes every argument into a new array on each call, and it treats a null
        // string as 0.
        return Objects.hash(getObject_id(), getBrand_id(), getBrand_name(), getPrimary_category_id(),getPrimary_category_name(), getCategory_id(), getCategory_name(), getImage_url(),
                getRestore_tip(), getObject_source(), getValuation_price(), isCan_valuation(), isIs_valuating(),getFineness_id(), getFineness_name(), getUrl());
    }
}
