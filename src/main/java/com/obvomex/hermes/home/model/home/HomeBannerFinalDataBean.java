/*
 * Serializable holder that pairs the home banner list with the brand publicity data. Its getters
 * and setters only read and write the two fields, with no checks or copying. Either field stays
 * null until it is set.
 */
package com.obvomex.hermes.home.model.home;

import com.obvomex.hermes.home.model.HomeBannerBean;

import java.io.Serializable;
import java.util.List;

public class HomeBannerFinalDataBean implements Serializable {
 private List<HomeBannerBean> home_banners;
 private BrandPublicityBean brand_publicity;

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
}
