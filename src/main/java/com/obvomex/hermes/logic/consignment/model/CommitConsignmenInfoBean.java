/*
 * Serializable carrier for one consignment submission: category, brand and style ids, photo URLs,
 * shipping info, remark, expected price, an order type and several order ids. Every member is a
 * plain getter or setter with no validation. Until set, int fields read 0 and object fields read
 * null, so callers must check for null on the ids and lists.
 */
package com.obvomex.hermes.logic.consignment.model;

import com.obvomex.hermes.logic.order.model.SaleExpressInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class CommitConsignmenInfoBean implements Serializable {
    // 品类id
    private int primary_category_id;
    // 品牌id
    private int brand_id;
    // 款式id
    private int style_id;
    // 拍照url
    private ArrayList<String> image_urls;
    // 快递信息
    private SaleExpressInfo send_express_info;
    // 用户备注
    private String user_remark;
    private String last_prebill_id;
    // 期望价格
    private int expected_price;

    /**
     * A bare int. Nothing in this class ties it to AgreementType or RecycleSaleType, so any value
     * is accepted.
     */
    private int orderType;

    /**
     * The valuation, restore and sale order ids are independent. Several can be set at once, and
     * none is checked against the others.
     */
    private String valuation_order_id;

    private String restore_order_id;

    private String sale_order_id;

    public String getSale_order_id() {
        return sale_order_id;
    }

    public void setSale_order_id(String sale_order_id) {
        this.sale_order_id = sale_order_id;
    }

    public int getExpected_price() {
        return expected_price;
    }

    public void setExpected_price(int expected_price) {
        this.expected_price = expected_price;
    }

    public String getRestore_order_id() {
        return restore_order_id;
    }

    public void setRestore_order_id(String restore_order_id) {
        this.restore_order_id = restore_order_id;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getLast_prebill_id() {
        return last_prebill_id;
    }

    public void setLast_prebill_id(String last_prebill_id) {
        this.last_prebill_id = last_prebill_id;
    }

    public String getValuation_order_id() {
        return valuation_order_id;
    }

    public void setValuation_order_id(String valuation_order_id) {
        this.valuation_order_id = valuation_order_id;
    }

    public int getPrimary_category_id() {
        return primary_category_id;
    }

    public void setPrimary_category_id(int primary_category_id) {
        this.primary_category_id = primary_category_id;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public int getStyle_id() {
        return style_id;
    }

    public void setStyle_id(int style_id) {
        this.style_id = style_id;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this bean.
     */
    public ArrayList<String> getImage_urls() {
        return image_urls;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setImage_urls(ArrayList<String> image_urls) {
        this.image_urls = image_urls;
    }

    public SaleExpressInfo getSend_express_info() {
        return send_express_info;
    }

    /**
     * Stores the reference as given; a null is accepted.
     */
    public void setSend_express_info(SaleExpressInfo send_express_info) {
        this.send_express_info = send_express_info;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark;
    }


}
