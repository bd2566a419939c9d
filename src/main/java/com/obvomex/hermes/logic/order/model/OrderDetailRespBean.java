/*
 * Holds the full detail of one order as a serializable data holder. It carries status texts,
 * permission flags, times and amounts, plus nested types for payment, express delivery,
 * cancellation, valuation, refund and sale price history. No method computes or checks anything:
 * each getter returns the stored field and each setter replaces it, so every value is exactly what
 * the producer wrote. Reference fields stay null and primitives stay false or 0 until set. Nested
 * beans and lists are held by reference, so a caller that mutates a returned object also changes
 * this one.
 */
package com.obvomex.hermes.logic.order.model;

import com.obvomex.hermes.home.model.SaleOrderInfo;
import com.obvomex.hermes.home.model.ValuationOrderLuxuryObject;
import com.obvomex.hermes.logic.base.bean.ServiceComment;
import com.obvomex.hermes.logic.mine.address.model.ExpressAddressesBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable with no serialVersionUID, so the JVM derives the stream version from the
 * class shape. Adding, removing or retyping a field, or adding a method, makes previously
 * serialized instances fail with InvalidClassException. Each nested class gets its own derived
 * version in the same way, so the same rule applies to them.
 */
public class OrderDetailRespBean implements Serializable {
    /**
     * Accessor names repeat each snake_case field name verbatim after get, set or is. Nothing
     * links a field to its accessors, so renaming a field means editing its getter and setter by
     * hand.
     */
    private String order_id;
    private String order_status_text;
    private String order_status_desc;
    /**
     * Kept as an unparsed String. Any color format check belongs to the code that reads it, and
     * null here only means the value was never set.
     */
    private String order_status_text_color;
    /**
     * Holds a different type from valuation_order_luxury_object below. The two are set
     * independently, and nothing in this class keeps them consistent or requires either one to be
     * present.
     */
    private OrderLuxuryObjectBean luxury_object;
    /**
     * Defaults to 0 when never set, so a reader cannot tell an unset create_time from a stored
     * value of 0. The same holds for every other primitive time field in this class.
     */
    private long create_time;
    private String remark;
    /**
     * The can_* flags are independent booleans with no combination rules. For example, can_pay and
     * can_cancel may both be true or both false. Each one reads false until its setter runs.
     */
    private boolean can_pay;
    private boolean can_cancel;
    private boolean can_check_express; // 查看物流
    private boolean can_retry_express; // 重新下单物流
    private boolean can_confirm_solution;
    private boolean can_confirm_result;
    private boolean can_check_timeline; // 查看处理进程
    private boolean can_access_solution; // 查看解决方案
    private boolean can_access_result; // 查看处理结果
    /**
     * Stays null until setPayment_info is called; no default instance is created. Readers must
     * null-check before calling its getters. The same applies to express_info, cancel_info and
     * refund_info.
     */
    private PaymentInfoBean payment_info;
    private ExpressInfoBean express_info;
    private CancelInfoBean cancel_info;
    private RefundInfo refund_info;
    /**
     * services, solution_services and supplement_services share an element type but are separate
     * references. Each getter returns the stored ArrayList itself, so adding to a returned list
     * changes this bean. A setter given the same list as another field makes the two fields share
     * it.
     */
    private ArrayList<OrderDetailServicesBean> services;
    private ArrayList<OrderDetailServicesBean> solution_services;
    private boolean can_cancel_sale;
    /**
     * A raw int with no constants or validation in this class. Because 0 is the default, an unset
     * order_type and a stored 0 read the same.
     */
    private int order_type;
    private ValuationOrderLuxuryObject valuation_order_luxury_object;
    private ValuationOrderInfo valuation_order_info;
    /**
     * Stored separately from valuation_order_info. Nothing here clears or fills the valuation
     * fields based on this flag.
     */
    private boolean is_auto_valuation;
    private SaleBargain sale_bargain;
    private SaleOrderInfo sale_order_info;
    private boolean can_add_supplement_order;
    private ArrayList<OrderDetailServicesBean> supplement_services;
    private boolean need_out; // 需要登陆出物品
    private boolean can_check_fund_process; //可查看打款进度
    private boolean need_confirm_sale_price; //需要确认售卖价格
    private boolean can_decrease_price; //是否可以降价
    private boolean can_recycle_immediately; //是否可以立即回收
    private boolean can_recycle; //是否可以去回收
    private boolean can_resubmit_valuation; //是否可以再次估价

