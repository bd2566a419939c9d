/*
 * Serializable holder for goods filter options: sort choices, brands and second-level categories,
 * each exposed through plain accessors.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;
import java.util.List;

public class GoodsFilterInfoBean implements Serializable {
    private List<SortBean> sorts;
    private List<OpecBrandBean> brands;  //品牌
    /**
     * Unlike the other two fields, this is a single object rather than a list; any of the three
     * may be null if never set.
     */
    private SecondLevelCategoriyBean second_level_categories;  //二级子类目

    public List<SortBean> getSorts() {
        return sorts;
    }

    public void setSorts(List<SortBean> sorts) {
        this.sorts = sorts;
    }

    public List<OpecBrandBean> getBrands() {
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

}
