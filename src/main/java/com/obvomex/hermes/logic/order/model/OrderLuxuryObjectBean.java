/*
 * Serializable item model: brand and category as id plus name, color, texture, a single image url,
 * a list of ValuationOrderImage, and two nested objects, ValuationPrimaryCategory and
 * ValuationSaleBrand. The flat fields have setters, while the image list and the two nested
 * objects are read-only.
 */
package com.obvomex.hermes.logic.order.model;

import com.obvomex.hermes.logic.base.bean.ValuationSaleBrand;
import com.obvomex.hermes.logic.evaluate.model.ValuationOrderImage;
import com.obvomex.hermes.logic.evaluate.model.ValuationPrimaryCategory;
import java.io.Serializable;
import java.util.List;

public class OrderLuxuryObjectBean implements Serializable {
    /**
     * brand_id and brand_name are set separately with nothing linking them, and neither is synced
     * with valuation_sale_brand, so changing one leaves the others as they were.
     */
    private int brand_id;
    private String brand_name;
    /**
     * The same holds for category_id and category_name versus valuation_primary_category.
     */
    private int category_id;
    private String category_name;
    private String color;
    private String texture;
    /**
     * image_url holds one url and image_urls holds a list; neither is derived from the other here.
     */
    private String image_url;
    private List<ValuationOrderImage> image_urls;
    private ValuationPrimaryCategory valuation_primary_category;
    private ValuationSaleBrand valuation_sale_brand;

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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTexture() {
        return texture;
    }

    public void setTexture(String texture) {
        this.texture = texture;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public List<ValuationOrderImage> getImage_urls() {
        return image_urls;
    }

    public ValuationPrimaryCategory getValuation_primary_category() {
        return valuation_primary_category;
    }

    public ValuationSaleBrand getValuation_sale_brand() {
        return valuation_sale_brand;
    }
}
