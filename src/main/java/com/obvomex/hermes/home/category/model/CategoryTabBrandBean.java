/*
 * Brand entry of a category tab: a numeric id and a display name, both read-only.
 */
package com.obvomex.hermes.home.category.model;

import java.io.Serializable;

public class CategoryTabBrandBean implements Serializable {
    private int brand_id;
    private String brand_name;

    public int getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }
}
