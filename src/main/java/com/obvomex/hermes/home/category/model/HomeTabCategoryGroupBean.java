/*
 * Middle level of the category tree: a group name plus the list of HomeCategoryBean entries under
 * it. Both fields start null and are only stored and returned by their accessors.
 */
package com.obvomex.hermes.home.category.model;

import java.io.Serializable;
import java.util.List;

public class HomeTabCategoryGroupBean implements Serializable {
    private String group_name;
    private List<HomeCategoryBean> category_configs;

    public List<HomeCategoryBean> getCategory_configs() {
        return category_configs;
    }

    public void setCategory_configs(List<HomeCategoryBean> category_configs) {
        this.category_configs = category_configs;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
}
