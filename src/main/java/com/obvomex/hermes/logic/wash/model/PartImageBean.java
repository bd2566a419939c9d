/*
 * Image of one part, with its id, name and url. Name and url have getters and setters, while the
 * id can only be set.
 */
package com.obvomex.hermes.logic.wash.model;

import java.io.Serializable;

public class PartImageBean implements Serializable {
    private int part_id;
    private String part_name;
    private String image_url;

    /**
     * No getter exists, so the id is read only when the whole object is passed on.
     */
    public void setPart_id(int part_id) {
        this.part_id = part_id;
    }

    public String getPart_name() {
        return part_name;
    }

    public void setPart_name(String part_name) {
        this.part_name = part_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
