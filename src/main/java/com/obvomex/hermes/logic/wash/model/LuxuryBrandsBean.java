/*
 * One brand entry with an int id, two name forms and two image urls, all read-only through
 * getters.
 */
package com.obvomex.hermes.logic.wash.model;

import java.io.Serializable;

public class LuxuryBrandsBean implements Serializable {
    private int brand_id;
    private String brand_name;
    private String brand_chinese_name;
    private String image_url;
    /**
     * Kept apart from image_url so a square layout can use its own image; either may be null
     * independently.
     */
    private String square_image_url;

    public int getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_chinese_name() {
        return brand_chinese_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getSquare_image_url() {
        return square_image_url;
    }
}
