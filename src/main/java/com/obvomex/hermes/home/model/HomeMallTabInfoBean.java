/*
 * Plain serializable data holder for the mall tab: an event id, one jump link, a list of module
 * cards and a list of hot goods. Its getters and setters hand the list references straight through
 * without copying, so a caller that changes a returned list changes this bean's state, and an
 * unset list stays null.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;
import java.util.List;

public class HomeMallTabInfoBean implements Serializable {
    private String event_id;//(string, optional): 大促活动事件 id ,

    private String more_hot_goods_jump_url;//(string, optional): 更多新品跳转链接 ,

    private List<MallTableModuleBean> modules;// (Array[商城首页模块卡片信息结构], optional): 商城首页模块卡片列表 ,

    private List<HotGoodsInfoBean> hot_goods_infos;//(Array[商品信息结构], optional): 新品推荐商品列表

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getMore_hot_goods_jump_url() {
        return more_hot_goods_jump_url;
    }

    public void setMore_hot_goods_jump_url(String more_hot_goods_jump_url) {
        this.more_hot_goods_jump_url = more_hot_goods_jump_url;
    }

    public List<MallTableModuleBean> getModules() {
        return modules;
    }

    public void setModules(List<MallTableModuleBean> modules) {
        this.modules = modules;
    }

    public List<HotGoodsInfoBean> getHot_goods_infos() {
        return hot_goods_infos;
    }

    public void setHot_goods_infos(List<HotGoodsInfoBean> hot_goods_infos) {
        this.hot_goods_infos = hot_goods_infos;
    }
}
