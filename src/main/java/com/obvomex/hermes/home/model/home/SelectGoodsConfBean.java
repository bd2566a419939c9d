/*
 * Serializable config for the selected goods module: a main title, a subtitle, an app jump URL, an
 * H5 jump URL and a list of goods. Each getter returns exactly what its setter stored, with no
 * checks or copies.
 */
package com.obvomex.hermes.home.model.home;

import com.obvomex.hermes.home.model.HomeGoodsInfoBean;

import java.io.Serializable;
import java.util.List;

public class SelectGoodsConfBean implements Serializable {

    /**
     * main_title : 精选好货 主标题
     * subtitle : 做最好的自己 副标题
     */

    private String main_title;
    private String subtitle;
    private String jump_url;
    /**
     * Held apart from jump_url; the class does not require either one to be set.
     */
    private String jump_h5_url;
    /**
     * Stored by reference, so any change made to the list after setting also shows through the
     * getter.
     */
    private List<HomeGoodsInfoBean> goods_list;

    public String getMain_title() {
        return main_title;
    }

    public void setMain_title(String main_title) {
        this.main_title = main_title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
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

    public List<HomeGoodsInfoBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<HomeGoodsInfoBean> goods_list) {
        this.goods_list = goods_list;
    }
}
