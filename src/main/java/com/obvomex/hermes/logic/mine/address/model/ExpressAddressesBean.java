/*
 * Serializable address model: contact name and phone, province, city and district (each as a name,
 * with ids for the last two), a detail line, a default flag, an int express type and a SaleShop.
 * Most fields have a getter and a setter, but express_type and shop_info are read-only.
 */
package com.obvomex.hermes.logic.mine.address.model;

import com.obvomex.hermes.logic.consignment.model.SaleShop;
import java.io.Serializable;

public class ExpressAddressesBean implements Serializable {
    private int address_id;
    /**
     * A second address id kept beside address_id; the class never links or compares the two, so
     * callers keep whatever relation exists between them.
     */
    private int original_address_id;
    private String contact_name;
    private String contact_phone;
    private String province_name;
    /**
     * City and district are each held as an id plus a name with nothing tying them together, so
     * setting one does not update the other and callers must change both.
     */
    private int city_id;
    private String city_name;
    private int district_id;
    private String district_name;
    private String detail_address;
    /**
     * Its boolean getter is isIs_default, built from the field name; nothing here ensures that
     * only one address is the default.
     */
    private boolean is_default;
    /**
     * No setters exist for express_type and shop_info, so within this class they change only
     * through reflection, such as deserialization.
     */
    private int express_type;
    private SaleShop shop_info;

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public int getOriginal_address_id() {
        return original_address_id;
    }

    public void setOriginal_address_id(int original_address_id) {
        this.original_address_id = original_address_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public boolean isIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public int getExpress_type() {
        return express_type;
    }

    public SaleShop getShop_info() {
        return shop_info;
    }
}
