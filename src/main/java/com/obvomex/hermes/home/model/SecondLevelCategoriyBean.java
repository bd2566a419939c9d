/*
 * Holds the filter options for a second-level category as five lists: kinds for sale, condition,
 * suitable wearers, categories and sizes, each with a plain getter and setter. Every list starts
 * null until its setter runs. Setters keep the caller's list itself rather than a copy, so later
 * changes to that list show through the getters.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * 二级分类的信息bean
 */
public class SecondLevelCategoriyBean implements Serializable{

    /**
     * 种类
     */
    private List<SellTypesBean> sell_types;
    /**
     * 品相
     */
    private List<FinenessBean> fineness;
    /**
     * 适合人群
     */
    private List<ScopePeopleBean> scope_people;
    /**
     * 分类
     */
    private List<CategoriesBean> categories;
    /**
     * 尺码
     */
    private List<SizeBean> size;



    public List<SellTypesBean> getSell_types() {
        return sell_types;
    }

    public void setSell_types(List<SellTypesBean> sell_types) {
        this.sell_types = sell_types;
    }

    public List<FinenessBean> getFineness() {
        return fineness;
    }

    public void setFineness(List<FinenessBean> fineness) {
        this.fineness = fineness;
    }

    public List<ScopePeopleBean> getScope_people() {
        return scope_people;
    }

    public void setScope_people(List<ScopePeopleBean> scope_people) {
        this.scope_people = scope_people;
    }


    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesBean> categories) {
        this.categories = categories;
    }
    public List<SizeBean> getSize() {
        return size;
    }

    /**
     * Each SizeBean carries its own selected-size lists, so these entries also hold selection
     * state.
     */
    public void setSize(List<SizeBean> size) {
        this.size = size;
    }
}