    /**
     * These three flags have accessors further down and, like the other flags, start false.
     * can_sell is independent of the selling field declared later.
     */
    private boolean can_sell;
    private boolean can_check_recycle_agreement;
    private boolean can_check_sale_agreement;
    /**
     * Null when unset. It is a plain String with no format check, so an empty string and null are
     * different states to a reader.
     */
    private String conversion_to_order_id;

    /**
     * JavaBeans introspection turns isIs_comment into the property name is_comment, which matches
     * the field. Renaming the accessor to drop the repeated prefix would change the derived
     * property name.
     */
    public boolean isIs_comment() {
        return is_comment;
    }

    public void setIs_comment(boolean is_comment) {
        this.is_comment = is_comment;
    }

    /**
     * Fields declared between methods behave like those at the top. Java imposes no order on
     * instance fields without initializers, and this one starts false.
     */
    private boolean is_comment;

    public boolean isCan_comment() {
        return can_comment;
    }

    public void setCan_comment(boolean can_comment) {
        this.can_comment = can_comment;
    }

    private boolean can_comment;

    /**
     * Null until set. Its getter returns the stored ServiceComment reference, so edits through the
     * returned object affect this bean.
     */
    private ServiceComment service_comment;

    public ServiceComment getService_comment() {
        return service_comment;
    }

    public void setService_comment(ServiceComment service_comment) {
        this.service_comment = service_comment;
    }

    public boolean isCan_display_recv_address() {
        return can_display_recv_address;
    }

    public void setCan_display_recv_address(boolean can_display_recv_address) {
        this.can_display_recv_address = can_display_recv_address;
    }

    /**
     * A flag that only gates display. It is not tied to express_info or its recv_address, which
     * may be set or null independently.
     */
    private boolean can_display_recv_address;

    public boolean isCan_display_sale_overtime_activity() {
        return can_display_sale_overtime_activity;
    }

    public void setCan_display_sale_overtime_activity(boolean can_display_sale_overtime_activity) {
        this.can_display_sale_overtime_activity = can_display_sale_overtime_activity;
    }

    private boolean can_display_sale_overtime_activity;

    public String getOrder_comment_button_text() {
        return order_comment_button_text;
    }

    public void setOrder_comment_button_text(String order_comment_button_text) {
        this.order_comment_button_text = order_comment_button_text;
    }

    private String order_comment_button_text;

    /**
     * Typed as ArrayList rather than List in both the getter and the setter, so callers must pass
     * an ArrayList. The list is returned by reference and stays null until set.
     */
    private ArrayList<String> refund_reason_list;

    public ArrayList<String> getRefund_reason_list() {
        return refund_reason_list;
    }

    public void setRefund_reason_list(ArrayList<String> refund_reason_list) {
        this.refund_reason_list = refund_reason_list;
    }

    /**
     * Independent of refund_info and refund_reason_list. A true value does not imply that either
     * of those is non-null.
     */
    private boolean can_refund;

    public int getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(int expire_time) {
        this.expire_time = expire_time;
    }

    /**
     * Held as an int, unlike the long time fields such as create_time. It can only carry values up
     * to 2147483647, while those fields can carry larger ones.
     */
    private int expire_time;

    public boolean isCan_refund() {
        return can_refund;
    }

    public void setCan_refund(boolean can_refund) {
        this.can_refund = can_refund;
    }

    public boolean isCan_check_object_photos() {
        return can_check_object_photos;
    }

    public void setCan_check_object_photos(boolean can_check_object_photos) {
        this.can_check_object_photos = can_check_object_photos;
    }

    private boolean can_check_object_photos;

    public String getPromotion_tip() {
        return promotion_tip;
    }

    public void setPromotion_tip(String promotion_tip) {
        this.promotion_tip = promotion_tip;
    }

    private String promotion_tip; // 促销标签

