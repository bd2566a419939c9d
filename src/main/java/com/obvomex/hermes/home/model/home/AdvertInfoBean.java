/*
 * Serializable, read-only record of one advert: an int id, the image to show, the url it jumps to,
 * and an int position.
 */
package com.obvomex.hermes.home.model.home;

import java.io.Serializable;

public class AdvertInfoBean implements Serializable {
    private int advert_id;
    private String image_url;
    private String jump_url;
    /**
     * position is a plain int with no range check here, and stays zero when unset.
     */
    private int position;

    public int getAdvert_id() {
        return advert_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getJump_url() {
        return jump_url;
    }

    public int getPosition() {
        return position;
    }
}
