/*
 * Serializable record for one module entry: an image URL, an app jump URL and an H5 jump URL, an
 * id, a goods type code, a summary, a display position and a weight. Getters and setters store and
 * return values unchanged, with no validation. When unset, the int fields read as 0 and the string
 * fields as null.
 */
package com.obvomex.hermes.home.model.home;

import java.io.Serializable;

public class ModuleInfoConfBean implements Serializable {
    private String image_url;
    private String jump_url;
    private String jump_h5_url;
    /**
     * Plain int id; no uniqueness is enforced here.
     */
    private int module_info_id;
    private int module_goods_type;//商品类型
    private String summary;
    private int display_position;//展示位置
    /**
     * No range check is made, so negative or zero weights are kept as given.
     */
    private int weight;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getJump_h5_url() {
        return jump_h5_url;
    }

    public void setJump_h5_url(String jump_h5_url) {
        this.jump_h5_url = jump_h5_url;
    }

    public int getModule_info_id() {
        return module_info_id;
    }

    public void setModule_info_id(int module_info_id) {
        this.module_info_id = module_info_id;
    }

    public int getModule_goods_type() {
        return module_goods_type;
    }

    public void setModule_goods_type(int module_goods_type) {
        this.module_goods_type = module_goods_type;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getDisplay_position() {
        return display_position;
    }

    public void setDisplay_position(int display_position) {
        this.display_position = display_position;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
