/*
 * Serializable brand record whose id, name and chinese_name can be rewritten through setters,
 * while the image url and the list of ValuationModel entries are read-only.
 */
package com.obvomex.hermes.logic.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A brand offered for valuation or sale; valuation_models are its auto-valuation models.
 */
public class ValuationSaleBrand implements Serializable {
    private String brand_id;
    private String name;
    private String chinese_name;
    private String image_url;
    /**
     * Null until filled; the getter returns this list itself, so a caller that edits it changes
     * the brand.
     */
    private List<ValuationModel> valuation_models;

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChinese_name() {
        return chinese_name;
    }

    public void setChinese_name(String chinese_name) {
        this.chinese_name = chinese_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public List<ValuationModel> getValuation_models() {
        return valuation_models;
    }
}
