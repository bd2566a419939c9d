/*
 * Serializable data holder for a solution response and the order around it: two can_ flags, a
 * SolutionBean, the item object, bought services, refund details and a receive address.
 * SolutionBean nests downward: a solution holds parts, each part names one LuxuryPartBean and
 * lists SolutionPartItemsBean items, and each item lists ServicesBean options. Every accessor
 * reads or writes a field directly, with no checks or copies, so lists handed out are the stored
 * ones and edits through them change this object. RefundInfo and RefundServiceItem are inner
 * classes rather than static nested ones, so each instance is bound to an enclosing object.
 */
package com.obvomex.hermes.logic.repairplan.model;

import com.obvomex.hermes.logic.fix.model.CuringServicesBean;
import com.obvomex.hermes.logic.mine.address.model.ExpressAddressesBean;
import com.obvomex.hermes.logic.order.model.OrderLuxuryObjectBean;

import java.io.Serializable;
import java.util.List;

public class OrderSolutionResponseBean implements Serializable {

    /**
     * Both flags default to false when never set, so a missing value reads the same as an explicit
     * false.
     */
    private boolean can_check_object_photos;
    private boolean can_confirm_solution;
    /**
     * Null until set; parts and items are reached only through it, so each level of that chain
     * needs its own null check.
     */
    private SolutionBean solution;
    private OrderLuxuryObjectBean luxury_object;
    /**
     * Each entry is a flat BoughtServicesBean record, separate from the nested ServicesBean
     * options under solution.
     */
    private List<BoughtServicesBean> bought_services;
    /**
     * RefundInfo is an inner class, so a value for this field can only be built with an existing
     * OrderSolutionResponseBean, as outer.new RefundInfo().
     */
    private RefundInfo refund_info;
    /**
     * Same ExpressAddressesBean type that OrderPictureResponBean stores for its receive address.
     */
    private ExpressAddressesBean receive_address;

    public boolean isCan_check_object_photos() {
        return can_check_object_photos;
    }

    public void setCan_check_object_photos(boolean can_check_object_photos) {
        this.can_check_object_photos = can_check_object_photos;
    }

    public boolean isCan_confirm_solution() {
        return can_confirm_solution;
    }

    public void setCan_confirm_solution(boolean can_confirm_solution) {
        this.can_confirm_solution = can_confirm_solution;
    }

    public SolutionBean getSolution() {
        return solution;
    }

    public void setSolution(SolutionBean solution) {
        this.solution = solution;
    }

    public OrderLuxuryObjectBean getLuxury_object() {
        return luxury_object;
    }

    public void setLuxury_object(OrderLuxuryObjectBean luxury_object) {
        this.luxury_object = luxury_object;
    }

    public RefundInfo getRefund_info() {
        return refund_info;
    }

    public void setRefund_info(RefundInfo refund_info) {
        this.refund_info = refund_info;
    }

    public ExpressAddressesBean getReceive_address() {
        return receive_address;
    }

    public void setReceive_address(ExpressAddressesBean receive_address) {
        this.receive_address = receive_address;
    }

    public List<BoughtServicesBean> getBought_services() {
        return bought_services;
    }

    public void setBought_services(List<BoughtServicesBean> bought_services) {
        this.bought_services = bought_services;
    }

    /**
     * Static nested, so it is built without an enclosing instance; it groups the fixable flag, a
     * reason text, a version number and the part list.
     */
    public static class SolutionBean implements Serializable {

        /**
         * Independent of fixable: nothing here clears this text when fixable is true or requires
         * it when fixable is false.
         */
        private String not_fixable_reason;
        private boolean fixable;
        /**
         * Plain int with no ordering or validation applied here.
         */
        private int solution_version;
        /**
         * Each entry covers one part, and the list keeps whatever order the setter received.
         */
        private List<SolutionPartsBean> solution_parts;

        public int getSolution_version() {
            return solution_version;
        }

        public void setSolution_version(int solution_version) {
            this.solution_version = solution_version;
        }

        public boolean isFixable() {
            return fixable;
        }

        public void setFixable(boolean fixable) {
            this.fixable = fixable;
        }

        public String getNot_fixable_reason() {
            return not_fixable_reason;
        }

        public void setNot_fixable_reason(String not_fixable_reason) {
            this.not_fixable_reason = not_fixable_reason;
        }