    public boolean isCan_display_recycle_activity() {
        return can_display_recycle_activity;
    }

    public void setCan_display_recycle_activity(boolean can_display_recycle_activity) {
        this.can_display_recycle_activity = can_display_recycle_activity;
    }

    private boolean can_display_recycle_activity;

    public long getConfirm_receipt_time() {
        return confirm_receipt_time;
    }

    public void setConfirm_receipt_time(long confirm_receipt_time) {
        this.confirm_receipt_time = confirm_receipt_time;
    }

    public boolean isCan_confirm_receipt() {
        return can_confirm_receipt;
    }

    public void setCan_confirm_receipt(boolean can_confirm_receipt) {
        this.can_confirm_receipt = can_confirm_receipt;
    }

    /**
     * The receipt time and its flag are separate fields, and setting one leaves the other
     * unchanged. can_confirm_receipt can therefore be true while confirm_receipt_time is still 0.
     */
    private long confirm_receipt_time;
    private boolean can_confirm_receipt;

    public boolean isIs_watch_category() {
        return is_watch_category;
    }

    public void setIs_watch_category(boolean is_watch_category) {
        this.is_watch_category = is_watch_category;
    }

    /**
     * Stored as given; the category is not derived from luxury_object or any other field here.
     */
    private boolean is_watch_category;

    public boolean isCan_reorder_express() {
        return can_reorder_express;
    }

    public void setCan_reorder_express(boolean can_reorder_express) {
        this.can_reorder_express = can_reorder_express;
    }

    private boolean can_reorder_express;

    public boolean isIs_wait_express_cancel_sale() {
        return is_wait_express_cancel_sale;
    }

    public void setIs_wait_express_cancel_sale(boolean is_wait_express_cancel_sale) {
        this.is_wait_express_cancel_sale = is_wait_express_cancel_sale;
    }

    private boolean is_wait_express_cancel_sale;

    public int getRest_order_num() {
        return rest_order_num;
    }

    public void setRest_order_num(int rest_order_num) {
        this.rest_order_num = rest_order_num;
    }

    /**
     * A plain int count with no bounds check. Negative values are stored unchanged, and 0 is also
     * the unset default.
     */
    private int rest_order_num;

    public List<SalePriceLog> getSale_price_logs() {
        return sale_price_logs;
    }

    public void setSale_price_logs(List<SalePriceLog> sale_price_logs) {
        this.sale_price_logs = sale_price_logs;
    }

    /**
     * Typed as List, unlike the ArrayList fields above, so any List implementation is accepted.
     * The getter returns the stored reference, which is null until setSale_price_logs runs.
     */
    private List<SalePriceLog> sale_price_logs;

    public int getUsed_sale_coupone_fee() {
        return used_sale_coupone_fee;
    }

    public void setUsed_sale_coupone_fee(int used_sale_coupone_fee) {
        this.used_sale_coupone_fee = used_sale_coupone_fee;
    }

    /**
     * The name is used exactly as spelled here and in both accessors. It is an int amount with no
     * unit conversion, and 0 is also the unset default.
     */
    private int used_sale_coupone_fee;

    public int getCan_recycle_max_fee() {
        return can_recycle_max_fee;
    }

    public void setCan_recycle_max_fee(int can_recycle_max_fee) {
        this.can_recycle_max_fee = can_recycle_max_fee;
    }

    /**
     * Despite the can_ prefix shared with the boolean flags, this is an int amount. It is read
     * with getCan_recycle_max_fee, not an is accessor.
     */
    private int can_recycle_max_fee;

    public int getNeed_confirm_sale_price_max_fee() {
        return need_confirm_sale_price_max_fee;
    }

    public void setNeed_confirm_sale_price_max_fee(int need_confirm_sale_price_max_fee) {
        this.need_confirm_sale_price_max_fee = need_confirm_sale_price_max_fee;
    }

    /**
     * An int amount, like the one above, that is not linked to the need_confirm_sale_price flag.
     * The amount can be nonzero while the flag is false.
     */
    private int need_confirm_sale_price_max_fee;

    public boolean isHas_sale_coupon() {
        return has_sale_coupon;
    }

