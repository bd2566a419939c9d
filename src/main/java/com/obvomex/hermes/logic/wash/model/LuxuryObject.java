/*
 * Pairs a brand id with a category id as plain ints, which read 0 until set; the fields are
 * package-private, so same-package code can reach them without the accessors.
 */
package com.obvomex.hermes.logic.wash.model;

import java.io.Serializable;

public class LuxuryObject implements Serializable{
    int brand_id;
    int category_id;

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public int getCategroy_id() {
        return category_id;
    }

    public void setCategroy_id(int category_id) {
        this.category_id = category_id;
    }

}
