/*
 * Serializable, read-only block with a main title, a subtitle, one image url and the url it jumps
 * to; every field stays null until filled from outside.
 */
package com.obvomex.hermes.home.model.home;

import java.io.Serializable;

public class DailyNewGoodsConfBean implements Serializable {
    private String main_title;
    private String subtitle;
    private String image_url;
    private String jump_url;

    public String getMain_title() {
        return main_title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getJump_url() {
        return jump_url;
    }
}