    public void setHas_sale_coupon(boolean has_sale_coupon) {
        this.has_sale_coupon = has_sale_coupon;
    }

    /**
     * Independent of used_sale_coupone_fee. A reader should not infer one from the other.
     */
    private boolean has_sale_coupon;

    public String getSend_coupon_success_dialog_text() {
        return send_coupon_success_dialog_text;
    }

    public void setSend_coupon_success_dialog_text(String send_coupon_success_dialog_text) {
        this.send_coupon_success_dialog_text = send_coupon_success_dialog_text;
    }

    private String send_coupon_success_dialog_text;

    public boolean isCan_display_sale_send_coupon_success_dialog() {
        return can_display_sale_send_coupon_success_dialog;
    }

    public void setCan_display_sale_send_coupon_success_dialog(boolean can_display_sale_send_coupon_success_dialog) {
        this.can_display_sale_send_coupon_success_dialog = can_display_sale_send_coupon_success_dialog;
    }

    /**
     * The flag and the dialog text above are stored independently. Nothing requires
     * send_coupon_success_dialog_text to be non-null when this flag is true.
     */
    private boolean can_display_sale_send_coupon_success_dialog;

    public long getSale_appraisal_time() {
        return sale_appraisal_time;
    }

    public void setSale_appraisal_time(long sale_appraisal_time) {
        this.sale_appraisal_time = sale_appraisal_time;
    }

    /**
     * A long like create_time. Its default of 0 cannot be told apart from a stored 0.
     */
    private long sale_appraisal_time;

    public String getSale_unpaid_content() {
        return sale_unpaid_content;
    }

    public void setSale_unpaid_content(String sale_unpaid_content) {
        this.sale_unpaid_content = sale_unpaid_content;
    }

    private String sale_unpaid_content;

    public String getSale_dialog_desc() {
        return sale_dialog_desc;
    }

    public void setSale_dialog_desc(String sale_dialog_desc) {
        this.sale_dialog_desc = sale_dialog_desc;
    }

    private String sale_dialog_desc;

    public boolean isCan_display_sale_dialog() {
        return can_display_sale_dialog;
    }

    public void setCan_display_sale_dialog(boolean can_display_sale_dialog) {
        this.can_display_sale_dialog = can_display_sale_dialog;
    }

    /**
     * Paired with sale_dialog_desc only by name. A true flag with a null description is storable.
     */
    private boolean can_display_sale_dialog;

    public String getSale_appraisal_status_subtitle() {
        return sale_appraisal_status_subtitle;
    }

    public void setSale_appraisal_status_subtitle(String sale_appraisal_status_subtitle) {
        this.sale_appraisal_status_subtitle = sale_appraisal_status_subtitle;
    }

    private String sale_appraisal_status_subtitle;

    public boolean isCan_display_out_express() {
        return can_display_out_express;
    }

    public void setCan_display_out_express(boolean can_display_out_express) {
        this.can_display_out_express = can_display_out_express;
    }

    /**
     * Separate from need_out and can_check_express. Each flag is set on its own.
     */
    private boolean can_display_out_express;

    public boolean isCan_pay() {
        return can_pay;
    }

    public void setCan_pay(boolean can_pay) {
        this.can_pay = can_pay;
    }

    public long getRecycle_appraisal_time() {
        return recycle_appraisal_time;
    }

    public void setRecycle_appraisal_time(long recycle_appraisal_time) {
        this.recycle_appraisal_time = recycle_appraisal_time;
    }

    /**
     * A long time field declared just before the next accessor. Unset reads as 0.
     */
    private long recycle_appraisal_time;
    public boolean isSale_is_leaving() {
        return sale_is_leaving;
    }

    public void setSale_is_leaving(boolean sale_is_leaving) {
        this.sale_is_leaving = sale_is_leaving;
    }

    /**
     * Its accessor isSale_is_leaving follows the same is-plus-field-name pattern as the other
     * booleans.
     */
    private boolean sale_is_leaving;

    public boolean isCan_sale_when_cancel() {
        return can_sale_when_cancel;
    }

