/*
 * Serializable container for the home page data: brand publicity, shopping bag info, navigation
 * tabs, banners, the module configuration list, exclusive welfare data and search recommendations.
 * Each field is read and written only through its paired getter and setter. These store and return
 * the reference exactly as given, so a caller that changes a returned list changes the list held
 * here. Any field that is never set stays null, so readers have to handle a missing section.
 */
package com.obvomex.hermes.home.model.home;

import com.obvomex.hermes.home.model.ExclusiveWelfareBean;
import com.obvomex.hermes.home.model.HomeBannerBean;
import com.obvomex.hermes.home.model.MallTabInfoBean;
import com.obvomex.hermes.home.model.ShoppingBagInfo;
import com.obvomex.hermes.logic.search.model.MostSearchedBean;

import java.io.Serializable;
import java.util.List;

public class HomeModelBean implements Serializable {

    /**
     * 品牌公示数据
     */
    private BrandPublicityBean brand_publicity;
    /**
     * 购物袋信息
     */
    private ShoppingBagInfo shopping_bag_info;
    /**
     * 导航栏数据
     */
    private List<MallTabInfoBean> mall_tab_infos;
    /**
     * 主页banner
     */
    private List<HomeBannerBean> home_banners;

    /**
     * 首页模块配置列表
     */
    private List<ModuleConfRespBean> module_list;

    /**
     * 专属福利数据
     */
    private ExclusiveWelfareBean exclusive_welfare;

    /**
     * Search recommendation entries, typed with MostSearchedBean from the search package; null
     * until set.
     */
    private List<MostSearchedBean> search_recommend;

    public BrandPublicityBean getBrand_publicity() {
        return brand_publicity;
    }

    public void setBrand_publicity(BrandPublicityBean brand_publicity) {
        this.brand_publicity = brand_publicity;
    }

    public ShoppingBagInfo getShopping_bag_info() {
        return shopping_bag_info;
    }

    public void setShopping_bag_info(ShoppingBagInfo shopping_bag_info) {
        this.shopping_bag_info = shopping_bag_info;
    }

    public List<MallTabInfoBean> getMall_tab_infos() {
        return mall_tab_infos;
    }

    public void setMall_tab_infos(List<MallTabInfoBean> mall_tab_infos) {
        this.mall_tab_infos = mall_tab_infos;
    }

    public List<HomeBannerBean> getHome_banners() {
        return home_banners;
    }

    public void setHome_banners(List<HomeBannerBean> home_banners) {
        this.home_banners = home_banners;
    }

    /**
     * Each entry carries its own module_type plus a set of config fields, described in
     * ModuleConfRespBean.
     */
    public List<ModuleConfRespBean> getModule_list() {
        return module_list;
    }

    public void setModule_list(List<ModuleConfRespBean> module_list) {
        this.module_list = module_list;
    }

    public ExclusiveWelfareBean getExclusive_welfare() {
        return exclusive_welfare;
    }

    public void setExclusive_welfare(ExclusiveWelfareBean exclusive_welfare) {
        this.exclusive_welfare = exclusive_welfare;
    }

    public List<MostSearchedBean> getSearch_recommend() {
        return search_recommend;
    }

    public void setSearch_recommend(List<MostSearchedBean> search_recommend) {
        this.search_recommend = search_recommend;
    }

}
