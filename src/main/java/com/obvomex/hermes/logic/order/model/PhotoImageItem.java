/*
 * Serializable holder for one image: a worksheet id, a photo id and an image URL, each with a
 * plain getter and setter.
 */
package com.obvomex.hermes.logic.order.model;

import java.io.Serializable;

public class PhotoImageItem implements Serializable {


    /**
     * photo_id : 3
     * image_url : 图片URL
     */

    private int photo_worksheet_id;
    private int photo_id;
    private String image_url;

    /**
     * photo_worksheet_id is absent from the sample above; like the other int it reads 0 when never
     * set.
     */
    public int getPhoto_worksheet_id() {
        return photo_worksheet_id;
    }

    public void setPhoto_worksheet_id(int photo_worksheet_id) {
        this.photo_worksheet_id = photo_worksheet_id;
    }

    public int getPhoto_id() {
        return photo_id;
    }

    public void setPhoto_id(int photo_id) {
        this.photo_id = photo_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