    public void setCan_sale_when_cancel(boolean can_sale_when_cancel) {
        this.can_sale_when_cancel = can_sale_when_cancel;
    }

    private boolean can_sale_when_cancel;

    public String getOrder_status_desc() {
        return order_status_desc;
    }

    public void setOrder_status_desc(String order_status_desc) {
        this.order_status_desc = order_status_desc;
    }

    /**
     * Has no can_ or is_ prefix, so its accessor is simply isSelling. It starts false, separately
     * from can_sell.
     */
    private boolean selling;

    public String getConversion_to_order_id() {
        return conversion_to_order_id;
    }

    public void setConversion_to_order_id(String conversion_to_order_id) {
        this.conversion_to_order_id = conversion_to_order_id;
    }

    public boolean isCan_check_sale_agreement() {
        return can_check_sale_agreement;
    }

    public void setCan_check_sale_agreement(boolean can_check_sale_agreement) {
        this.can_check_sale_agreement = can_check_sale_agreement;
    }

    public boolean isCan_check_recycle_agreement() {
        return can_check_recycle_agreement;
    }

    public void setCan_check_recycle_agreement(boolean can_check_recycle_agreement) {
        this.can_check_recycle_agreement = can_check_recycle_agreement;
    }

    public boolean isCan_sell() {
        return can_sell;
    }

    public void setCan_sell(boolean can_sell) {
        this.can_sell = can_sell;
    }

    public boolean isSelling() {
        return selling;
    }

    public void setSelling(boolean selling) {
        this.selling = selling;
    }

    public boolean isCan_resubmit_valuation() {
        return can_resubmit_valuation;
    }

    public void setCan_resubmit_valuation(boolean can_resubmit_valuation) {
        this.can_resubmit_valuation = can_resubmit_valuation;
    }

    public boolean isCan_recycle() {
        return can_recycle;
    }

    public void setCan_recycle(boolean can_recycle) {
        this.can_recycle = can_recycle;
    }

    public boolean isCan_recycle_immediately() {
        return can_recycle_immediately;
    }

    public void setCan_recycle_immediately(boolean can_recycle_immediately) {
        this.can_recycle_immediately = can_recycle_immediately;
    }

    public boolean isNeed_confirm_sale_price() {
        return need_confirm_sale_price;
    }

    public void setNeed_confirm_sale_price(boolean need_confirm_sale_price) {
        this.need_confirm_sale_price = need_confirm_sale_price;
    }

    public boolean isCan_decrease_price() {
        return can_decrease_price;
    }

    public void setCan_decrease_price(boolean can_decrease_price) {
        this.can_decrease_price = can_decrease_price;
    }

    public boolean isCan_check_fund_process() {
        return can_check_fund_process;
    }

    public void setCan_check_fund_process(boolean can_check_fund_process) {
        this.can_check_fund_process = can_check_fund_process;
    }

    public boolean isNeed_out() {
        return need_out;
    }

    public void setNeed_out(boolean need_out) {
        this.need_out = need_out;
    }

    public boolean isCan_cancel_sale() {
        return can_cancel_sale;
    }

