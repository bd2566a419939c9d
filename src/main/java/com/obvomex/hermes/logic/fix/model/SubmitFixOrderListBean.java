/*
 * Serializable, mutable row model that pairs a brand and a category, each an id plus a name, with
 * an int price, a selection flag and a list of CuringServicesBean. Every field has a plain getter
 * and setter.
 */
package com.obvomex.hermes.logic.fix.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SubmitFixOrderListBean implements Serializable {
    private int brand_id;
    private String brand_name;
    private int category_id;
    private String category_name;
    private int servicesPrice;
    /**
     * Defaults to false, and only setSelected changes it, so the selection state is whatever the
     * calling code last set.
     */
    private boolean selected;
    /**
     * Null until setHotOrederDatas is called; the getter returns the stored list itself, so
     * changes made through it show up in this bean.
     */
    private ArrayList<CuringServicesBean> hotOrederDatas;

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getServicesPrice() {
        return servicesPrice;
    }

    public void setServicesPrice(int servicesPrice) {
        this.servicesPrice = servicesPrice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ArrayList<CuringServicesBean> getHotOrederDatas() {
        return hotOrederDatas;
    }

    public void setHotOrederDatas(ArrayList<CuringServicesBean> hotOrederDatas) {
        this.hotOrederDatas = hotOrederDatas;
    }
}
