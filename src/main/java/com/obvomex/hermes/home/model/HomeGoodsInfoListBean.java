/*
 * Wraps two lists of goods entries, one recommended and one general, each stored and returned by
 * reference with no copy and null until set.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;
import java.util.List;

public class HomeGoodsInfoListBean implements Serializable {
    /**
     * The two lists are independent, so the same entry may appear in both, and nothing here
     * removes duplicates.
     */
    private List<HomeGoodsInfoBean> recommended_goods_infos;
    private List<HomeGoodsInfoBean> goods_infos;

    public List<HomeGoodsInfoBean> getRecommended_goods_infos() {
        return recommended_goods_infos;
    }

    public void setRecommended_goods_infos(List<HomeGoodsInfoBean> recommended_goods_infos) {
        this.recommended_goods_infos = recommended_goods_infos;
    }

    public List<HomeGoodsInfoBean> getGoods_infos() {
        return goods_infos;
    }

    public void setGoods_infos(List<HomeGoodsInfoBean> goods_infos) {
        this.goods_infos = goods_infos;
    }
}
