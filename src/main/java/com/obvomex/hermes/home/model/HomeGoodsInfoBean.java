/*
 * Holds one goods entry as a mutable, serializable record: identifiers, names, image and detail
 * URLs, several price figures with their display tags, activity and promotion data, and per-user
 * flags. Each field has its own getter and setter pair, which store and return the value with no
 * check or conversion, so a value read back is exactly the value last set. Unset numbers read as
 * 0, unset flags as false, and unset strings, lists and nested beans as null. The getter and
 * setter names keep the underscore spelling of the fields.
 */
package com.obvomex.hermes.home.model;

import com.obvomex.hermes.home.model.home.AdvertInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field makes copies serialized before the change fail to deserialize with
 * InvalidClassException. Serializing an instance also writes the nested PromotionActivityInfoBean,
 * AdvertInfoBean and image list, so those must be serializable too or writeObject throws
 * NotSerializableException.
 */
public class HomeGoodsInfoBean implements Serializable {
    /**
     * The ids are primitive ints, so an id that was never set reads as 0 rather than null, and
     * here 0 cannot be told apart from a real id of 0.
     */
    private int goods_id;
    private int goods_spec_id;
    private int goods_category_id;
    private String goods_serial;
    private String goods_category_name;
    private String goods_name;
    /**
     * goods_storage has no bound enforced, so any value, negatives included, is stored as given.
     */
    private int goods_storage;
    private String goods_image_url;
    private String price_tag;
    /**
     * goods_price, old_goods_price and goods_market_price are plain ints with no unit or ordering
     * enforced here, so nothing keeps the old or market price above the current one.
     */
    private int goods_price;
    private int old_goods_price;
    private int goods_market_price;
    private String sell_tag_image_url;
    private String goods_type_tag;
    private String goods_detail_url;
    private String discount_tag_image_url;
    private int special_activity;
    /**
     * coupon_after_price and activity_goods_price are stored beside goods_price rather than
     * computed from it, so each must be set from the source data and reads 0 if left unset.
     */
    private int coupon_after_price;
    private int activity_goods_price;
    /**
     * Each price tag string sits beside a price field of like name, but the two are set separately
     * and no code here keeps them consistent.
     */
    private String coupon_after_price_tag;
    private String activity_goods_price_tag;
    private String activity_tag_text;
    private int new_user_price;
    private String new_user_price_tag;
    /**
     * item_type, goods_source, promotion_activity_type and sell_type are bare int codes, and no
     * constants or checks here restrict their values.
     */
    private int item_type;
    private String goods_type_tag_image_url;
    private int goods_brand_id;
    private String activity_tag_image_url;
    private int goods_source;
    private int goods_size_id;
    private int fineness_id;
    private String brand_name;
    private int promotion_activity_type;
    /**
     * This nested bean is held by reference and is null unless set, so callers must check it
     * before reading from it.
     */
    private PromotionActivityInfoBean promotion_activity_info;
    private String goods_specification;
    /**
     * The list is stored and returned as the same reference, so changing the list returned by the
     * getter changes this bean's list too.
     */
    private List<String> goods_image_list;
    /**
     * The getters of is_goods, is_collected and is_shopping_bag put the JavaBeans is-prefix in
     * front of the field name, as in isIs_goods, which gives property names equal to the field
     * names.
     */
    private boolean is_goods;
    /**
     * advert_info is null until set, and nothing here makes it exclusive of the goods fields or
     * ties it to is_goods.
     */
    private AdvertInfoBean advert_info;
    private boolean is_collected;
    private boolean is_shopping_bag;
    private int sell_type;

    public int getOld_goods_price() {
        return old_goods_price;
    }

    public void setOld_goods_price(int old_goods_price) {
        this.old_goods_price = old_goods_price;
    }

    public String getCoupon_after_price_tag() {
        return coupon_after_price_tag;
    }

    public void setCoupon_after_price_tag(String coupon_after_price_tag) {
        this.coupon_after_price_tag = coupon_after_price_tag;
    }

    public String getActivity_goods_price_tag() {
        return activity_goods_price_tag;
    }

    public void setActivity_goods_price_tag(String activity_goods_price_tag) {
        this.activity_goods_price_tag = activity_goods_price_tag;
    }

    public int getNew_user_price() {
        return new_user_price;
    }

    public void setNew_user_price(int new_user_price) {
        this.new_user_price = new_user_price;
    }

    public String getNew_user_price_tag() {
        return new_user_price_tag;
    }