    public void setCan_cancel_sale(boolean can_cancel_sale) {
        this.can_cancel_sale = can_cancel_sale;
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

    public boolean isIs_auto_valuation() {
        return is_auto_valuation;
    }

    public void setIs_auto_valuation(boolean is_auto_valuation) {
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

    public ArrayList<OrderDetailServicesBean> getSupplement_services() {
        return supplement_services;
    }

    public void setSupplement_services(ArrayList<OrderDetailServicesBean> supplement_services) {
        this.supplement_services = supplement_services;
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

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public boolean isCan_check_timeline() {
        return can_check_timeline;
    }

    public void setCan_check_timeline(boolean can_check_timeline) {
        this.can_check_timeline = can_check_timeline;
    }

    public boolean isCan_access_solution() {
        return can_access_solution;
    }

    public void setCan_access_solution(boolean can_access_solution) {
        this.can_access_solution = can_access_solution;
    }

    public boolean isCan_access_result() {
        return can_access_result;
    }

    public void setCan_access_result(boolean can_access_result) {
        this.can_access_result = can_access_result;
    }

    public PaymentInfoBean getPayment_info() {
        return payment_info;
    }

    public void setPayment_info(PaymentInfoBean payment_info) {
        this.payment_info = payment_info;
    }

    public ExpressInfoBean getExpress_info() {
        return express_info;
    }

    public void setExpress_info(ExpressInfoBean express_info) {
        this.express_info = express_info;
    }

    public CancelInfoBean getCancel_info() {
        return cancel_info;
    }

    public void setCancel_info(CancelInfoBean cancel_info) {
        this.cancel_info = cancel_info;
    }

    public RefundInfo getRefund_info() {
        return refund_info;
    }

    public void setRefund_info(RefundInfo refund_info) {
        this.refund_info = refund_info;
    }

    public ArrayList<OrderDetailServicesBean> getServices() {
        return services;
    }


    public void setServices(ArrayList<OrderDetailServicesBean> services) {
        this.services = services;
    }

    public ArrayList<OrderDetailServicesBean> getSolution_services() {
        return solution_services;
    }

    public void setSolution_services(ArrayList<OrderDetailServicesBean> solution_services) {
        this.solution_services = solution_services;
    }

    /**
     * Static nested, so it can be built and serialized without an enclosing OrderDetailRespBean.
     * The amounts are ints stored as given. Nothing checks that total_fee matches any combination
     * of express_fee, coupon_fee, balance_fee and third_pay_fee.
     */
    public static class PaymentInfoBean implements Serializable {
        private int express_fee;
        private int total_fee;
        private int coupon_fee;
        private int balance_fee;
        private int third_pay_fee;
        /**
         * A raw int code with no constants here. A stored 0 reads the same as an unset channel.
         */
        private int third_pay_channel;
        /**
         * A long, unlike the int amounts above, and 0 until set.
         */
        private long pay_time;

        public int getExpress_fee() {
            return express_fee;
        }

        public void setExpress_fee(int express_fee) {
            this.express_fee = express_fee;
        }

        public int getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(int total_fee) {
            this.total_fee = total_fee;
        }

        public int getCoupon_fee() {
            return coupon_fee;
        }

        public void setCoupon_fee(int coupon_fee) {
            this.coupon_fee = coupon_fee;
        }

        public int getBalance_fee() {
            return balance_fee;
        }

        public void setBalance_fee(int balance_fee) {
            this.balance_fee = balance_fee;
        }

        public int getThird_pay_fee() {
            return third_pay_fee;
        }

        public void setThird_pay_fee(int third_pay_fee) {
            this.third_pay_fee = third_pay_fee;
        }

        public int getThird_pay_channel() {
            return third_pay_channel;
        }

        public void setThird_pay_channel(int third_pay_channel) {
            this.third_pay_channel = third_pay_channel;
        }

        public long getPay_time() {
            return pay_time;
        }

        public void setPay_time(long pay_time) {
            this.pay_time = pay_time;
        }
    }

    /**
     * Static nested payment-independent delivery data. send_address and recv_address have the same
     * type and are held by reference, so one ExpressAddressesBean passed to both setters would be
     * shared.
     */
    public static class ExpressInfoBean implements Serializable {
        /**
         * insure_price and insure_fee are separate ints. Neither is computed from the other.
         */
        private int insure_price;
        private int insure_fee;
        private ExpressAddressesBean send_address;
        private ExpressAddressesBean recv_address;
        /**
         * A free-form String alongside the structured send_time_interval below. The two are set
         * separately and not kept in sync.
         */
        private String send_time;
        private SendTimeIntervalBean send_time_interval;

        public int getInsure_price() {
            return insure_price;
        }

        public void setInsure_price(int insure_price) {
            this.insure_price = insure_price;
        }

        public int getInsure_fee() {
            return insure_fee;
        }

        public void setInsure_fee(int insure_fee) {
            this.insure_fee = insure_fee;
        }

        public ExpressAddressesBean getSend_address() {
            return send_address;
        }

        public void setSend_address(ExpressAddressesBean send_address) {
            this.send_address = send_address;
        }

        public ExpressAddressesBean getRecv_address() {
            return recv_address;
        }

        public void setRecv_address(ExpressAddressesBean recv_address) {
            this.recv_address = recv_address;
        }

        public String getSend_time() {
            return send_time;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public SendTimeIntervalBean getSend_time_interval() {
            return send_time_interval;
        }

        public void setSend_time_interval(SendTimeIntervalBean send_time_interval) {
            this.send_time_interval = send_time_interval;
        }

        /**
         * Start and end are kept as Strings, and nothing checks that start_time comes before
         * end_time. Ordering or comparing them needs parsing by the reader.
         */
        public static class SendTimeIntervalBean implements Serializable {
            private String start_time;
            private String end_time;

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }
        }
    }

    /**
     * canceled, auto_cancel_time and cancel_time are set independently. A nonzero cancel_time does
     * not set canceled here, so readers should check the flag itself.
     */
    public static class CancelInfoBean implements Serializable {
        private boolean canceled;
        private long auto_cancel_time;
        private long cancel_time;

        public boolean isCanceled() {
            return canceled;
        }

        public void setCanceled(boolean canceled) {
            this.canceled = canceled;
        }

        public long getAuto_cancel_time() {
            return auto_cancel_time;
        }

        public void setAuto_cancel_time(long auto_cancel_time) {
            this.auto_cancel_time = auto_cancel_time;
        }

        public long getCancel_time() {
            return cancel_time;
        }

        public void setCancel_time(long cancel_time) {
            this.cancel_time = cancel_time;
        }
    }

    /**
     * max_price, price and price_delta are stored as given. price_delta is not computed from the
     * other two; for example, storing max_price 500 and price 400 leaves price_delta at whatever
     * was set, 0 by default.
     */
    public static class ValuationOrderInfo implements Serializable {
        private int max_price; // 估价价格
        private int price;
        private long valuation_time;
        /**
         * A raw int status with no constants or checks. Unset reads as 0.
         */
        private int valuation_status;
        private int price_delta;
        private String valuation_fail_reason;
        /**
         * A boxed Long, unlike the other times, so null can mark absence. Assigning
         * getExpected_finish_time() to a long unboxes it and throws NullPointerException when it
         * is null.
         */
        private Long expected_finish_time;

        public int getMax_price() {
            return max_price;
        }

        public void setMax_price(int max_price) {
            this.max_price = max_price;
        }

        public long getValuation_time() {
            return valuation_time;
        }

        public void setValuation_time(long valuation_time) {
            this.valuation_time = valuation_time;
        }

        public int getValuation_status() {
            return valuation_status;
        }

        public void setValuation_status(int valuation_status) {
            this.valuation_status = valuation_status;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getPrice_delta() {
            return price_delta;
        }

        public void setPrice_delta(int price_delta) {
            this.price_delta = price_delta;
        }

        public String getValuation_fail_reason() {
            return valuation_fail_reason;
        }

        public void setValuation_fail_reason(String valuation_fail_reason) {
            this.valuation_fail_reason = valuation_fail_reason;
        }

        public Long getExpected_finish_time() {
            return expected_finish_time;
        }

        public void setExpected_finish_time(Long expected_finish_time) {
            this.expected_finish_time = expected_finish_time;
        }
    }

    /**
     * Most fields here have no access modifier, so code in the same package can read and write
     * them directly without the setters. Only refund_create_time is private.
     */
    public static class RefundInfo implements Serializable {

        /**
         * An int, while refund_create_time below is a long. refund_finish_time can hold at most
         * 2147483647.
         */
        int refund_finish_time;// 退款完成时间
        int refund_third_pay_channel;
        String order_refund_summary;
        String refund_status_text;
        /**
         * refund_amount and the per-channel amounts are stored separately. Nothing checks that the
         * wx, ali, balance and third-pay amounts add up to refund_amount.
         */
        int refund_amount;
        int refund_wx_pay_amount;
        int refund_ali_pay_amount;
        int refund_balance_amount;
        int refund_third_pay_amount;
        String refund_status_text_color;
        /**
         * Null until set. getRefund_items returns this same list, so callers that add items change
         * this RefundInfo.
         */
        List<RefundServiceItem> refund_items;
        private long refund_create_time;

        public long getRefund_create_time() {
            return refund_create_time;
        }

        public void setRefund_create_time(long refund_create_time) {
            this.refund_create_time = refund_create_time;
        }

        public int getRefund_wx_pay_amount() {
            return refund_wx_pay_amount;
        }

        public void setRefund_wx_pay_amount(int refund_wx_pay_amount) {
            this.refund_wx_pay_amount = refund_wx_pay_amount;
        }

        public int getRefund_ali_pay_amount() {
            return refund_ali_pay_amount;
        }

        public void setRefund_ali_pay_amount(int refund_ali_pay_amount) {
            this.refund_ali_pay_amount = refund_ali_pay_amount;
        }

        public String getRefund_status_text_color() {
            return refund_status_text_color;
        }

        public void setRefund_status_text_color(String refund_status_text_color) {
            this.refund_status_text_color = refund_status_text_color;
        }

        public String getOrder_refund_summary() {
            return order_refund_summary;
        }

        public void setOrder_refund_summary(String order_refund_summary) {
            this.order_refund_summary = order_refund_summary;
        }

        public String getRefund_status_text() {
            return refund_status_text;
        }

        public void setRefund_status_text(String refund_status_text) {
            this.refund_status_text = refund_status_text;
        }

        public int getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(int refund_amount) {
            this.refund_amount = refund_amount;
        }

        public int getRefund_balance_amount() {
            return refund_balance_amount;
        }

        public void setRefund_balance_amount(int refund_balance_amount) {
            this.refund_balance_amount = refund_balance_amount;
        }

        public int getRefund_third_pay_amount() {
            return refund_third_pay_amount;
        }

        public void setRefund_third_pay_amount(int refund_third_pay_amount) {
            this.refund_third_pay_amount = refund_third_pay_amount;
        }

        public int getRefund_third_pay_channel() {
            return refund_third_pay_channel;
        }

        public void setRefund_third_pay_channel(int refund_third_pay_channel) {
            this.refund_third_pay_channel = refund_third_pay_channel;
        }


        public List<RefundServiceItem> getRefund_items() {
            return refund_items;
        }

        public void setRefund_items(List<RefundServiceItem> refund_items) {
            this.refund_items = refund_items;
        }

        public int getRefund_finish_time() {
            return refund_finish_time;
        }

        public void setRefund_finish_time(int refund_finish_time) {
            this.refund_finish_time = refund_finish_time;
        }

        /**
         * Declared without static, so each instance holds a hidden reference to the RefundInfo it
         * was created through. It can only be constructed from one, as in refundInfo.new
         * RefundServiceItem(). Serializing an item also writes that enclosing RefundInfo,
         * including its refund_items list.
         */
        public class RefundServiceItem implements Serializable {
            String title;
            /**
             * count is stored regardless of countable. Whether to show or use count when countable
             * is false is left to the reader.
             */
            boolean countable;
            int count;
            /**
             * Per-item refund amount, not summed into RefundInfo.refund_amount by any code here.
             */
            int refund_amount;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isCountable() {
                return countable;
            }

            public void setCountable(boolean countable) {
                this.countable = countable;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getRefund_amount() {
                return refund_amount;
            }

            public void setRefund_amount(int refund_amount) {
                this.refund_amount = refund_amount;
            }
        }
    }

    /**
     * Static nested, one entry of sale_price_logs. sale_time is a String rather than a long, so it
     * is not comparable numerically with the other time fields without parsing.
     */
    public static class SalePriceLog implements Serializable {
        private int sale_price;
        /**
         * Stored independently of sale_price. Nothing here subtracts or otherwise combines the
         * two.
         */
        private int coupon_fee;
        private String sale_time;

        public int getSale_price() {
            return sale_price;
        }

        public void setSale_price(int sale_price) {
            this.sale_price = sale_price;
        }

        public int getCoupon_fee() {
            return coupon_fee;
        }

        public void setCoupon_fee(int coupon_fee) {
            this.coupon_fee = coupon_fee;
        }

        public String getSale_time() {
            return sale_time;
        }

        public void setSale_time(String sale_time) {
            this.sale_time = sale_time;
        }
    }
}
