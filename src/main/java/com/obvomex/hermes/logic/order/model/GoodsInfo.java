/*
 * Describes one item: identity, prices, image and link URLs, tag texts, stock, specification and
 * promotion data, as a Serializable holder with no logic. The field comment lists keys matching
 * the field names; goods_spec_id, goods_storage, goods_specification and the promotion type are
 * not in that list.
 */
package com.obvomex.hermes.logic.order.model;

import com.obvomex.hermes.home.model.PromotionActivityType;
import com.obvomex.hermes.home.model.home.PromotionActivityInfo;

import java.io.Serializable;

public class GoodsInfo implements Serializable {

    /**
     * discount_tag_image_url : 折扣标签图片
     * goods_detail_url : 商品详情跳转地址
     * goods_id : 商品id
     * goods_image_url : 商品图片
     * goods_market_price : 市场价格
     * goods_name : 物品名字
     * goods_price : 商品价格
     * goods_type_tag : 商品类型标签
     * price_tag : 折扣标签文字
     * sell_tag_image_url : 出售标签图片
     * promotion_activity_info:促销活动信息
     */
    private int goods_id;
    /**
     * goods_spec_id is kept apart from goods_id, so two objects can share a goods id while
     * differing in spec id.
     */
    private int goods_spec_id;
    private String discount_tag_image_url;
    private String goods_detail_url;
    private String goods_image_url;
    /**
     * Both prices are plain ints with no unit stated in this class. Nothing compares them or
     * computes a discount from them, so any discount shown comes from price_tag or the tag image,
     * not from arithmetic here.
     */
    private int goods_market_price;
    private String goods_name;
    private int goods_price;
    private String goods_type_tag;
    private String price_tag;
    private String sell_tag_image_url;
    /**
     * Type and info are set independently, so one may be null while the other is set.
     */
    private PromotionActivityType promotion_activity_type; //活动类型
    private PromotionActivityInfo promotion_activity_info; //活动信息

    /**
     * goods_storage defaults to 0 when never set, the same as a stored count of zero.
     */
    public int getGoods_storage() {
        return goods_storage;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    private int goods_storage;

    /**
     * The specification is one string, and nothing here splits it into parts.
     */
    public String getGoods_specification() {
        return goods_specification;
    }

    public void setGoods_specification(String goods_specification) {
        this.goods_specification = goods_specification;
    }

    private String goods_specification;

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

    /**
     * String fields, URLs included, are returned as stored; none is checked or defaulted, so each
     * may be null.
     */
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

    /**
     * Java serialization of this object also writes these two promotion objects, so their types
     * must be serializable too.
     */
    public PromotionActivityType getPromotion_activity_type() {
        return promotion_activity_type;
    }

    public void setPromotion_activity_type(PromotionActivityType promotion_activity_type) {
        this.promotion_activity_type = promotion_activity_type;
    }

    public PromotionActivityInfo getPromotion_activity_info() {
        return promotion_activity_info;
    }

    public void setPromotion_activity_info(PromotionActivityInfo promotion_activity_info) {
        this.promotion_activity_info = promotion_activity_info;
    }

}
