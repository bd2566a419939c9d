/*
 * Describes one bookable service for a brand and category: ids, type, display texts, pricing,
 * tags, the workshops that can perform it, and optional nested restore, combo and cleaning product
 * details. Most fields mirror data set from outside, while isChecked is extra per-instance state
 * that only setChecked changes. The class computes nothing: price, origin_price, has_discount and
 * price_in_combo are stored independently, and each nested object or list stays null until its
 * setter is called.
 */
package com.obvomex.hermes.logic.wash.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceDetail implements Serializable {
    private String logistics_instruction;
    private int category_id;
    private int service_id;
    private int brand_id;
    private int service_type;
    private String title;
    private String tip;
    private String summary;
    private String service_introduction;
    /**
     * Plain int, so it is 0 when unset; nothing here checks that it matches a workshop_id in
     * service_workshops.
     */
    private int default_service_workshop_id;
    //当服务不是由不由工坊提供时，此字段为"普通售价"，否则为"折扣价"
    private int price;
    /**
     * Not derived from price and origin_price, so code deciding whether a discount applies reads
     * this flag as set, not a comparison of the two numbers.
     */
    private boolean has_discount;
    private int origin_price;
    /**
     * Kept apart from price; setting either one never changes the other.
     */
    private int price_in_combo;
    /**
     * restore_product, combo and cleaning_product are three separate optional references, each
     * null until set, and nothing here ties any of them to service_type.
     */
    private RestoreProduct restore_product;
    private ComboBean combo;
    private CleaningProductBean cleaning_product;
    /**
     * Declared as ArrayList, so the setter accepts only that type at compile time, unlike
     * service_tags, which takes any List.
     */
    private ArrayList<ServiceWorkshop> service_workshops;
    private List<String> service_tags;

    /**
     * Starts false and changes only through setChecked; the accessor pair isChecked/setChecked
     * follows the boolean property convention, so the property name is checked.
     */
    private boolean isChecked;

    public String getLogistics_instruction() {
        return logistics_instruction;
    }

    public void setLogistics_instruction(String logistics_instruction) {
        this.logistics_instruction = logistics_instruction;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public List<String> getService_tags() {
        return service_tags;
    }

    public void setService_tags(List<String> service_tags) {
        this.service_tags = service_tags;
    }

    public int getDefault_service_workshop_id() {
        return default_service_workshop_id;
    }

    public void setDefault_service_workshop_id(int default_service_workshop_id) {
        this.default_service_workshop_id = default_service_workshop_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getService_id() {
        return service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public int getService_type() {
        return service_type;
    }

    public void setService_type(int service_type) {
        this.service_type = service_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public boolean isHas_discount() {
        return has_discount;
    }

    public void setHas_discount(boolean has_discount) {
        this.has_discount = has_discount;
    }

    public int getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(int origin_price) {
        this.origin_price = origin_price;
    }

    public RestoreProduct getRestore_product() {
        return restore_product;
    }

    public void setRestore_product(RestoreProduct restore_product) {
        this.restore_product = restore_product;
    }

    public ComboBean getCombo() {
        return combo;
    }

    public void setCombo(ComboBean combo) {
        this.combo = combo;
    }

    public String getService_introduction() {
        return service_introduction;
    }

    public void setService_introduction(String service_introduction) {
        this.service_introduction = service_introduction;
    }

    public int getPrice_in_combo() {
        return price_in_combo;
    }

    public void setPrice_in_combo(int price_in_combo) {
        this.price_in_combo = price_in_combo;
    }

    public ArrayList<ServiceWorkshop> getService_workshops() {
        return service_workshops;
    }

    public void setService_workshops(ArrayList<ServiceWorkshop> service_workshops) {
        this.service_workshops = service_workshops;
    }


    public CleaningProductBean getCleaning_product() {
        return cleaning_product;
    }

    public void setCleaning_product(CleaningProductBean cleaning_product) {
        this.cleaning_product = cleaning_product;
    }


}
