/*
 * Holds one goods-search result: a max_id, the matched goods, recommended goods, sort options, one
 * second-level category bean and brands. The four list getters create and store an empty ArrayList
 * when their field is null, so callers can iterate or add without a null check.
 * getSecond_level_categories has no such default and returns null until set. Setters store
 * whatever they are given; a null passed in is turned into an empty list on the next get.
 */
package com.obvomex.hermes.logic.search.model;

import com.obvomex.hermes.home.model.HomeGoodsInfoBean;
import com.obvomex.hermes.home.model.OpecBrandBean;
import com.obvomex.hermes.home.model.SecondLevelCategoriyBean;
import com.obvomex.hermes.home.model.SortBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsSearchBean implements Serializable {

    private int max_id;
    private List<HomeGoodsInfoBean> goods_infos;
    private List<HomeGoodsInfoBean> recommended_goods_infos;
    private List<SortBean> sorts;
    private SecondLevelCategoriyBean second_level_categories;
    private List<OpecBrandBean> brands;

    public int getMax_id() {
        return max_id;
    }

    public void setMax_id(int max_id) {
        this.max_id = max_id;
    }

    public List<HomeGoodsInfoBean> getGoods_infos() {
        // The list handed out is the field itself, so items a caller adds go into this bean.
        if (goods_infos == null) {
            goods_infos = new ArrayList<>();
        }
        return goods_infos;
    }

    public void setGoods_infos(List<HomeGoodsInfoBean> goods_infos) {
        this.goods_infos = goods_infos;
    }

    public List<SortBean> getSorts() {
        if (sorts == null) {
            sorts = new ArrayList<>();
        }
        return sorts;
    }

    public void setSorts(List<SortBean> sorts) {
        this.sorts = sorts;
    }

    public List<OpecBrandBean> getBrands() {
        if (brands == null){
            brands = new ArrayList<>();
        }
        return brands;
    }

    public void setBrands(List<OpecBrandBean> brands) {
        this.brands = brands;
    }

    public SecondLevelCategoriyBean getSecond_level_categories() {
        return second_level_categories;
    }

    public void setSecond_level_categories(SecondLevelCategoriyBean second_level_categories) {
        this.second_level_categories = second_level_categories;
    }

    public List<HomeGoodsInfoBean> getRecommended_goods_infos() {
        if (recommended_goods_infos == null) {
            recommended_goods_infos = new ArrayList<>();
        }
        return recommended_goods_infos;
    }

    public void setRecommended_goods_infos(List<HomeGoodsInfoBean> recommended_goods_infos) {
        this.recommended_goods_infos = recommended_goods_infos;
    }
}
