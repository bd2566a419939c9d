/*
 * Top of a three-level category tree: a list of HomeTabCategoryGroupBean, each of which lists
 * HomeCategoryBean entries. The list is only stored and returned, so it may be null.
 */
package com.obvomex.hermes.home.category.model;

import java.io.Serializable;
import java.util.List;

public class HomeTabCategoryBean implements Serializable {
    private List<HomeTabCategoryGroupBean> category_config_groups;

    public List<HomeTabCategoryGroupBean> getCategory_config_groups() {
        return category_config_groups;
    }

    public void setCategory_config_groups(List<HomeTabCategoryGroupBean> category_config_groups) {
        this.category_config_groups = category_config_groups;
    }
}
