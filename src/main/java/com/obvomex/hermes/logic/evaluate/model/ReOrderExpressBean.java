/*
 * Serializable, read-only bundle for an express order: a nested address record, an
 * ExpressSendTime, two int insurance amounts and a user remark.
 */
package com.obvomex.hermes.logic.evaluate.model;

import com.obvomex.hermes.logic.order.model.ExpressSendTime;
import java.io.Serializable;

public class ReOrderExpressBean implements Serializable {
    private AddressInfoBean address_info;
    private ExpressSendTime send_time_info;
    /**
     * insure_price and insure_fee are separate ints; the class stores both and derives neither
     * from the other.
     */
    private int insure_price;
    private int insure_fee;
    private String user_remark;

    public AddressInfoBean getAddress_info() {
        return address_info;
    }

    public ExpressSendTime getSend_time_info() {
        return send_time_info;
    }

    public int getInsure_price() {
        return insure_price;
    }

    public int getInsure_fee() {
        return insure_fee;
    }

    public String getUser_remark() {
        return user_remark;
    }

    /**
     * Static nested address record with contact name and phone plus province, city, district and
     * detail address strings.
     */
    public static class AddressInfoBean implements Serializable {
        private int address_id;
        /**
         * Held beside address_id as a second int id; the class keeps both and never compares them.
         */
        private int original_address_id;
        private String contact_name;
        private String contact_phone;
        private String province_name;
        private String city_name;
        private String district_name;
        private String detail_address;

        public int getAddress_id() {
            return address_id;
        }

        public int getOriginal_address_id() {
            return original_address_id;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public String getDetail_address() {
            return detail_address;
        }
    }
}
