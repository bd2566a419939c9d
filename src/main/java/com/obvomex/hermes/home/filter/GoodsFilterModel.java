/*
 * Holds the goods filter state as a serializable bean. It has scalar criteria such as sort, brand,
 * scope, price order and keyword, plus lists of selected sell, finess, category and size IDs and
 * of category and size names. Each field has a plain getter and setter. The IDS getters and
 * getCategoryNames join a list into comma-separated text through FilterUtils. The list getters
 * return the stored list itself, so in-place edits by callers, such as the FilterUtils toggles,
 * change this model directly.
 */
package com.obvomex.hermes.home.filter;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodsFilterModel implements Serializable {
    /**
     * Starts as an empty string rather than null, as keyword does, so reading it before any set
     * gives empty text.
     */
    private String priceOrder = "";
    /**
     * Starts at -1, as most_searched_id does, while the other int fields start at 0, so these two
     * differ from 0 when never set.
     */
    private int scopeID = -1;
    private int brandID;
    private int goodsSource;
    private int sortId;
    private String sortName;
    private String keyword = "";
    private int most_searched_id = -1;
    private int activityBannerId;

    /**
     * Every list starts empty, and all fields are String, int or ArrayList of Integer or String,
     * so the whole object can be serialized.
     */
    private ArrayList<Integer> sell_ids = new ArrayList<>();
    private ArrayList<Integer> finess_ids = new ArrayList<>();
    private ArrayList<Integer> category_ids = new ArrayList<>();
    private ArrayList<Integer> size_ids = new ArrayList<>();
    private ArrayList<String> category_names = new ArrayList<>();
    private ArrayList<String> size_names = new ArrayList<>();

    /**
     * These strings stay null until set; real_brand_ids and real_category_ids are stored as
     * ready-made text, separate from brandID and category_ids.
     */
    private String brandName;
    private String size_type_name;
    private String real_brand_ids;
    private String real_category_ids;

    private int activity_id;
    private int activity_id_type;

    private int category_tab_category_config_id;

    private int max_id;
    private int module_goods_type;
    private String goods_channels;

    public int getModule_goods_type() {
        return module_goods_type;
    }

    public void setModule_goods_type(int module_goods_type) {
        this.module_goods_type = module_goods_type;
    }

    public String getGoods_channels() {
        return goods_channels;
    }

    public void setGoods_channels(String goods_channels) {
        this.goods_channels = goods_channels;
    }

    public int getMax_id() {
        return max_id;
    }

    public void setMax_id(int max_id) {
        this.max_id = max_id;
    }

    public int getCategory_tab_category_config_id() {
        return category_tab_category_config_id;
    }

    public void setCategory_tab_category_config_id(int category_tab_category_config_id) {
        this.category_tab_category_config_id = category_tab_category_config_id;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public int getActivity_id_type() {
        return activity_id_type;
    }

    public void setActivity_id_type(int activity_id_type) {
        this.activity_id_type = activity_id_type;
    }

    public String getReal_brand_ids() {
        return real_brand_ids;
    }

    public void setReal_brand_ids(String real_brand_ids) {
        this.real_brand_ids = real_brand_ids;
    }

    public String getReal_category_ids() {
        return real_category_ids;
    }

    public void setReal_category_ids(String real_category_ids) {
        this.real_category_ids = real_category_ids;
    }

    public ArrayList<String> getSize_names() {
        return size_names;
    }

    public void setSize_names(ArrayList<String> size_names) {
        this.size_names = size_names;
    }

    public String getSize_type_name() {
        return size_type_name;
    }

    public void setSize_type_name(String size_type_name) {
        this.size_type_name = size_type_name;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getMost_searched_id() {
        return most_searched_id;
    }

    public void setMost_searched_id(int most_searched_id) {
        this.most_searched_id = most_searched_id;
    }

    public ArrayList<String> getCategory_names() {
        return category_names;
    }

    public void setCategory_names(ArrayList<String> category_names) {
        this.category_names = category_names;
    }

    public ArrayList<Integer> getSell_ids() {
        return sell_ids;
    }

    /**
     * List setters store the argument itself without copying. Null is accepted, and then the
     * joined getter returns an empty string while the list getter returns null.
     */
    public void setSell_ids(ArrayList<Integer> sell_ids) {
        this.sell_ids = sell_ids;
    }

    public ArrayList<Integer> getFiness_ids() {
        return finess_ids;
    }

    public void setFiness_ids(ArrayList<Integer> finess_ids) {
        this.finess_ids = finess_ids;
    }

    public ArrayList<Integer> getCategory_ids() {
        return category_ids;
    }

    public void setCategory_ids(ArrayList<Integer> category_ids) {
        this.category_ids = category_ids;
    }

    public ArrayList<Integer> getSize_ids() {
        return size_ids;
    }

    public void setSize_ids(ArrayList<Integer> size_ids) {
        this.size_ids = size_ids;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public int getActivityBannerId() {
        return activityBannerId;
    }

    public void setActivityBannerId(int activityBannerId) {
        this.activityBannerId = activityBannerId;
    }

    public int getGoodsSource() {
        return goodsSource;
    }

    public void setGoodsSource(int goodsSource) {
        this.goodsSource = goodsSource;
    }

    public String getPriceOrder() {
        return priceOrder;
    }

    public void setPriceOrder(String priceOrder) {
        this.priceOrder = priceOrder;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    /**
     * Joins with a comma, e.g. sell_ids [5, 2] gives 5,2, and an empty list gives an empty string.
     */
    public String getSellIDS() {
        return FilterUtils.listIntegerToString(sell_ids, ",");
    }

    public String getFinessIDS() {
        return FilterUtils.listIntegerToString(finess_ids, ",");
    }

    public String getCategoryIDS() {
        return FilterUtils.listIntegerToString(category_ids, ",");
    }


    /**
     * Names are joined the same way, so a name that itself contains a comma cannot be told apart
     * from two names in the result.
     */
    public String getCategoryNames() {
        return FilterUtils.listStringToString(category_names, ",");
    }

    public String getSizeIDS() {
        return FilterUtils.listIntegerToString(size_ids, ",");
    }


    /**
     * Returns -1 unless setScopeID has been called.
     */
    public int getScopeID() {
        return scopeID;
    }

    public void setScopeID(int scopeID) {
        this.scopeID = scopeID;
    }

    /**
     * brandID is a single int that defaults to 0, while the category selection is kept as a list.
     */
    public int getBrandID() {
        return brandID;
    }

    public void setBrandID(int brandID) {
        this.brandID = brandID;
    }
}
