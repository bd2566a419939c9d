/*
 * Summarises one goods order: ids, status codes, item name, image, spec and count, fee amounts,
 * creation time, prepay and final-payment links, a list of order goods, express details and
 * booking info. It is a Serializable holder with no logic, and its accessors are interleaved with
 * the field declarations. The fee setters come in two overloads, one taking int and one taking
 * long, and both write the same long field.
 */
package com.obvomex.hermes.logic.order.model;

import java.io.Serializable;
import java.util.List;

public class OrderInfoBean implements Serializable {
    private String order_id;

    /**
     * is_down_payment and is_prepay_order are separate flags; nothing here keeps them consistent
     * with each other or with book_info.
     */
    public boolean isIs_down_payment() {
        return is_down_payment;
    }

    public void setIs_down_payment(boolean is_down_payment) {
        this.is_down_payment = is_down_payment;
    }

    private boolean  is_down_payment; //是否预付定金

    /**
     * Holds a list of goods as well as the single-item fields goods_name, goods_price and
     * goods_num; the class does not derive one from the other.
     */
    private List<OpecOrderInfoGoods>  order_goods_list;

    public List<OpecOrderInfoGoods> getOrder_goods_list() {
        return order_goods_list;
    }

    public void setOrder_goods_list(List<OpecOrderInfoGoods> order_goods_list) {
        this.order_goods_list = order_goods_list;
    }

    public String getPrepay_url() {
        return prepay_url;
    }

    public void setPrepay_url(String prepay_url) {
        this.prepay_url = prepay_url;
    }

    /**
     * prepay_end_time is a raw long with no unit stated here; it defaults to 0 when unset.
     */
    public long getPrepay_end_time() {
        return prepay_end_time;
    }

    public void setPrepay_end_time(long prepay_end_time) {
        this.prepay_end_time = prepay_end_time;
    }

    private String prepay_url ; //预付款链接
    private long prepay_end_time; //预付款截止日期

    /**
     * This is the long overload of the order_fee setter. The int overload further down stores into
     * the same long field, so setOrder_fee(500) picks the int version and setOrder_fee(500L) picks
     * this one, and both leave 500.
     */
    public void setOrder_fee(long order_fee) {
        this.order_fee = order_fee;
    }

    /**
     * This is the long overload of the coupon_fee setter, paired with an int overload below that
     * widens into the same field.
     */
    public void setCoupon_fee(long coupon_fee) {
        this.coupon_fee = coupon_fee;
    }

    public boolean isIs_prepay_order() {
        return is_prepay_order;
    }

    public void setIs_prepay_order(boolean is_prepay_order) {
        this.is_prepay_order = is_prepay_order;
    }

    public String getGoods_order_detail_url() {
        return goods_order_detail_url;
    }

    public void setGoods_order_detail_url(String goods_order_detail_url) {
        this.goods_order_detail_url = goods_order_detail_url;
    }

    private boolean  is_prepay_order;

    private String goods_order_detail_url; //商品订单详情链接

    public String getFinal_payment_url() {
        return final_payment_url;
    }

    public void setFinal_payment_url(String final_payment_url) {
        this.final_payment_url = final_payment_url;
    }

    private String  final_payment_url; //购买尾款链接


    /**
     * order_refund_status and order_status are separate int codes with no enum in this class; both
     * default to 0 when unset.
     */
    private int order_refund_status; //订单退款状态

    private String goods_name;
    private String goods_specification;

    private int goods_spec_id;

    /**
     * Amounts are longs. Nothing here computes total_fee from goods_price, goods_num, order_fee or
     * coupon_fee, so each is read as stored.
     */
    private long total_fee;

    private long goods_price;

    private long order_fee;

    private long coupon_fee;
    private String goods_image_url;
    private int goods_num;


    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    private int order_status;





    /**
     * create_time is a raw long with no unit stated here.
     */
    private long create_time;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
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

    public int getGoods_spec_id() {
        return goods_spec_id;
    }

    public void setGoods_spec_id(int goods_spec_id) {
        this.goods_spec_id = goods_spec_id;
    }

    public long getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(long goods_price) {
        this.goods_price = goods_price;

    }

    public String getGoods_specification() {
        return goods_specification;
    }

    public void setGoods_specification(String goods_specification) {
        this.goods_specification = goods_specification;
    }

    public long getOrder_fee() {
        return order_fee;
    }

    /**
     * In the int overload the argument widens to long, so values above Integer.MAX_VALUE can only
     * go through the long overload.
     */
    public void setOrder_fee(int order_fee) {
        this.order_fee = order_fee;
    }

    public ExpressInfoBean getExpress_info() {
        return express_info;
    }

    public void setExpress_info(ExpressInfoBean express_info) {
        this.express_info = express_info;
    }

    /**
     * express_info and book_info start null and stay so unless set; callers reading nested fields
     * must check first.
     */
    private ExpressInfoBean  express_info;


    public BookInfoBean getBook_info() {
        return book_info;
    }

    public void setBook_info(BookInfoBean book_info) {
        this.book_info = book_info;
    }

    private BookInfoBean  book_info;

    public int getOrder_refund_status() {
        return order_refund_status;
    }

    public void setOrder_refund_status(int order_refund_status) {
        this.order_refund_status = order_refund_status;
    }

    public long getCoupon_fee() {
        return coupon_fee;
    }

    public void setCoupon_fee(int coupon_fee) {
        this.coupon_fee = coupon_fee;
    }

    public long getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(long total_fee) {
        this.total_fee = total_fee;
    }


    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    /**
     * Carries an express tracking number and a logistics string, both plain text and null until
     * set.
     */
    public static class ExpressInfoBean implements Serializable {
        /**
         * express_no : 寄卖物流单号
         */

        private String express_no;
        private String logistics;

        public String getExpress_no() {
            return express_no;
        }

        public void setExpress_no(String express_no) {
            this.express_no = express_no;
        }

        public String getLogistics() {
            return logistics;
        }

        public void setLogistics(String logistics) {
            this.logistics = logistics;
        }
    }



}
