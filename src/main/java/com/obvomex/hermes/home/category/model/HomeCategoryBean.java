/*
 * Serializable record of one category entry: an int id, a display name and an image URL, each with
 * a getter and setter. HomeTabCategoryGroupBean keeps lists of these entries under a group name.
 */
package com.obvomex.hermes.home.category.model;

import java.io.Serializable;

public class HomeCategoryBean implements Serializable {
    /**
     * A primitive int, so an entry whose id was never set reads as 0 rather than null.
     */
    private int category_config_id;
    private String category_config_name;
    private String category_config_image_url;

    public int getCategory_config_id() {
        return category_config_id;
    }

    public void setCategory_config_id(int category_config_id) {
        this.category_config_id = category_config_id;
    }

    public String getCategory_config_name() {
        return category_config_name;
    }

    public void setCategory_config_name(String category_config_name) {
        this.category_config_name = category_config_name;
    }

    public String getCategory_config_image_url() {
        return category_config_image_url;
    }

    public void setCategory_config_image_url(String category_config_image_url) {
        this.category_config_image_url = category_config_image_url;
    }
}
