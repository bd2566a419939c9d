/*
 * Serializable holder for two brand lists, the full list of CategoryTabBrandBean and the hot list
 * of CategoryTabHotBrandBean. Each list is stored and returned as given and never created here, so
 * either may be null.
 */
package com.obvomex.hermes.home.category.model;

import java.io.Serializable;
import java.util.List;

public class BrandsConfigBean implements Serializable {
    private List<CategoryTabBrandBean> brands;//品牌列表
    private List<CategoryTabHotBrandBean> hot_brands;//热门品牌列表

    public List<CategoryTabHotBrandBean> getHot_brands() {
        return hot_brands;
    }

    public void setHot_brands(List<CategoryTabHotBrandBean> hot_brands) {
        this.hot_brands = hot_brands;
    }

    public List<CategoryTabBrandBean> getBrands() {
        return brands;
    }

    public void setBrands(List<CategoryTabBrandBean> brands) {
        this.brands = brands;
    }
}