        public List<SolutionPartsBean> getSolution_parts() {
            return solution_parts;
        }

        public void setSolution_parts(List<SolutionPartsBean> solution_parts) {
            this.solution_parts = solution_parts;
        }

        /**
         * Pairs one part descriptor with the items listed for that part; both fields start null.
         */
        public static class SolutionPartsBean implements Serializable {

            private LuxuryPartBean luxury_part;
            private List<SolutionPartItemsBean> solution_part_items;

            public LuxuryPartBean getLuxury_part() {
                return luxury_part;
            }

            /**
             * The parameter is named part but is stored into luxury_part, the field that
             * getLuxury_part returns.
             */
            public void setLuxury_part(LuxuryPartBean part) {
                this.luxury_part = part;
            }

            public List<SolutionPartItemsBean> getSolution_part_items() {
                return solution_part_items;
            }

            public void setSolution_part_items(List<SolutionPartItemsBean> solution_part_items) {
                this.solution_part_items = solution_part_items;
            }

            /**
             * Holds an int id and a name for a part; the id defaults to 0 when never set, which a
             * reader cannot tell apart from a real id of 0.
             */
            public static class LuxuryPartBean implements Serializable {
                private int part_id;
                private String part_name;

                public int getPart_id() {
                    return part_id;
                }

                public void setPart_id(int part_id) {
                    this.part_id = part_id;
                }

                public String getPart_name() {
                    return part_name;
                }

                public void setPart_name(String part_name) {
                    this.part_name = part_name;
                }
            }

            /**
             * One entry within a part: fixable and mandatory flags, an int severity, an image URL,
             * remark and summary strings and the service options, plus isSelected and
             * showAllBoughtFlag, which start false and change only through their setters.
             */
            public static class SolutionPartItemsBean implements Serializable {

                /**
                 * This item-level flag is separate from SolutionBean's own fixable, and nothing
                 * here keeps the two in agreement.
                 */
                private boolean fixable;
                private String image_url;
                private String special_remark;
                private int default_service_workshop_id;
                /**
                 * Stored as a raw int without range checks, so any value the setter receives is
                 * kept unchanged.
                 */
                private int severity;
                /**
                 * A plain flag; this class does not stop a mandatory item from having isSelected
                 * set to false.
                 */
                private boolean mandatory;
                /**
                 * Because the field name starts with is, its accessors are isSelected and
                 * setSelected instead of the snake_case pattern the other fields use.
                 */
                private boolean isSelected;
                private String item_summary;
                /**
                 * Each entry is one ServicesBean option for this item; the field is null until
                 * set, not an empty list.
                 */
                private List<ServicesBean> services;
                private boolean showAllBoughtFlag;

                public void setSelected(boolean selected) {
                    isSelected = selected;
                }

                public boolean isShowAllBoughtFlag() {
                    return showAllBoughtFlag;
                }

                public void setShowAllBoughtFlag(boolean showAllBoughtFlag) {
                    this.showAllBoughtFlag = showAllBoughtFlag;
                }

                public boolean isSelected() {
                    return isSelected;
                }

                public int getSeverity() {
                    return severity;
                }

                public void setSeverity(int severity) {
                    this.severity = severity;
                }

                public boolean isMandatory() {
                    return mandatory;
                }

                public void setMandatory(boolean mandatory) {
                    this.mandatory = mandatory;
                }

                public String getItem_summary() {
                    return item_summary;
                }

                public void setItem_summary(String item_summary) {
                    this.item_summary = item_summary;
                }

                public String getImage_url() {
                    return image_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }

                public String getSpecial_remark() {
                    return special_remark;
                }

                public void setSpecial_remark(String special_remark) {
                    this.special_remark = special_remark;
                }

                public boolean isFixable() {
                    return fixable;
                }

                public void setFixable(boolean fixable) {
                    this.fixable = fixable;
                }

                public List<ServicesBean> getServices() {
                    return services;
                }

                public void setServices(List<ServicesBean> services) {
                    this.services = services;
                }

                /**
                 * One service option for an item, holding the workshop id and name, a nested
                 * CuringServicesBean, a count and an int fee, a price-difference flag with its
                 * amount, and flags for bought, first-order membership and recommendation.
                 */
                public static class ServicesBean implements Serializable {

