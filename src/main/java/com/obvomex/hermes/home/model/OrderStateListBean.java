/*
 * Holds an order list: a top-level bean with two counts and a list of OrdersBean entries. Each
 * entry carries one order's stage and type codes, amounts, times, capability flags, display texts
 * and nested detail objects. Every member is a plain field behind a getter and setter with no
 * logic, so values go in through setters or direct field access and come back out unchanged. Both
 * classes implement Serializable, so a whole list, entries included, can be written out in one
 * pass. No call order is required, but every reference field and list stays null until its setter
 * runs.
 */
package com.obvomex.hermes.home.model;

import com.obvomex.hermes.logic.order.model.OrderDetailServicesBean;
import com.obvomex.hermes.logic.order.model.OrderLuxuryObjectBean;
import com.obvomex.hermes.logic.order.model.SaleBargain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and bytes written before such a change fail to deserialize with
 * InvalidClassException. OrdersBean below follows the same rule.
 */
public class OrderStateListBean implements Serializable {

    /**
     * Stored independently of orders, and nothing here keeps it equal to orders.size(), so a
     * caller that needs the number of loaded entries should count the list instead. Defaults to 0
     * when never set.
     */
    private int total_count;
    /**
     * Another independent count with no link to total_count or to any flag on the entries; a value
     * larger than total_count is not rejected here.
     */
    private int tag_count;
    /**
     * Null, not empty, until setOrders runs. The setter keeps the caller's list object itself, so
     * later changes to that list are seen through getOrders and vice versa.
     */
    private List<OrdersBean> orders;

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getTag_count() {
        return tag_count;
    }

