/*
 * Models a nested, mutable data tree built only from Serializable beans: the outer class holds
 * four strings, three single nested objects and four lists, and each HomeGroupsBean in turn holds
 * its own lists of nested bean types, down to HousekeeperObjectInfo.ObjectInfosBean. Every class
 * stores and returns values through plain getters and setters, with no validation, copying,
 * defaulting or derived state. Whatever fills the tree therefore decides which fields stay null,
 * zero or false. The only behavior beyond accessors is ObjectInfosBean's equals and hashCode,
 * which compare all sixteen of its fields. Because every nested type also implements Serializable,
 * a whole instance can be written with Java serialization as one object graph, as long as the
 * referenced library types and list implementations allow it.
 */
package com.obvomex.hermes.home.model;

import com.obvomex.hermes.base.bean.ShareInfo;
import com.obvomex.hermes.home.model.home.PromotionActivityInfo;
import com.obvomex.hermes.logic.evaluate.model.ValuationPrimaryCategory;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Top-level bean whose state is reached only through the accessors below. Unset String, bean and
 * List fields stay null; they do not become empty values. With no explicit serialVersionUID, Java
 * serialization derives one from the class structure. Adding, removing or retyping a field
 * therefore changes that value, and bytes written before the change fail to read back with
 * InvalidClassException. The same applies to each nested class.
 */
public class HomeInfoNewRespBean implements Serializable {

    /**
     * Field names use underscores, and each accessor repeats them, so JavaBeans introspection of
     * getGoods_bottom_desc reports a property named goods_bottom_desc. Anything that maps data by
     * field or property name depends on these exact spellings, so renaming one changes that
     * mapping.
     */
    private String goods_bottom_desc;
    private String goods_module_title;
    private String goods_module_desc;
    private String bds_introduction_image_url;
    /**
     * The three single nested objects below are independent of each other and of the lists; any of
     * them may be null, and nothing here creates a default instance.
     */
    private ActivityImageBean activity_image;
    private HomeNotificationBean home_notification;
    private HomeEventBean home_event;
    /**
     * The four lists keep whatever order and duplicates they were given, because the setters store
     * them as they are and nothing here sorts or filters them.
     */
    private List<HomeBannersBean> home_banners;
    private List<HotServicesBean> hot_services;
    private List<GoodsInfosBean> goods_infos;
    private List<HomeGroupsBean> home_groups;

    public String getGoods_bottom_desc() {
        return goods_bottom_desc;
    }

    public void setGoods_bottom_desc(String goods_bottom_desc) {
        this.goods_bottom_desc = goods_bottom_desc;
    }

    public String getGoods_module_title() {
        return goods_module_title;
    }

    public void setGoods_module_title(String goods_module_title) {
        this.goods_module_title = goods_module_title;
    }

    public String getGoods_module_desc() {
        return goods_module_desc;
    }

    public void setGoods_module_desc(String goods_module_desc) {
        this.goods_module_desc = goods_module_desc;
    }

    public String getBds_introduction_image_url() {
        return bds_introduction_image_url;
    }

    public void setBds_introduction_image_url(String bds_introduction_image_url) {
        this.bds_introduction_image_url = bds_introduction_image_url;
    }


    public ActivityImageBean getActivity_image() {
        return activity_image;
    }

    public void setActivity_image(ActivityImageBean activity_image) {
        this.activity_image = activity_image;
    }

    public HomeNotificationBean getHome_notification() {
        return home_notification;
    }

    public void setHome_notification(HomeNotificationBean home_notification) {
        this.home_notification = home_notification;
    }

    public HomeEventBean getHome_event() {
        return home_event;
    }

    public void setHome_event(HomeEventBean home_event) {
        this.home_event = home_event;
    }