                    private String service_workshop_name;
                    /**
                     * The field name already begins with is_, so its getter is
                     * isIs_price_difference.
                     */
                    private boolean is_price_difference;
                    /**
                     * Starts false and changes only through setBought; nothing here links it to
                     * the outer bean's separate bought_services list.
                     */
                    private boolean bought;
                    private boolean showBoughtFlag;
                    private boolean in_first_order;
                    private boolean recommend;
                    /**
                     * Serializing this bean also writes the nested object, so a value that is not
                     * Serializable makes writing throw NotSerializableException.
                     */
                    private CuringServicesBean service;
                    /**
                     * count and fee are separate ints, and this class derives no total from them.
                     */
                    private int count;
                    private int fee;
                    /**
                     * Kept apart from is_price_difference; setting one never changes the other.
                     */
                    private int different_price;
                    /**
                     * This id and the two id fields below default to 0 when never set, so 0 cannot
                     * be told apart from a missing id.
                     */
                    private int first_bought_service_id;
                    private int service_workshop_id;
                    /**
                     * Has its own accessors like the other ids and is not derived from service or
                     * service_workshop_id.
                     */
                    private int solution_item_service_id;

                    public int getSolution_item_service_id() {
                        return solution_item_service_id;
                    }

                    public void setSolution_item_service_id(int solution_item_service_id) {
                        this.solution_item_service_id = solution_item_service_id;
                    }

                    public CuringServicesBean getService() {
                        return service;
                    }

                    public void setService(CuringServicesBean service) {
                        this.service = service;
                    }

                    public boolean isBought() {
                        return bought;
                    }

                    public void setBought(boolean bought) {
                        this.bought = bought;
                    }

                    public boolean isShowBoughtFlag() {
                        return showBoughtFlag;
                    }

                    public int getFee() {
                        return fee;
                    }

                    public void setFee(int fee) {
                        this.fee = fee;
                    }

                    public int getCount() {
                        return count;
                    }

                    public void setCount(int count) {
                        this.count = count;
                    }

                    public boolean isIs_price_difference() {
                        return is_price_difference;
                    }

                    public void setIs_price_difference(boolean is_price_difference) {
                        this.is_price_difference = is_price_difference;
                    }

                    public boolean isIn_first_order() {
                        return in_first_order;
                    }

                    public void setIn_first_order(boolean in_first_order) {
                        this.in_first_order = in_first_order;
                    }

                    public int getFirst_bought_service_id() {
                        return first_bought_service_id;
                    }

                    public void setFirst_bought_service_id(int first_bought_service_id) {
                        this.first_bought_service_id = first_bought_service_id;
                    }

                    public int getDifferent_price() {
                        return different_price;
                    }

                    public void setDifferent_price(int different_price) {
                        this.different_price = different_price;
                    }

                    public int getService_workshop_id() {
                        return service_workshop_id;
                    }

                    public void setService_workshop_id(int service_workshop_id) {
                        this.service_workshop_id = service_workshop_id;
                    }

                    public String getService_workshop_name() {
                        return service_workshop_name;
                    }

                    public void setService_workshop_name(String service_workshop_name) {
                        this.service_workshop_name = service_workshop_name;
                    }

                    public boolean isRecommend() {
                        return recommend;
                    }

                    public void setRecommend(boolean recommend) {
                        this.recommend = recommend;
                    }
                }
            }
        }
    }

    /**
     * Inner, not static: each instance holds a hidden reference to its OrderSolutionResponseBean,
     * so writing a RefundInfo through Java serialization also writes that enclosing object and
     * everything it holds.
     */
    public class RefundInfo implements Serializable {

        /**
         * These fields are public and also have accessors, so a direct write and a setter call
         * change the same value.
         */
        public String order_refund_summary;
        public String refund_status_text;
        /**
         * All amounts are whole ints; this class keeps no unit and checks no sum between
         * refund_amount and its balance and third-party parts.
         */
        public int refund_amount;
        public int refund_balance_amount;
        public int refund_third_pay_amount;
        /**
         * An int code stored as received; nothing here maps it to a name.
         */
        public int refund_third_pay_channel;
        /**
         * Held as an int, so it is limited to 2,147,483,647 like every int field here.
         */
        public int refund_finish_time;

