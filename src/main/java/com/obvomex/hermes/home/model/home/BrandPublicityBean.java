/*
 * Serializable, read-only pair of an image url and the url it jumps to.
 */
package com.obvomex.hermes.home.model.home;

import java.io.Serializable;

public class BrandPublicityBean implements Serializable {
    private String image_url;
    private String jump_url;

    public String getImage_url() {
        return image_url;
    }

    public String getJump_url() {
        return jump_url;
    }
}