    /**
     * Returns the stored list itself, not a copy. A caller that adds or removes elements therefore
     * changes this bean. Every List getter in this class and its nested classes behaves the same
     * way.
     */
    public List<HomeBannersBean> getHome_banners() {
        return home_banners;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show through
     * this bean. Passing null leaves the field null, and every reader must handle that case.
     */
    public void setHome_banners(List<HomeBannersBean> home_banners) {
        this.home_banners = home_banners;
    }

    public List<HotServicesBean> getHot_services() {
        return hot_services;
    }

    public void setHot_services(List<HotServicesBean> hot_services) {
        this.hot_services = hot_services;
    }

    public List<GoodsInfosBean> getGoods_infos() {
        return goods_infos;
    }

    public void setGoods_infos(List<GoodsInfosBean> goods_infos) {
        this.goods_infos = goods_infos;
    }

    public List<HomeGroupsBean> getHome_groups() {
        return home_groups;
    }

    public void setHome_groups(List<HomeGroupsBean> home_groups) {
        this.home_groups = home_groups;
    }


    /**
     * Three-field shape: image link, target link and share data. HomeGroupsBean.MiddleBannersBean
     * has the same fields, but it is a separate type, so instances of one cannot be assigned to or
     * cast to the other.
     */
    public static class ActivityImageBean implements Serializable {

        private String image_url;
        private String url;
        private ShareInfo share_info;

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

        public ShareInfo getShare_info() {
            return share_info;
        }

        /**
         * Stores the ShareInfo reference as given. A later change to that object through another
         * reference is visible here too.
         */
        public void setShare_info(ShareInfo share_info) {
            this.share_info = share_info;
        }
    }

    /**
     * Its notification_id is a primitive int, so an unset id reads as 0 and cannot be told apart
     * from an explicit 0. Title and url stay null when unset.
     */
    public static class HomeNotificationBean implements Serializable {

        private String title;
        private String url;
        private int notification_id;

        public int getNotification_id() {
            return notification_id;
        }

        public void setNotification_id(int notification_id) {
            this.notification_id = notification_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Holds one url, one int id and one background image link. The id defaults to 0 when unset,
     * and the class attaches no meaning to any particular id value.
     */
    public static class HomeEventBean implements Serializable {

        private String url;
        private int id;
        private String bg_image_url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBg_image_url() {
            return bg_image_url;
        }

        public void setBg_image_url(String bg_image_url) {
            this.bg_image_url = bg_image_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

    /**
     * One element of the home_banners list. Its banner_id and business_type are plain ints that
     * default to 0, and nothing in this class checks them against a range.
     */
    public static class HomeBannersBean implements Serializable {

        private String title;

        private String subtitle;
        private String image_url;
        /**
         * Both ints are stored exactly as set. Any meaning given to business_type values, for
         * example choosing how a banner opens, would come from code that reads this bean, not from
         * here.
         */
        private int banner_id;
        private int business_type;
        private String url;
        /**
         * Only this banner type among the outer class's own list types carries share data.
         * HotServicesBean and GoodsInfosBean have no ShareInfo field.
         */
        private ShareInfo share_info;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public int getBanner_id() {
            return banner_id;
        }

        public void setBanner_id(int banner_id) {
            this.banner_id = banner_id;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public int getBusiness_type() {
            return business_type;
        }

        public void setBusiness_type(int business_type) {
            this.business_type = business_type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public ShareInfo getShare_info() {
            return share_info;
        }

        public void setShare_info(ShareInfo share_info) {
            this.share_info = share_info;
        }
    }

    /**
     * One element of the hot_services list. It has four Strings for display and linking, two int
     * identifiers defaulting to 0, and prompt_content, which has its accessors declared first
     * although nothing depends on member order.
     */
    public static class HotServicesBean implements Serializable {

        private String title;
        private String url;
        private String image_url;
        private String tip;
        private int hot_service_id;
        private int business_type;
        /**
         * Kept as a separate field from tip, and both are free text. Neither is checked for length
         * or emptiness.
         */
        private String prompt_content;


        public String getPrompt_content() {
            return prompt_content;
        }

        public void setPrompt_content(String prompt_content) {
            this.prompt_content = prompt_content;
        }



        public int getHot_service_id() {
            return hot_service_id;
        }

        public void setHot_service_id(int hot_service_id) {
            this.hot_service_id = hot_service_id;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public int getBusiness_type() {
            return business_type;
        }

        public void setBusiness_type(int business_type) {
            this.business_type = business_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }



    }

    /**
     * One element of the goods_infos list, with sixteen fields. No relation between them is
     * enforced. For example, goods_price 80 with goods_market_price 50, or a negative
     * goods_storage, is stored exactly as given.
     */
    public static class GoodsInfosBean implements Serializable {
        private int goods_id;
        private int goods_spec_id;
        private String goods_name;
        private int goods_storage;
        private String goods_image_url;
        /**
         * Prices are ints, so they hold whole numbers only, up to 2147483647. Nothing in this
         * class scales, rounds or formats them.
         */
        private int goods_price;
        private int goods_market_price;
        private String sell_tag_image_url;
        private String goods_type_tag;
        private String goods_type_tag_image_url;
        private String goods_detail_url;
        private String discount_tag_image_url;
        private String price_tag;//标签内容
        /**
         * With the accessor isIs_goods, JavaBeans introspection derives the property name
         * is_goods, which matches the field. A mapper that strips the "is" prefix from boolean
         * getters would see the same name.
         */
        private boolean is_goods;
        /**
         * The int type and the info object are not linked here. A type value may arrive with a
         * null info object, or an info object with type 0, and both are stored unchanged.
         */
        private int promotion_activity_type;
        private PromotionActivityInfo promotion_activity_info;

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

        public String getGoods_type_tag_image_url() {
            return goods_type_tag_image_url;
        }

        public void setGoods_type_tag_image_url(String goods_type_tag_image_url) {
            this.goods_type_tag_image_url = goods_type_tag_image_url;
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
         * The doubled "is" is the JavaBeans boolean-getter prefix added to a field that already
         * starts with "is". Renaming the field or the getter alone breaks the property name that
         * introspection derives.
         */
        public boolean isIs_goods() {
            return is_goods;
        }

        public void setIs_goods(boolean is_goods) {
            this.is_goods = is_goods;
        }

        public int getPromotion_activity_type() {
            return promotion_activity_type;
        }

        public void setPromotion_activity_type(int promotion_activity_type) {
            this.promotion_activity_type = promotion_activity_type;
        }

        public PromotionActivityInfo getPromotion_activity_info() {
            return promotion_activity_info;
        }

        public void setPromotion_activity_info(PromotionActivityInfo promotion_activity_info) {
            this.promotion_activity_info = promotion_activity_info;
        }
    }

    /**
     * One element of home_groups. It carries an int group_type, an int display_position, a title
     * and nine collection or object fields. Nothing in this class chooses which of those fields
     * applies to which group_type, so all of them may be set at once or all left null.
     */
    public static class HomeGroupsBean implements Serializable {

        private int group_type;

        /**
         * Stored as given. No sorting by display_position happens in this class, so the order of
         * home_groups is whatever the list holds.
         */
        private int display_position;
        private String title;
        /**
         * Its element type comes from the valuation package rather than being nested here, so its
         * structure and serializability are defined elsewhere.
         */
        private List<ValuationPrimaryCategory> home_sale_banners;
        /**
         * Despite the plural name, this holds one HousekeeperObjectInfo, not a list. The list of
         * items sits inside that object as object_infos.
         */
        private HousekeeperObjectInfo housekeeper_object_infos;
        /**
         * These two lists share the element type OperationActivityModulesBean but are separate
         * fields. A value set on one never appears in the other.
         */
        private List<OperationActivityModulesBean> operation_modules;
        private List<OperationActivityModulesBean> operation_activity_modules;
        /**
         * Middle and bottom banners also share one element type, MiddleBannersBean, and are
         * likewise independent lists.
         */
        private List<MiddleBannersBean> middle_banners;
        private List<MiddleBannersBean> bottom_banners;
        private List<SelectedCasesBean> selected_cases;
        private List<BrandSalesBean> brand_sales;

        /**
         * Returns the single nested object directly, or null when it was never set.
         */
        public HousekeeperObjectInfo getHousekeeper_object_infos() {
            return housekeeper_object_infos;
        }

        public void setHousekeeper_object_infos(HousekeeperObjectInfo housekeeper_object_infos) {
            this.housekeeper_object_infos = housekeeper_object_infos;
        }

        public List<ValuationPrimaryCategory> getHome_sale_banners() {
            return home_sale_banners;
        }

        public void setHome_sale_banners(List<ValuationPrimaryCategory> home_sale_banners) {
            this.home_sale_banners = home_sale_banners;
        }

        public List<MiddleBannersBean> getBottom_banners() {
            return bottom_banners;
        }

        public void setBottom_banners(List<MiddleBannersBean> bottom_banners) {
            this.bottom_banners = bottom_banners;
        }

        public List<OperationActivityModulesBean> getOperation_modules() {
            return operation_modules;
        }

        public void setOperation_modules(List<OperationActivityModulesBean> operation_modules) {
            this.operation_modules = operation_modules;
        }

        public int getGroup_type() {
            return group_type;
        }

        public void setGroup_type(int group_type) {
            this.group_type = group_type;
        }

        public int getDisplay_position() {
            return display_position;
        }

        public void setDisplay_position(int display_position) {
            this.display_position = display_position;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<MiddleBannersBean> getMiddle_banners() {
            return middle_banners;
        }

        public void setMiddle_banners(List<MiddleBannersBean> middle_banners) {
            this.middle_banners = middle_banners;
        }

        public List<OperationActivityModulesBean> getOperation_activity_modules() {
            return operation_activity_modules;
        }

        public void setOperation_activity_modules(List<OperationActivityModulesBean> operation_activity_modules) {
            this.operation_activity_modules = operation_activity_modules;
        }

        public List<SelectedCasesBean> getSelected_cases() {
            return selected_cases;
        }

        public void setSelected_cases(List<SelectedCasesBean> selected_cases) {
            this.selected_cases = selected_cases;
        }

        public List<BrandSalesBean> getBrand_sales() {
            return brand_sales;
        }

        public void setBrand_sales(List<BrandSalesBean> brand_sales) {
            this.brand_sales = brand_sales;
        }

        /**
         * Used for both middle_banners and bottom_banners. It has the same three fields as
         * ActivityImageBean but no type relation to it.
         */
        public static class MiddleBannersBean implements Serializable {

            private String image_url;
            private String url;
            private ShareInfo share_info;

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

            public ShareInfo getShare_info() {
                return share_info;
            }

            public void setShare_info(ShareInfo share_info) {
                this.share_info = share_info;
            }
        }

        /**
         * Element type for both operation-module lists, with eleven fields, including a nested
         * list of OperationModuleDetailsBean. Like the outer group, it has its own
         * display_position, which nothing here compares with the group's value.
         */
        public static class OperationActivityModulesBean implements Serializable {

            private String title;
            private String desc;
            private int activity_type;
            private String background_image_url;
            /**
             * Held as an int, so it can store only values up to 2147483647. No unit or time zone
             * is applied to it in this class.
             */
            private int end_time;
            private int display_position;
            private String url;
            /**
             * Stored as a bare int with no constants or range check. What each value selects is
             * decided by code that reads this bean.
             */
            private int desc_location;
            private List<OperationModuleDetailsBean> operation_module_details;
            /**
             * Kept as raw text. No color parsing or validation happens here, so a malformed value
             * is stored and returned unchanged.
             */
            private String font_color;
            private ShareInfo share_info;


            public int getDesc_location() {
                return desc_location;
            }

            public void setDesc_location(int desc_location) {
                this.desc_location = desc_location;
            }


            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getActivity_type() {
                return activity_type;
            }

            public void setActivity_type(int activity_type) {
                this.activity_type = activity_type;
            }

            public String getBackground_image_url() {
                return background_image_url;
            }

            public void setBackground_image_url(String background_image_url) {
                this.background_image_url = background_image_url;
            }

            public int getDisplay_position() {
                return display_position;
            }

            public void setDisplay_position(int display_position) {
                this.display_position = display_position;
            }

            public int getEnd_time() {
                return end_time;
            }

            public void setEnd_time(int end_time) {
                this.end_time = end_time;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getFont_color() {
                return font_color;
            }

            public void setFont_color(String font_color) {
                this.font_color = font_color;
            }

            public ShareInfo getShare_info() {
                return share_info;
            }

            public void setShare_info(ShareInfo share_info) {
                this.share_info = share_info;
            }

            public List<OperationModuleDetailsBean> getOperation_module_details() {
                return operation_module_details;
            }

            public void setOperation_module_details(List<OperationModuleDetailsBean> operation_module_details) {
                this.operation_module_details = operation_module_details;
            }

            /**
             * Four-field item inside an operation module. Its price and market_price are
             * whole-number ints, with no rule that one must be below the other. Its is_goods uses
             * the same isIs_goods naming as GoodsInfosBean.
             */
            public static class OperationModuleDetailsBean implements Serializable {

                private String image_url;
                private int price;
                private int market_price;
                private boolean is_goods;

                public String getImage_url() {
                    return image_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public int getMarket_price() {
                    return market_price;
                }

                public void setMarket_price(int market_price) {
                    this.market_price = market_price;
                }

                public boolean isIs_goods() {
                    return is_goods;
                }

                public void setIs_goods(boolean is_goods) {
                    this.is_goods = is_goods;
                }
            }
        }

        /**
         * Element type of selected_cases. The url field and its accessors come before the other
         * fields, but Java field order in source has no effect on access or equality here.
         */
        public static class SelectedCasesBean implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            private int case_id;
            private String big_image_url;
            private String small_image_url;
            private String title;
            private String brand_name;
            private String service_summary;
            private String solution_summary;
            private int display_position;
            /**
             * Like display_position, this int defaults to 0 when unset, so a case with no flag
             * cannot be told apart from one flagged 0.
             */
            private int module_flag;
            private ShareInfo share_info;

            public int getCase_id() {
                return case_id;
            }

            public void setCase_id(int case_id) {
                this.case_id = case_id;
            }

            public String getBig_image_url() {
                return big_image_url;
            }

            public void setBig_image_url(String big_image_url) {
                this.big_image_url = big_image_url;
            }

            public String getSmall_image_url() {
                return small_image_url;
            }

            public void setSmall_image_url(String small_image_url) {
                this.small_image_url = small_image_url;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public String getService_summary() {
                return service_summary;
            }

            public void setService_summary(String service_summary) {
                this.service_summary = service_summary;
            }

            public String getSolution_summary() {
                return solution_summary;
            }

            public void setSolution_summary(String solution_summary) {
                this.solution_summary = solution_summary;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getDisplay_position() {
                return display_position;
            }

            public void setDisplay_position(int display_position) {
                this.display_position = display_position;
            }

            public int getModule_flag() {
                return module_flag;
            }

            public void setModule_flag(int module_flag) {
                this.module_flag = module_flag;
            }

            public ShareInfo getShare_info() {
                return share_info;
            }

            public void setShare_info(ShareInfo share_info) {
                this.share_info = share_info;
            }
        }

        /**
         * Element type of brand_sales. It holds an int id, two image links (one named landscape),
         * a link and share data, all stored unchanged.
         */
        public static class BrandSalesBean implements Serializable {

            private int brand_sale_id;
            private String image_url;
            /**
             * Independent of image_url. Either may be null while the other is set, and this class
             * picks neither as a fallback.
             */
            private String landscape_image_url;
            private String url;
            private ShareInfo share_info;

            public int getBrand_sale_id() {
                return brand_sale_id;
            }

            public void setBrand_sale_id(int brand_sale_id) {
                this.brand_sale_id = brand_sale_id;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getLandscape_image_url() {
                return landscape_image_url;
            }

            public void setLandscape_image_url(String landscape_image_url) {
                this.landscape_image_url = landscape_image_url;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public ShareInfo getShare_info() {
                return share_info;
            }

            public void setShare_info(ShareInfo share_info) {
                this.share_info = share_info;
            }
        }

        /**
         * Summary object for a set of items. object_count and total_price are plain ints set
         * separately from object_infos. For example, a list with two items valued 100 and 250 does
         * not make object_count 2 or total_price 350 unless whoever fills the bean sets them that
         * way.
         */
        public static class HousekeeperObjectInfo implements Serializable {

            private int object_count;
            private int total_price;
            private String url;
            /**
             * May be null or empty independently of object_count, so a reader should check the
             * list itself before indexing into it.
             */
            private List<ObjectInfosBean> object_infos;

            public int getObject_count() {
                return object_count;
            }

            public void setObject_count(int object_count) {
                this.object_count = object_count;
            }

            public int getTotal_price() {
                return total_price;
            }

            public void setTotal_price(int total_price) {
                this.total_price = total_price;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public List<ObjectInfosBean> getObject_infos() {
                return object_infos;
            }

            public void setObject_infos(List<ObjectInfosBean> object_infos) {
                this.object_infos = object_infos;
            }

            /**
             * The one bean type here with value equality. Two separately built instances with
             * identical field values compare equal, which lets lists, sets and maps of them treat
             * such copies as the same item.
             */
            public static class ObjectInfosBean implements Serializable {

                private int object_id;
                private int brand_id;
                private String brand_name;
                private int primary_category_id;
                private String primary_category_name;
                private int category_id;
                private String category_name;
                private String image_url;
                private String restore_tip;
                private int object_source;
                private int valuation_price;
                /**
                 * Two separate booleans, both defaulting to false. Any combination, including both
                 * true, can be stored.
                 */
                private boolean can_valuation;
                private boolean is_valuating;
                private int fineness_id;
                private String fineness_name;

                public int getObject_id() {
                    return object_id;
                }

                public void setObject_id(int object_id) {
                    this.object_id = object_id;
                }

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

                public int getPrimary_category_id() {
                    return primary_category_id;
                }

                public void setPrimary_category_id(int primary_category_id) {
                    this.primary_category_id = primary_category_id;
                }

                public String getPrimary_category_name() {
                    return primary_category_name;
                }

                public void setPrimary_category_name(String primary_category_name) {
                    this.primary_category_name = primary_category_name;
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

                public String getImage_url() {
                    return image_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }

                public String getRestore_tip() {
                    return restore_tip;
                }

                public void setRestore_tip(String restore_tip) {
                    this.restore_tip = restore_tip;
                }

                public int getObject_source() {
                    return object_source;
                }

                public void setObject_source(int object_source) {
                    this.object_source = object_source;
                }

                public int getValuation_price() {
                    return valuation_price;
                }

                public void setValuation_price(int valuation_price) {
                    this.valuation_price = valuation_price;
                }

                public boolean isCan_valuation() {
                    return can_valuation;
                }

                public void setCan_valuation(boolean can_valuation) {
                    this.can_valuation = can_valuation;
                }

                public boolean isIs_valuating() {
                    return is_valuating;
                }

                public void setIs_valuating(boolean is_valuating) {
                    this.is_valuating = is_valuating;
                }

                public int getFineness_id() {
                    return fineness_id;
                }

                public void setFineness_id(int fineness_id) {
                    this.fineness_id = fineness_id;
                }

                public String getFineness_name() {
                    return fineness_name;
                }

                public void setFineness_name(String fineness_name) {
                    this.fineness_name = fineness_name;
                }

                /**
                 * Declared after the other accessors, but it still takes part in equals and
                 * hashCode like every other field of this class.
                 */
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                /**
                 * Returns true only when all sixteen fields match: nine primitives compared with
                 * == and seven Strings compared by content. For example, two beans equal in every
                 * field except valuation_price 100 versus 120 are unequal.
                 */
                @Override
                public boolean equals(Object obj) {
                    if (this == obj) return true;
                    // A null argument fails this instanceof test and returns false without an
                    // exception. An instance of a subclass of ObjectInfosBean can still compare
                    // equal.
                    if (!(obj instanceof ObjectInfosBean)) return false;
                    ObjectInfosBean bean = (ObjectInfosBean) obj;
                    // Primitives are compared first, which avoids the String comparisons when an
                    // id already differs. Objects.equals treats two nulls as equal, so two beans
                    // whose brand_name is null on both sides can still be equal.
                    return getObject_id() == bean.getObject_id() && getBrand_id() == bean.getBrand_id()
                            && getPrimary_category_id() == bean.getPrimary_category_id()
                            && getCategory_id() == bean.getCategory_id()
                            && getObject_source() == bean.getObject_source()
                            && getValuation_price() == bean.getValuation_price()
                            && isCan_valuation() == bean.isCan_valuation()
                            && isIs_valuating() == bean.isIs_valuating()
                            && getFineness_id() == bean.getFineness_id()
                            && Objects.equals(getBrand_name(), bean.getBrand_name())
                            && Objects.equals(getPrimary_category_name(), bean.getPrimary_category_name())
                            && Objects.equals(getCategory_name(), bean.getCategory_name())
                            && Objects.equals(getImage_url(), bean.getImage_url())
                            && Objects.equals(getRestore_tip(), bean.getRestore_tip())
                            && Objects.equals(getFineness_name(), bean.getFineness_name())
                            && Objects.equals(getUrl(), bean.getUrl());
                }

                /**
                 * Kept consistent with equals: the same sixteen fields feed the hash, so equal
                 * beans always hash alike. A field added to one method must be added to the other,
                 * or equal beans could land in different hash buckets.
                 */
                @Override
                public int hashCode() {
                    // Objects.hash boxes each primitive into a varargs array, so this allocates on
                    // every call. Because every hashed field has a public setter, changing a bean
                    // while it sits in a HashSet or serves as a HashMap key leaves it under its
                    // old hash, and lookups for it then fail.
                    return Objects.hash(getObject_id(), getBrand_id(), getBrand_name(), getPrimary_category_id(), getPrimary_category_name(),
                            getCategory_id(), getCategory_name(), getImage_url(), getRestore_tip(), getObject_source(), getValuation_price(),
                            isCan_valuation(), isIs_valuating(), getFineness_id(), getFineness_name(), getUrl());
                }
            }
        }
    }
}
