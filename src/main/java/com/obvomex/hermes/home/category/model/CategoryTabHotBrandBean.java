/*
 * Serializable pair of an int brand id and an image URL string, each with a getter and setter. The
 * id reads 0 until set.
 */
package com.obvomex.hermes.home.category.model;

import java.io.Serializable;

public class CategoryTabHotBrandBean implements Serializable {
    private int brand_id;
    private String image_url;

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