        /**
         * Each element is an inner RefundServiceItem, itself bound to a RefundInfo instance, so
         * building one needs refundInfo.new RefundServiceItem().
         */
        public List<RefundServiceItem> refund_items;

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
         * A refunded service line: title, count with a countable flag, refund amount and reason,
         * several order-service ids and a workshop id.
         */
        public class RefundServiceItem implements Serializable {

            /**
             * These fields are package-private, except service_workshop_id, which is private, so
             * code outside this package must use the accessors for all of them.
             */
            int refund_order_service_id;
            String title;
            /**
             * countable and count are separate fields; this class does not reset count when
             * countable is false.
             */
            boolean countable;
            int count;
            /**
             * Independent of RefundInfo's refund_amount; no sum over refund_items is formed here.
             */
            int refund_amount;
            int service_id;
            String refund_reason;
            /**
             * The restore, solution and supplement ids are independent ints, each 0 when absent.
             */
            int restore_order_service_id;
            int solution_order_service_id;
            int supplement_order_service_id;
            private int service_workshop_id;

            public int getService_workshop_id() {
                return service_workshop_id;
            }

            public void setService_workshop_id(int service_workshop_id) {
                this.service_workshop_id = service_workshop_id;
            }

            public int getRefund_order_service_id() {
                return refund_order_service_id;
            }

            public void setRefund_order_service_id(int refund_order_service_id) {
                this.refund_order_service_id = refund_order_service_id;
            }

            public int getService_id() {
                return service_id;
            }

            public void setService_id(int service_id) {
                this.service_id = service_id;
            }

            public String getRefund_reason() {
                return refund_reason;
            }

            public void setRefund_reason(String refund_reason) {
                this.refund_reason = refund_reason;
            }

            public int getRestore_order_service_id() {
                return restore_order_service_id;
            }

            public void setRestore_order_service_id(int restore_order_service_id) {
                this.restore_order_service_id = restore_order_service_id;
            }

            public int getSolution_order_service_id() {
                return solution_order_service_id;
            }

            public void setSolution_order_service_id(int solution_order_service_id) {
                this.solution_order_service_id = solution_order_service_id;
            }

            public int getSupplement_order_service_id() {
                return supplement_order_service_id;
            }

            public void setSupplement_order_service_id(int supplement_order_service_id) {
                this.supplement_order_service_id = supplement_order_service_id;
            }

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
     * Static nested record of one already-bought service with its prices, count, fee and flags;
     * unlike the inner refund types it needs no enclosing instance.
     */
    public static class BoughtServicesBean implements Serializable {

        /**
         * origin_price and price are separate ints; no discount or difference between them is
         * computed here.
         */
        private int origin_price;
        private int service_id;
        private int service_workshop_id;
        private String workshop_name;
        private String title;
        private int price;
        /**
         * countable and count are independent here too, and count keeps any value the setter
         * receives.
         */
        private boolean countable;
        private int count;
        private int fee;
        /**
         * Both this flag and hide_service_detail default to false when never set.
         */
        private boolean in_solution;
        private boolean hide_service_detail;
        /**
         * The only long id in this file, so it can hold values beyond the int range that the other
         * id fields cannot.
         */
        private long order_service_id;

        public boolean isHide_service_detail() {
            return hide_service_detail;
        }

        public void setHide_service_detail(boolean hide_service_detail) {
            this.hide_service_detail = hide_service_detail;
        }

        public int getService_workshop_id() {
            return service_workshop_id;
        }

        public void setService_workshop_id(int service_workshop_id) {
            this.service_workshop_id = service_workshop_id;
        }

        public String getWorkshop_name() {
            return workshop_name;
        }

        public void setWorkshop_name(String workshop_name) {
            this.workshop_name = workshop_name;
        }

        public long getOrder_service_id() {
            return order_service_id;
        }

        public void setOrder_service_id(long order_service_id) {
            this.order_service_id = order_service_id;
        }

        public int getOrigin_price() {
            return origin_price;
        }

        public void setOrigin_price(int origin_price) {
            this.origin_price = origin_price;
        }

        public int getService_id() {
            return service_id;
        }

        public void setService_id(int service_id) {
            this.service_id = service_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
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

        public int getFee() {
            return fee;
        }

        public void setFee(int fee) {
            this.fee = fee;
        }

        public boolean isIn_solution() {
            return in_solution;
        }

        public void setIn_solution(boolean in_solution) {
            this.in_solution = in_solution;
        }
    }
}
