/*
 * Groups a coupon image URL with a list of ExclusiveWelfareGoodsInfoBean entries, exposing each
 * through a plain getter and setter.
 */
package com.obvomex.hermes.logic.newwelfare.model;

import java.io.Serializable;
import java.util.List;

public class NewPeopleWelfareBean implements Serializable {
    private String coupon_image_url;
    private List<ExclusiveWelfareGoodsInfoBean> recommend_goods_config;

    public String getCoupon_image_url() {
        return coupon_image_url;
    }

    public void setCoupon_image_url(String coupon_image_url) {
        this.coupon_image_url = coupon_image_url;
    }

    /**
     * Returns the stored list reference itself, or null if it was never set, so callers should
     * check for null before iterating.
     */
    public List<ExclusiveWelfareGoodsInfoBean> getRecommend_goods_config() {
        return recommend_goods_config;
    }

    public void setRecommend_goods_config(List<ExclusiveWelfareGoodsInfoBean> recommend_goods_config) {
        this.recommend_goods_config = recommend_goods_config;
    }
}
