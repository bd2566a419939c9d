/*
 * Serializable, fully mutable record of a photo and three names (brandName, chinessName and
 * categoryName), each with a getter and setter and null until set.
 */
package com.obvomex.hermes.logic.evaluate.model;

import java.io.Serializable;

public class ExpressShopInfo implements Serializable {
    private String photo;
    private String brandName;
    /**
     * Uses camelCase names, unlike the underscore names of the other beans, so any mapping keyed
     * on field names must use these exact spellings.
     */
    private String chinessName;
    private String categoryName;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getChinessName() {
        return chinessName;
    }

    public void setChinessName(String chinessName) {
        this.chinessName = chinessName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
