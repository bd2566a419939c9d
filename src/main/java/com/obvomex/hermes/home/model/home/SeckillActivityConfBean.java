/*
 * Serializable config for a seckill module: a jump URL, a main title, a subtitle, a list of goods
 * and an integer goods show type. Its accessors store and return the values unchanged, and the
 * goods list is held by reference, not copied.
 */
package com.obvomex.hermes.home.model.home;

import com.obvomex.hermes.home.model.HomeGoodsInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * desc 秒杀活动
 */

public class SeckillActivityConfBean implements Serializable {


    /**
     * main_title : 限时秒杀
     * subtitle : 低至0元即可拥有
     * goods_show_type : 1：品牌+品类  2：品牌+名称 3：品牌
     */

    private String jump_url;
    private String main_title;
    private String subtitle;
    /**
     * Null if it is never set; an empty list and a missing list are kept apart here.
     */
    private List<HomeGoodsInfoBean> goods_list;
    /**
     * Codes 1 to 3 line up with the values in GoodsShowType. If it is unset, it reads as 0, which
     * matches none of those constants.
     */
    private int goods_show_type;

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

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

    public List<HomeGoodsInfoBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<HomeGoodsInfoBean> goods_list) {
        this.goods_list = goods_list;
    }

    public int getGoods_show_type() {
        return goods_show_type;
    }

    public void setGoods_show_type(int goods_show_type) {
        this.goods_show_type = goods_show_type;
    }
}