    public void setTag_count(int tag_count) {
        this.tag_count = tag_count;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    /**
     * Static nested, so it carries no hidden link to an OrderStateListBean and can be built,
     * stored or serialized on its own; one instance describes one order.
     */
    public static class OrdersBean implements Serializable {

        /**
         * Plain int code with no range check or enum here; it reads 0 both when the value was set
         * to 0 and when it was never set.
         */
        private int order_stage;
        /**
         * Primitive flags default to false, so an entry built without them allows none of these
         * actions. Each is stored as given, and none is derived from order_stage or another flag.
         */
        private boolean can_pay;
        private boolean can_cancel;
        private boolean can_check_express;
        private boolean can_retry_express;
        private boolean can_confirm_solution;
        private boolean can_confirm_result;
        private boolean can_confirm_receipt;
        private long create_time;
        private boolean can_check_timeline;
        /**
         * By JavaBeans naming, the accessors isOpen and setOpen expose a property named open
         * rather than isOpen. isDeleteSelect and isPaySelect below split the same way into
         * deleteSelect and paySelect.
         */
        private boolean isOpen;
        private boolean invalid;
        private boolean has_refund;
        private boolean isDeleteSelect;
        private boolean isPaySelect;
        /**
         * Null until set and never validated; compare ids with Objects.equals, or from a known
         * non-null value, to avoid a NullPointerException.
         */
        private String order_id;
        private String order_status_text;
        /**
         * Kept as an uninterpreted String; no parsing happens in this class, so a malformed color
         * shows up only where it is read.
         */
        private String order_status_text_color;
        /**
         * fee, total_fee and coupon_fee are each stored as given. No method here derives one from
         * another, so total_fee is not computed as fee minus coupon_fee and may disagree with it.
         */
        private int fee;
        private String order_status_desc;
        /**
         * Declared without private, like expire_time and the block under the special flag comment,
         * so any class in com.obvomex.hermes.home.model can read or write it directly and skip the
         * accessor.
         */
        boolean can_comment;
        /**
         * For Java serialization of an entry to succeed, every non-null object reached from it
         * must itself be serializable, otherwise writeObject throws NotSerializableException. That
         * covers this object, sale_bargain, the valuation and sale info objects, and list
         * elements.
         */
        private OrderLuxuryObjectBean luxury_object;
        private int total_fee;
        private int coupon_fee;
        /**
         * Stored apart from the Boolean can_recycle and need_confirm_sale_price flags and the
         * button tag strings. Nothing here checks them together, so a nonzero amount can sit
         * beside a null or false flag.
         */
        private int can_recycle_max_fee;
        private int need_confirm_sale_price_max_fee;
        private boolean is_watch_category;
        private long appraisal_time; //表鉴定时间


        private String sale_reminder_text;
        private String sale_reminder_text_color;
        private String order_comment_button_text;


        /**
         * Free-form strings kept exactly as set; none of them is mapped to or checked against the
         * matching capability flag.
         */
        private String button_need_confirm_sale_price_tag;
        private String button_can_recycle_tag;
        private String button_can_decrease_price_tag;
        /**
         * create_time, appraisal_time and expire_time are stored with no unit or ordering check,
         * so nothing here ensures expire_time comes after create_time.
         */
        long expire_time;


        private boolean can_sale_when_cancel;


        /**
         * Independent of has_sale_coupon. When neither is set they read 0 and false, and a true
         * has_sale_coupon does not force a nonzero amount here.
         */
        private int used_sale_coupone_fee;
        private boolean has_sale_coupon;


        //special flag
        private boolean selling;
        /**
         * Boxed Booleans start as null and stay null when never set, unlike the primitive flags
         * above. Unboxing one directly, as in if (order.getCan_sell()), throws
         * NullPointerException on null, while Boolean.TRUE.equals(order.getCan_sell()) treats null
         * as false. The same holds for is_auto_valuation below.
         */
        Boolean can_sell;
        Boolean can_resubmit_valuation;
        Boolean can_recycle;
        Boolean can_recycle_immediately;
        Boolean need_confirm_sale_price;
        Boolean can_decrease_price;
        Boolean can_check_fund_process;
        Boolean need_out;
        Boolean outing;
        Boolean can_cancel_sale;
        Boolean can_check_sale_agreement;
        Boolean can_check_recycle_agreement;

        /**
         * Like order_stage, an unchecked int that reads 0 both when set to 0 and when never set.
         */
        int order_type;
        ValuationOrderLuxuryObject valuation_order_luxury_object;
        ValuationOrderInfo valuation_order_info;
        Boolean is_auto_valuation;
        SaleBargain sale_bargain;
        /**
         * Refers to the SaleOrderInfo class of this package. It and the valuation objects above
         * stay null until set, so reading nested fields needs a null check first.
         */
        SaleOrderInfo sale_order_info;

        //补款单
        private boolean can_add_supplement_order;
        /**
         * Null until setSupplement_services runs. can_add_supplement_order is a separate primitive
         * flag and nothing here ties the two, so the flag can be true while the list is null or
         * empty.
         */
        private ArrayList<OrderDetailServicesBean> supplement_services;
        //解决方案列表
        private ArrayList<OrderDetailServicesBean> solution_services;

        public int getOrder_stage() {
            return order_stage;
        }

        public void setOrder_stage(int order_stage) {
            this.order_stage = order_stage;
        }

        public boolean isCan_sale_when_cancel() {
            return can_sale_when_cancel;
        }

        public void setCan_sale_when_cancel(boolean can_sale_when_cancel) {
            this.can_sale_when_cancel = can_sale_when_cancel;
        }

        public String getOrder_status_desc() {
            return order_status_desc;
        }

        public void setOrder_status_desc(String order_status_desc) {
            this.order_status_desc = order_status_desc;
        }

        public int getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(int total_fee) {
            this.total_fee = total_fee;
        }

        public String getSale_reminder_text() {
            return sale_reminder_text;
        }

        public void setSale_reminder_text(String sale_reminder_text) {
            this.sale_reminder_text = sale_reminder_text;
        }

        public String getSale_reminder_text_color() {
            return sale_reminder_text_color;
        }

        public void setSale_reminder_text_color(String sale_reminder_text_color) {
            this.sale_reminder_text_color = sale_reminder_text_color;
        }


        public long getAppraisal_time() {
            return appraisal_time;
        }

        public void setAppraisal_time(long appraisal_time) {
            this.appraisal_time = appraisal_time;
        }

        public int getCoupon_fee() {
            return coupon_fee;
        }

        public void setCoupon_fee(int coupon_fee) {
            this.coupon_fee = coupon_fee;
        }

        public boolean isHas_sale_coupon() {
            return has_sale_coupon;
        }

        public void setHas_sale_coupon(boolean has_sale_coupon) {
            this.has_sale_coupon = has_sale_coupon;
        }

        public int getUsed_sale_coupone_fee() {
            return used_sale_coupone_fee;
        }

        public void setUsed_sale_coupone_fee(int used_sale_coupone_fee) {
            this.used_sale_coupone_fee = used_sale_coupone_fee;
        }

        public int getCan_recycle_max_fee() {
            return can_recycle_max_fee;
        }

        public void setCan_recycle_max_fee(int can_recycle_max_fee) {
            this.can_recycle_max_fee = can_recycle_max_fee;
        }

        public int getNeed_confirm_sale_price_max_fee() {
            return need_confirm_sale_price_max_fee;
        }

        public void setNeed_confirm_sale_price_max_fee(int need_confirm_sale_price_max_fee) {
            this.need_confirm_sale_price_max_fee = need_confirm_sale_price_max_fee;
        }

        public boolean isIs_watch_category() {
            return is_watch_category;
        }

        public void setIs_watch_category(boolean is_watch_category) {
            this.is_watch_category = is_watch_category;
        }


        public boolean isCan_confirm_receipt() {
            return can_confirm_receipt;
        }

        public void setCan_confirm_receipt(boolean can_confirm_receipt) {
            this.can_confirm_receipt = can_confirm_receipt;
        }


        public String getButton_need_confirm_sale_price_tag() {
            return button_need_confirm_sale_price_tag;
        }

        public void setButton_need_confirm_sale_price_tag(String button_need_confirm_sale_price_tag) {
            this.button_need_confirm_sale_price_tag = button_need_confirm_sale_price_tag;
        }

        public String getButton_can_recycle_tag() {
            return button_can_recycle_tag;
        }

        public void setButton_can_recycle_tag(String button_can_recycle_tag) {
            this.button_can_recycle_tag = button_can_recycle_tag;
        }

        public String getButton_can_decrease_price_tag() {
            return button_can_decrease_price_tag;
        }

        public void setButton_can_decrease_price_tag(String button_can_decrease_price_tag) {
            this.button_can_decrease_price_tag = button_can_decrease_price_tag;
        }

        public String getOrder_comment_button_text() {
            return order_comment_button_text;
        }

        public void setOrder_comment_button_text(String order_comment_button_text) {
            this.order_comment_button_text = order_comment_button_text;
        }

        public boolean isCan_comment() {
            return can_comment;
        }

        public void setCan_comment(boolean can_comment) {
            this.can_comment = can_comment;
        }


        public long getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(long expire_time) {
            this.expire_time = expire_time;
        }

        public boolean isSelling() {
            return selling;
        }

        public void setSelling(boolean selling) {
            this.selling = selling;
        }

        public Boolean getCan_sell() {
            return can_sell;
        }

        public void setCan_sell(Boolean can_sell) {
            this.can_sell = can_sell;
        }

        public Boolean getCan_resubmit_valuation() {
            return can_resubmit_valuation;
        }

        public void setCan_resubmit_valuation(Boolean can_resubmit_valuation) {
            this.can_resubmit_valuation = can_resubmit_valuation;
        }

        public Boolean getCan_recycle() {
            return can_recycle;
        }

        public void setCan_recycle(Boolean can_recycle) {
            this.can_recycle = can_recycle;
        }

        public Boolean getCan_recycle_immediately() {
            return can_recycle_immediately;
        }

        public void setCan_recycle_immediately(Boolean can_recycle_immediately) {
            this.can_recycle_immediately = can_recycle_immediately;
        }

        public Boolean getNeed_confirm_sale_price() {
            return need_confirm_sale_price;
        }

        public void setNeed_confirm_sale_price(Boolean need_confirm_sale_price) {
            this.need_confirm_sale_price = need_confirm_sale_price;
        }

        public Boolean getCan_decrease_price() {
            return can_decrease_price;
        }

        public void setCan_decrease_price(Boolean can_decrease_price) {
            this.can_decrease_price = can_decrease_price;
        }

        public Boolean getCan_check_fund_process() {
            return can_check_fund_process;
        }

        public void setCan_check_fund_process(Boolean can_check_fund_process) {
            this.can_check_fund_process = can_check_fund_process;
        }

        public Boolean getNeed_out() {
            return need_out;
        }

        public void setNeed_out(Boolean need_out) {
            this.need_out = need_out;
        }

        public Boolean getOuting() {
            return outing;
        }

        public void setOuting(Boolean outing) {
            this.outing = outing;
        }

        public Boolean getCan_cancel_sale() {
            return can_cancel_sale;
        }

        public void setCan_cancel_sale(Boolean can_cancel_sale) {
            this.can_cancel_sale = can_cancel_sale;
        }

        public Boolean getCan_check_sale_agreement() {
            return can_check_sale_agreement;
        }

        public void setCan_check_sale_agreement(Boolean can_check_sale_agreement) {
            this.can_check_sale_agreement = can_check_sale_agreement;
        }

        public Boolean getCan_check_recycle_agreement() {
            return can_check_recycle_agreement;
        }

        public void setCan_check_recycle_agreement(Boolean can_check_recycle_agreement) {
            this.can_check_recycle_agreement = can_check_recycle_agreement;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public ValuationOrderLuxuryObject getValuation_order_luxury_object() {
            return valuation_order_luxury_object;
        }

        public void setValuation_order_luxury_object(ValuationOrderLuxuryObject valuation_order_luxury_object) {
            this.valuation_order_luxury_object = valuation_order_luxury_object;
        }

        public ValuationOrderInfo getValuation_order_info() {
            return valuation_order_info;
        }

        public void setValuation_order_info(ValuationOrderInfo valuation_order_info) {
            this.valuation_order_info = valuation_order_info;
        }

        public Boolean getIs_auto_valuation() {
            return is_auto_valuation;
        }

        public void setIs_auto_valuation(Boolean is_auto_valuation) {
            this.is_auto_valuation = is_auto_valuation;
        }

        public SaleBargain getSale_bargain() {
            return sale_bargain;
        }

        public void setSale_bargain(SaleBargain sale_bargain) {
            this.sale_bargain = sale_bargain;
        }

        public SaleOrderInfo getSale_order_info() {
            return sale_order_info;
        }

        public void setSale_order_info(SaleOrderInfo sale_order_info) {
            this.sale_order_info = sale_order_info;
        }

        public boolean isCan_add_supplement_order() {
            return can_add_supplement_order;
        }

        public void setCan_add_supplement_order(boolean can_add_supplement_order) {
            this.can_add_supplement_order = can_add_supplement_order;
        }

        /**
         * Returns the stored list itself, typed as the List interface even though the setter takes
         * an ArrayList, so edits made through the returned list change this entry.
         */
        public List<OrderDetailServicesBean> getSupplement_services() {
            return supplement_services;
        }

        public void setSupplement_services(ArrayList<OrderDetailServicesBean> supplement_services) {
            this.supplement_services = supplement_services;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public boolean isInvalid() {
            return invalid;
        }

        public void setInvalid(boolean invalid) {
            this.invalid = invalid;
        }

        public boolean isHas_refund() {
            return has_refund;
        }

        public void setHas_refund(boolean has_refund) {
            this.has_refund = has_refund;
        }

        /**
         * Unlike getSupplement_services, returns the concrete ArrayList; it is the stored object,
         * not a copy.
         */
        public ArrayList<OrderDetailServicesBean> getSolution_services() {
            return solution_services;
        }

        public void setSolution_services(ArrayList<OrderDetailServicesBean> solution_services) {
            this.solution_services = solution_services;
        }

        public boolean isDeleteSelect() {
            return isDeleteSelect;
        }

        public void setDeleteSelect(boolean deleteSelect) {
            isDeleteSelect = deleteSelect;
        }

        public boolean isPaySelect() {
            return isPaySelect;
        }

        public void setPaySelect(boolean paySelect) {
            isPaySelect = paySelect;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_status_text() {
            return order_status_text;
        }

        public void setOrder_status_text(String order_status_text) {
            this.order_status_text = order_status_text;
        }

        public String getOrder_status_text_color() {
            return order_status_text_color;
        }

        public void setOrder_status_text_color(String order_status_text_color) {
            this.order_status_text_color = order_status_text_color;
        }

        public OrderLuxuryObjectBean getLuxury_object() {
            return luxury_object;
        }

        public void setLuxury_object(OrderLuxuryObjectBean luxury_object) {
            this.luxury_object = luxury_object;
        }

        public boolean isCan_pay() {
            return can_pay;
        }

        public void setCan_pay(boolean can_pay) {
            this.can_pay = can_pay;
        }

        public boolean isCan_cancel() {
            return can_cancel;
        }

        public void setCan_cancel(boolean can_cancel) {
            this.can_cancel = can_cancel;
        }

        public boolean isCan_check_express() {
            return can_check_express;
        }

        public void setCan_check_express(boolean can_check_express) {
            this.can_check_express = can_check_express;
        }

        public boolean isCan_retry_express() {
            return can_retry_express;
        }

        public void setCan_retry_express(boolean can_retry_express) {
            this.can_retry_express = can_retry_express;
        }

        public boolean isCan_confirm_solution() {
            return can_confirm_solution;
        }

        public void setCan_confirm_solution(boolean can_confirm_solution) {
            this.can_confirm_solution = can_confirm_solution;
        }

        public boolean isCan_confirm_result() {
            return can_confirm_result;
        }

        public void setCan_confirm_result(boolean can_confirm_result) {
            this.can_confirm_result = can_confirm_result;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public boolean isCan_check_timeline() {
            return can_check_timeline;
        }

        public void setCan_check_timeline(boolean can_check_timeline) {
            this.can_check_timeline = can_check_timeline;
        }

        public int getFee() {
            return fee;
        }

        public void setFee(int fee) {
            this.fee = fee;
        }

        /**
         * Declared after the accessors but part of the same instance state; it is serialized with
         * the other fields and stays null until setServices runs.
         */
        private ArrayList<OrderDetailServicesBean> services;

        public ArrayList<OrderDetailServicesBean> getServices() {
            return services;
        }

        public void setServices(ArrayList<OrderDetailServicesBean> services) {
            this.services = services;
        }
    }
}