    public void setNew_user_price_tag(String new_user_price_tag) {
        this.new_user_price_tag = new_user_price_tag;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public int getActivity_goods_price() {
        return activity_goods_price;
    }

    public void setActivity_goods_price(int activity_goods_price) {
        this.activity_goods_price = activity_goods_price;
    }

    public String getActivity_tag_text() {
        return activity_tag_text;
    }

    public void setActivity_tag_text(String activity_tag_text) {
        this.activity_tag_text = activity_tag_text;
    }

    public int getCoupon_after_price() {
        return coupon_after_price;
    }

    public void setCoupon_after_price(int coupon_after_price) {
        this.coupon_after_price = coupon_after_price;
    }

    public String getGoods_type_tag_image_url() {
        return goods_type_tag_image_url;
    }

    public void setGoods_type_tag_image_url(String goods_type_tag_image_url) {
        this.goods_type_tag_image_url = goods_type_tag_image_url;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_spec_id() {
        return goods_spec_id;
    }

    public void setGoods_spec_id(int goods_spec_id) {
        this.goods_spec_id = goods_spec_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getGoods_storage() {
        return goods_storage;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public void setGoods_image_url(String goods_image_url) {
        this.goods_image_url = goods_image_url;
    }

    public int getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(int goods_price) {
        this.goods_price = goods_price;
    }

    public int getGoods_market_price() {
        return goods_market_price;
    }

    public void setGoods_market_price(int goods_market_price) {
        this.goods_market_price = goods_market_price;
    }

    public String getSell_tag_image_url() {
        return sell_tag_image_url;
    }

    public void setSell_tag_image_url(String sell_tag_image_url) {
        this.sell_tag_image_url = sell_tag_image_url;
    }

    public String getGoods_type_tag() {
        return goods_type_tag;
    }

    public void setGoods_type_tag(String goods_type_tag) {
        this.goods_type_tag = goods_type_tag;
    }

    public String getGoods_detail_url() {
        return goods_detail_url;
    }

    public void setGoods_detail_url(String goods_detail_url) {
        this.goods_detail_url = goods_detail_url;
    }

    public String getDiscount_tag_image_url() {
        return discount_tag_image_url;
    }

    public void setDiscount_tag_image_url(String discount_tag_image_url) {
        this.discount_tag_image_url = discount_tag_image_url;
    }

    public String getPrice_tag() {
        return price_tag;
    }

    public void setPrice_tag(String price_tag) {
        this.price_tag = price_tag;
    }

    public int getPromotion_activity_type() {
        return promotion_activity_type;
    }

    public void setPromotion_activity_type(int promotion_activity_type) {
        this.promotion_activity_type = promotion_activity_type;
    }

    /**
     * Returns null unless a bean was passed to setPromotion_activity_info.
     */
    public PromotionActivityInfoBean getPromotion_activity_info() {
        return promotion_activity_info;
    }

    public void setPromotion_activity_info(PromotionActivityInfoBean promotion_activity_info) {
        this.promotion_activity_info = promotion_activity_info;
    }

    public String getGoods_specification() {
        return goods_specification;
    }

    public void setGoods_specification(String goods_specification) {
        this.goods_specification = goods_specification;
    }

    public boolean isIs_goods() {
        return is_goods;
    }

    public void setIs_goods(boolean is_goods) {
        this.is_goods = is_goods;
    }

    public int getGoods_source() {
        return goods_source;
    }

    public void setGoods_source(int goods_source) {
        this.goods_source = goods_source;
    }

    public int getGoods_brand_id() {
        return goods_brand_id;
    }

    public void setGoods_brand_id(int goods_brand_id) {
        this.goods_brand_id = goods_brand_id;
    }

    public String getActivity_tag_image_url() {
        return activity_tag_image_url;
    }

    public void setActivity_tag_image_url(String activity_tag_image_url) {
        this.activity_tag_image_url = activity_tag_image_url;
    }

    public int getGoods_category_id() {
        return goods_category_id;
    }

    public void setGoods_category_id(int goods_category_id) {
        this.goods_category_id = goods_category_id;
    }

    public int getGoods_size_id() {
        return goods_size_id;
    }

    public void setGoods_size_id(int goods_size_id) {
        this.goods_size_id = goods_size_id;
    }

    public int getFineness_id() {
        return fineness_id;
    }

    public void setFineness_id(int fineness_id) {
        this.fineness_id = fineness_id;
    }

    public String getGoods_serial() {
        return goods_serial;
    }

    public void setGoods_serial(String goods_serial) {
        this.goods_serial = goods_serial;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    /**
     * Returns null unless a bean was passed to setAdvert_info.
     */
    public AdvertInfoBean getAdvert_info() {
        return advert_info;
    }

    public void setAdvert_info(AdvertInfoBean advert_info) {
        this.advert_info = advert_info;
    }

    public List<String> getGoods_image_list() {
        return goods_image_list;
    }

    /**
     * Keeps the caller's list without copying, so later changes to that list show through this
     * bean.
     */
    public void setGoods_image_list(List<String> goods_image_list) {
        this.goods_image_list = goods_image_list;
    }

    public String getGoods_category_name() {
        return goods_category_name;
    }

    public void setGoods_category_name(String goods_category_name) {
        this.goods_category_name = goods_category_name;
    }

    public boolean isIs_shopping_bag() {
        return is_shopping_bag;
    }

    public void setIs_shopping_bag(boolean is_shopping_bag) {
        this.is_shopping_bag = is_shopping_bag;
    }

    public boolean isIs_collected() {
        return is_collected;
    }

    public void setIs_collected(boolean is_collected) {
        this.is_collected = is_collected;
    }

    public int getSell_type() {
        return sell_type;
    }

    public void setSell_type(int sell_type) {
        this.sell_type = sell_type;
    }

    public int getSpecial_activity() {
        return special_activity;
    }

    public void setSpecial_activity(int special_activity) {
        this.special_activity = special_activity;
    }
}
