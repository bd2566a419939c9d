/*
 * Collects the parts of a home page response into one serializable bean: banner and hot service
 * lists, brand publicity, mall tabs, shopping bag info, a notification, exclusive welfare, search
 * recommendations and a middle banner image string. Each part is independent and null until set,
 * and the getters return the stored reference as is, so lists handed out are the bean's own.
 * Serializing an instance writes every nested type, so each of them must be serializable.
 */
package com.obvomex.hermes.home.model;

import com.obvomex.hermes.home.model.HomeInfoNewRespBean.HomeNotificationBean;
import com.obvomex.hermes.home.model.home.BrandPublicityBean;
import com.obvomex.hermes.logic.search.model.MostSearchedBean;

import java.io.Serializable;
import java.util.List;

/*
首页列表
 */
public class HomeInfoBean implements Serializable {

    /**
     * Banners are kept in the order of the list that was set, since the getter returns that same
     * list.
     */
    private List<HomeBannerBean> home_banners;
    private BrandPublicityBean brand_publicity;//品牌宣传
    private List<MallTabInfoBean> mall_tab_infos;
    private ShoppingBagInfo shopping_bag_info;
    /**
     * The notification type is nested in HomeInfoNewRespBean and reused here, so changes to that
     * nested class also change this bean.
     */
    private HomeNotificationBean home_notification;
    private ExclusiveWelfareBean exclusive_welfare;//专享福利
    /**
     * search_recommend reuses MostSearchedBean from the search package, so a change to that class
     * alters what this bean holds and serializes.
     */
    private List<MostSearchedBean> search_recommend;//搜索推荐
    /**
     * middle_banner_image is a single string rather than a list, so it holds one image at most.
     */
    private String middle_banner_image; //活动图片
    private List<HotServiceBean> hot_services;

    public List<MostSearchedBean> getSearch_recommend() {
        return search_recommend;
    }

    public void setSearch_recommend(List<MostSearchedBean> search_recommend) {
        this.search_recommend = search_recommend;
    }

    public ExclusiveWelfareBean getExclusive_welfare() {
        return exclusive_welfare;
    }

    public void setExclusive_welfare(ExclusiveWelfareBean exclusive_welfare) {
        this.exclusive_welfare = exclusive_welfare;
    }

    public HomeNotificationBean getHome_notification() {
        return home_notification;
    }

    public void setHome_notification(HomeNotificationBean home_notification) {
        this.home_notification = home_notification;
    }

    public ShoppingBagInfo getShopping_bag_info() {
        return shopping_bag_info;
    }

    public void setShopping_bag_info(ShoppingBagInfo shopping_bag_info) {
        this.shopping_bag_info = shopping_bag_info;
    }

    public List<HomeBannerBean> getHome_banners() {
        return home_banners;
    }

    public void setHome_banners(List<HomeBannerBean> home_banners) {
        this.home_banners = home_banners;
    }

    public BrandPublicityBean getBrand_publicity() {
        return brand_publicity;
    }

    public void setBrand_publicity(BrandPublicityBean brand_publicity) {
        this.brand_publicity = brand_publicity;
    }

    public List<HotServiceBean> getHot_services() {
        return hot_services;
    }

    public void setHot_services(List<HotServiceBean> hot_services) {
        this.hot_services = hot_services;
    }

    public String getMiddle_banner_image() {
        return middle_banner_image;
    }

    public void setMiddle_banner_image(String middle_banner_image) {
        this.middle_banner_image = middle_banner_image;
    }

    public List<MallTabInfoBean> getMall_tab_infos() {
        return mall_tab_infos;
    }

    public void setMall_tab_infos(List<MallTabInfoBean> mall_tab_infos) {
        this.mall_tab_infos = mall_tab_infos;
    }
}
