/*
 * Holds a set of configuration values as a serializable bean: mostly text and URL strings, two
 * flags, one numeric limit, a list of ads, and two nested serializable holders, TabInfo in
 * shop_tab and CouponEventInfo in coupon_event_info. Values enter only through the setters and
 * leave only through the getters. No method reads one field to compute another, so the order of
 * setter calls never matters. The one getter with logic is getInsure_price_max, which replaces a
 * stored value of zero or less with 50000000. Fields have no initializers, so each starts as null,
 * false or 0 until it is set. A nested MediaType enum pairs three constants with integer codes.
 */
package com.obvomex.hermes.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so when an instance is written with Java object serialization every
 * non-null field object must be serializable too. That is why both nested holder classes also
 * implement it. The accessor names keep the fields' underscores, so the bean property names seen
 * through reflection match the field names exactly. Renaming a field without renaming its
 * accessors makes the two diverge.
 */
public class GlobalConfig implements Serializable {

    /**
     * Starts false. Its getter, isIs_display_video, reduces under the JavaBeans naming rules to
     * the property name is_display_video, which matches this field.
     */
    private boolean is_display_video;

    private String video_jump_address;

    /**
     * Declared explicitly so that the stream identifier stays stable. Changing this number makes
     * previously serialized GlobalConfig objects fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -3373209863080935029L;

    /**
     * Null until setShop_tab is called, so callers of getShop_tab must handle null.
     */
    private TabInfo shop_tab;

    //H5地址
    private String h5_pay_weixin_domain;
    private String h5_pay_bds_domain;
    private String insure_fee_calculate_js;
    private String valuation_order_create_success_summary;
    private String valuation_duration_summary;
    private String valuation_remainder;
    private String valuation_price_remainder;
    private String sale_devaluation_remainder;
    private String sale_order_create_success_summary_shop;
    private String sale_order_create_success_summary_express;
    private String send_shop_summary;
    private String express_summary;
    private String quoting_summary;
    private String fund_summary;
    private String customer_service_work_time;
    private String customer_service_wechat_deal;
    private String recycle_success_summary;
    private String sold_success_summary;
    private String customer_service_phone;
    private String confirm_recv_address_summary;
    private String confirm_sale_summary;
    /**
     * Null until set. Its getter returns the same instance that was stored, so edits made through
     * it show in this config.
     */
    private CouponEventInfo coupon_event_info;
    private String sale_confirm_receive_address_summary;
    private String valuation_success_summary;
    private String requote_summary;
    private String requote_notice;
    /**
     * Only getInsure_price_max reads this field, and it substitutes a default whenever the stored
     * value is zero or negative.
     */
    private long insure_price_max;
    private String valuation_process_image_url;
    private String sale_process_image_url;
    private String luxury_depreciation_rate;
    private String success_rate_increase;
    private String recycle_price_summary;
    private String sale_price_summary;
    private String solution_refund_summary;
    private String merchandize_order_url;
    private String sale_recycle_activity_summary;
    private String sale_overtime_activity_summary;
    private String sale_recycle_comparison_image_url;
    private String restore_sale_summary;
    private String restore_sale_process_image_url;
    private String restore_sale_banner_image_url;

    /**
     * Stored by setAds and returned by getAds without copying, so a caller that mutates the
     * returned list changes this config. Serializing a config with a non-null list requires that
     * the list object and every Ad in it be serializable.
     */
    private List<Ad> ads;

    private String recycle_fund_process_summary;

    private String payment_summary;

    private String decrease_price_summary;

    /**
     * Starts false, so isShow_guides reports false until the setter is called with true.
     */
    private boolean show_guides;

    private String icon_name;

    public boolean isShow_guides() {
        return show_guides;
    }

    public void setShow_guides(boolean show_guides) {
        this.show_guides = show_guides;
    }

    public String getIcon_name() {
        return icon_name;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    public String getPayment_summary() {
        return payment_summary;
    }

    public void setPayment_summary(String payment_summary) {
        this.payment_summary = payment_summary;
    }

    public String getVideo_jump_address() {
        return video_jump_address;
    }

    public void setVideo_jump_address(String video_jump_address) {
        this.video_jump_address = video_jump_address;
    }

    /**
     * Returns false for a config on which the setter was never called.
     */
    public boolean isIs_display_video() {
        return is_display_video;
    }

    public void setIs_display_video(boolean is_display_video) {
        this.is_display_video = is_display_video;
    }

    /**
     * Groups a tab's name, several URLs and an update time. It declares no serialVersionUID, so
     * the JVM computes one from the class shape. Adding or removing a field here changes that
     * value and stops previously serialized tabs from deserializing.
     */
    public static class TabInfo implements Serializable {
        private String now_icon_url;

        public String getNow_icon_url() {
            return now_icon_url;
        }

        public void setNow_icon_url(String now_icon_url) {
            this.now_icon_url = now_icon_url;
        }

        private String name;

        private String icon_url;
        private String selected_icon_url;

        private String tip_url;

        /**
         * Plain long that is 0 when never set. Neither the getter nor the setter converts or
         * checks it.
         */
        private long tab_update_time;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public String getSelected_icon_url() {
            return selected_icon_url;
        }

        public void setSelected_icon_url(String selected_icon_url) {
            this.selected_icon_url = selected_icon_url;
        }

        public String getTip_url() {
            return tip_url;
        }

        public void setTip_url(String tip_url) {
            this.tip_url = tip_url;
        }

        public long getTab_update_time() {
            return tab_update_time;
        }

        public void setTab_update_time(long tab_update_time) {
            this.tab_update_time = tab_update_time;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public String getDecrease_price_summary() {
        return decrease_price_summary;
    }

    public void setDecrease_price_summary(String decrease_price_summary) {
        this.decrease_price_summary = decrease_price_summary;
    }

    public String getSale_recycle_activity_summary() {
        return sale_recycle_activity_summary;
    }

    public void setSale_recycle_activity_summary(String sale_recycle_activity_summary) {
        this.sale_recycle_activity_summary = sale_recycle_activity_summary;
    }

    public String getSale_recycle_comparison_image_url() {
        return sale_recycle_comparison_image_url;
    }

    public void setSale_recycle_comparison_image_url(String sale_recycle_comparison_image_url) {
        this.sale_recycle_comparison_image_url = sale_recycle_comparison_image_url;
    }

    public String getRestore_sale_banner_image_url() {
        return restore_sale_banner_image_url;
    }

    public void setRestore_sale_banner_image_url(String restore_sale_banner_image_url) {
        this.restore_sale_banner_image_url = restore_sale_banner_image_url;
    }

    public String getRestore_sale_process_image_url() {
        return restore_sale_process_image_url;
    }

    public void setRestore_sale_process_image_url(String restore_sale_process_image_url) {
        this.restore_sale_process_image_url = restore_sale_process_image_url;
    }

    public String getRestore_sale_summary() {
        return restore_sale_summary;
    }

    public void setRestore_sale_summary(String restore_sale_summary) {
        this.restore_sale_summary = restore_sale_summary;
    }

    public String getSale_overtime_activity_summary() {
        return sale_overtime_activity_summary;
    }

    public void setSale_overtime_activity_summary(String sale_overtime_activity_summary) {
        this.sale_overtime_activity_summary = sale_overtime_activity_summary;
    }

    public List<Ad> getAds() {
        return ads;
    }

    public void setAds(List<Ad> ads) {
        this.ads = ads;
    }

    /**
     * Like the other String accessors, this setter stores null or any text as given, and the
     * getter returns whatever was last set. There is no default, unlike getInsure_price_max.
     */
    public String getH5_pay_weixin_domain() {
        return h5_pay_weixin_domain;
    }

    public void setH5_pay_weixin_domain(String h5_pay_weixin_domain) {
        this.h5_pay_weixin_domain = h5_pay_weixin_domain;
    }

    public String getH5_pay_bds_domain() {
        return h5_pay_bds_domain;
    }

    public void setH5_pay_bds_domain(String h5_pay_bds_domain) {
        this.h5_pay_bds_domain = h5_pay_bds_domain;
    }

    /**
     * Returns the TabInfo reference held by this config, not a copy. Changes made through it alter
     * this config.
     */
    public TabInfo getShop_tab() {
        return shop_tab;
    }

    public void setShop_tab(TabInfo shop_tab) {
        this.shop_tab = shop_tab;
    }

    public String getMerchandize_order_url() {
        return merchandize_order_url;
    }

    public void setMerchandize_order_url(String merchandize_order_url) {
        this.merchandize_order_url = merchandize_order_url;
    }

    public String getInsure_fee_calculate_js() {
        return insure_fee_calculate_js;
    }

    public void setInsure_fee_calculate_js(String insure_fee_calculate_js) {
        this.insure_fee_calculate_js = insure_fee_calculate_js;
    }

    public String getValuation_success_summary() {
        return valuation_success_summary;
    }

    public void setValuation_success_summary(String valuation_success_summary) {
        this.valuation_success_summary = valuation_success_summary;
    }

    /**
     * Falls back when the stored limit is not positive. A stored 0 returns 50000000, and 0 is also
     * the value when setInsure_price_max was never called. A stored -1 returns 50000000, and a
     * stored 1200 returns 1200.
     */
    public long getInsure_price_max() {
        return insure_price_max <= 0 ? 50000000 : insure_price_max;
    }

    /**
     * Stores the value unchecked, including zero or negatives. The range check happens only on
     * read, so the field can hold a value that the getter hides.
     */
    public void setInsure_price_max(long insure_price_max) {
        this.insure_price_max = insure_price_max;
    }

    public String getRequote_summary() {
        return requote_summary;
    }

    public void setRequote_summary(String requote_summary) {
        this.requote_summary = requote_summary;
    }

    public String getRequote_notice() {
        return requote_notice;
    }

    public void setRequote_notice(String requote_notice) {
        this.requote_notice = requote_notice;
    }


    public String getValuation_duration_summary() {
        return valuation_duration_summary;
    }

    public void setValuation_duration_summary(String valuation_duration_summary) {
        this.valuation_duration_summary = valuation_duration_summary;
    }

    public String getValuation_remainder() {
        return valuation_remainder;
    }

    public void setValuation_remainder(String valuation_remainder) {
        this.valuation_remainder = valuation_remainder;
    }

    public String getValuation_price_remainder() {
        return valuation_price_remainder;
    }

    public void setValuation_price_remainder(String valuation_price_remainder) {
        this.valuation_price_remainder = valuation_price_remainder;
    }

    public String getValuation_order_create_success_summary() {
        return valuation_order_create_success_summary;
    }

    public void setValuation_order_create_success_summary(String valuation_order_create_success_summary) {
        this.valuation_order_create_success_summary = valuation_order_create_success_summary;
    }

    public String getSale_devaluation_remainder() {
        return sale_devaluation_remainder;
    }

    public void setSale_devaluation_remainder(String sale_devaluation_remainder) {
        this.sale_devaluation_remainder = sale_devaluation_remainder;
    }

    public String getRecycle_fund_process_summary() {
        return recycle_fund_process_summary;
    }

    public void setRecycle_fund_process_summary(String recycle_fund_process_summary) {
        this.recycle_fund_process_summary = recycle_fund_process_summary;
    }

    public String getSale_order_create_success_summary_shop() {
        return sale_order_create_success_summary_shop;
    }

    public void setSale_order_create_success_summary_shop(String sale_order_create_success_summary_shop) {
        this.sale_order_create_success_summary_shop = sale_order_create_success_summary_shop;
    }

    public String getSale_order_create_success_summary_express() {
        return sale_order_create_success_summary_express;
    }

    public void setSale_order_create_success_summary_express(String sale_order_create_success_summary_express) {
        this.sale_order_create_success_summary_express = sale_order_create_success_summary_express;
    }

    public String getQuoting_summary() {
        return quoting_summary;
    }

    public void setQuoting_summary(String quoting_summary) {
        this.quoting_summary = quoting_summary;
    }

    public String getFund_summary() {
        return fund_summary;
    }

    public void setFund_summary(String fund_summary) {
        this.fund_summary = fund_summary;
    }

    public String getCustomer_service_work_time() {
        return customer_service_work_time;
    }

    public void setCustomer_service_work_time(String customer_service_work_time) {
        this.customer_service_work_time = customer_service_work_time;
    }

    public String getCustomer_service_wechat_deal() {
        return customer_service_wechat_deal;
    }

    public void setCustomer_service_wechat_deal(String customer_service_wechat_deal) {
        this.customer_service_wechat_deal = customer_service_wechat_deal;
    }

    public String getRecycle_success_summary() {
        return recycle_success_summary;
    }

    public void setRecycle_success_summary(String recycle_success_summary) {
        this.recycle_success_summary = recycle_success_summary;
    }

    public String getSold_success_summary() {
        return sold_success_summary;
    }

    public void setSold_success_summary(String sold_success_summary) {
        this.sold_success_summary = sold_success_summary;
    }

    public String getConfirm_sale_summary() {
        return confirm_sale_summary;
    }

    public void setConfirm_sale_summary(String confirm_sale_summary) {
        this.confirm_sale_summary = confirm_sale_summary;
    }

    public String getConfirm_recv_address_summary() {
        return confirm_recv_address_summary;
    }

    public void setConfirm_recv_address_summary(String confirm_recv_address_summary) {
        this.confirm_recv_address_summary = confirm_recv_address_summary;
    }

    public String getLuxury_depreciation_rate() {
        return luxury_depreciation_rate;
    }

    public void setLuxury_depreciation_rate(String luxury_depreciation_rate) {
        this.luxury_depreciation_rate = luxury_depreciation_rate;
    }

    public String getSuccess_rate_increase() {
        return success_rate_increase;
    }

    public void setSuccess_rate_increase(String success_rate_increase) {
        this.success_rate_increase = success_rate_increase;
    }

    public String getRecycle_price_summary() {
        return recycle_price_summary;
    }

    public void setRecycle_price_summary(String recycle_price_summary) {
        this.recycle_price_summary = recycle_price_summary;
    }

    public String getSale_price_summary() {
        return sale_price_summary;
    }

    public void setSale_price_summary(String sale_price_summary) {
        this.sale_price_summary = sale_price_summary;
    }

    public String getSolution_refund_summary() {
        return solution_refund_summary;
    }

    public void setSolution_refund_summary(String solution_refund_summary) {
        this.solution_refund_summary = solution_refund_summary;
    }

    public String getCustomer_service_phone() {
        return customer_service_phone;
    }

    public void setCustomer_service_phone(String customer_service_phone) {
        this.customer_service_phone = customer_service_phone;
    }

    public CouponEventInfo getCoupon_event_info() {
        return coupon_event_info;
    }

    public void setCoupon_event_info(CouponEventInfo coupon_event_info) {
        this.coupon_event_info = coupon_event_info;
    }

    public String getSale_confirm_receive_address_summary() {
        return sale_confirm_receive_address_summary;
    }

    public void setSale_confirm_receive_address_summary(String sale_confirm_receive_address_summary) {
        this.sale_confirm_receive_address_summary = sale_confirm_receive_address_summary;
    }

    public String getSend_shop_summary() {
        return send_shop_summary;
    }

    public void setSend_shop_summary(String send_shop_summary) {
        this.send_shop_summary = send_shop_summary;
    }

    public String getExpress_summary() {
        return express_summary;
    }

    public void setExpress_summary(String express_summary) {
        this.express_summary = express_summary;
    }

    public String getValuation_process_image_url() {
        return valuation_process_image_url;
    }

    public void setValuation_process_image_url(String valuation_process_image_url) {
        this.valuation_process_image_url = valuation_process_image_url;
    }

    public String getSale_process_image_url() {
        return sale_process_image_url;
    }

    public void setSale_process_image_url(String sale_process_image_url) {
        this.sale_process_image_url = sale_process_image_url;
    }

    /**
     * Static, so it can be called without an instance. It returns the constant that pins the
     * serialized form.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Groups an event's id, image and link together with its share fields. Like TabInfo, it relies
     * on a computed serialVersionUID, so any change to its fields breaks reading older serialized
     * copies.
     */
    public static class CouponEventInfo implements Serializable {
        /**
         * Starts false, so sharing reads as off until setCan_share(true) is called.
         */
        private boolean can_share;
        private String image_url;
        private String url;
        private int event_id;

        private String share_title;
        private String share_summary;
        private String share_image_url;
        private String share_url;

        public boolean isCan_share() {
            return can_share;
        }

        public void setCan_share(boolean can_share) {
            this.can_share = can_share;
        }

        /**
         * Returns 0 when never set, so this getter alone cannot tell an unset id from an id of 0.
         */
        public int getEvent_id() {
            return event_id;
        }

        public void setEvent_id(int event_id) {
            this.event_id = event_id;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_summary() {
            return share_summary;
        }

        public void setShare_summary(String share_summary) {
            this.share_summary = share_summary;
        }

        public String getShare_image_url() {
            return share_image_url;
        }

        public void setShare_image_url(String share_image_url) {
            this.share_image_url = share_image_url;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }
    }

    /**
     * Maps IMAGE, GIF and VIDEO to the codes 1, 2 and 3. Java serialization writes enum constants
     * by name only, so a code changed through setValue is not carried across a serialized stream.
     */
    public enum MediaType {
        IMAGE(1), GIF(2), VIDEO(3);
        /**
         * Package-private and not final, so code in this package can reassign it directly as well
         * as through setValue.
         */
        int value;

        /**
         * Runs once for each constant when the enum class initializes, storing the code given in
         * that constant's declaration.
         */
        MediaType(int value) {
            this.value = value;
        }

        /**
         * Returns the code from the constructor unless setValue has replaced it since.
         */
        public int getValue() {
            return value;
        }

        /**
         * Enum constants are single shared instances. Setting a new code on one constant changes
         * what getValue returns for every holder of that constant in the JVM.
         */
        public void setValue(int value) {
            this.value = value;
        }
    }

}
