/*
 * Serializable data holder grouping three can_ flags, an int update time, an
 * OrderLuxuryObjectBean, a receive address and a list of paired comparison images. It only stores
 * values: each getter returns the stored reference without copying, and fields never set keep Java
 * defaults of false, 0 or null. Java serialization also writes the referenced
 * OrderLuxuryObjectBean, ExpressAddressesBean and VersusImage values, so any of them that is not
 * Serializable makes writing throw NotSerializableException.
 */
package com.obvomex.hermes.logic.repairplan.model;

import com.obvomex.hermes.logic.mine.address.model.ExpressAddressesBean;
import com.obvomex.hermes.logic.order.model.OrderLuxuryObjectBean;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderPictureResponBean implements Serializable {

    private boolean can_check_object_photos;
    private boolean can_confirm_result;
    /**
     * Held as an int, so it can store values only up to 2,147,483,647.
     */
    private int result_update_time;
    private OrderLuxuryObjectBean luxury_object;
    private boolean can_sale;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only ArrayList instances; it
     * is null until set.
     */
    private ArrayList<VersusImage> versus_images;
    private ExpressAddressesBean receive_address;

    public boolean isCan_check_object_photos() {
        return can_check_object_photos;
    }

    public void setCan_check_object_photos(boolean can_check_object_photos) {
        this.can_check_object_photos = can_check_object_photos;
    }

    public boolean isCan_confirm_result() {
        return can_confirm_result;
    }

    public void setCan_confirm_result(boolean can_confirm_result) {
        this.can_confirm_result = can_confirm_result;
    }

    public boolean isCan_sale() {
        return can_sale;
    }

    public void setCan_sale(boolean can_sale) {
        this.can_sale = can_sale;
    }

    public int getResult_update_time() {
        return result_update_time;
    }

    public void setResult_update_time(int result_update_time) {
        this.result_update_time = result_update_time;
    }

    public OrderLuxuryObjectBean getLuxury_object() {
        return luxury_object;
    }

    public void setLuxury_object(OrderLuxuryObjectBean luxury_object) {
        this.luxury_object = luxury_object;
    }

    public ArrayList<VersusImage> getVersus_images() {
        return versus_images;
    }

    public void setVersus_images(ArrayList<VersusImage> versus_images) {
        this.versus_images = versus_images;
    }

    public ExpressAddressesBean getReceive_address() {
        return receive_address;
    }

    public void setReceive_address(ExpressAddressesBean receive_address) {
        this.receive_address = receive_address;
    }

    /**
     * Static nested, so it is created without an enclosing instance; each entry pairs a title with
     * two image URLs, a and b.
     */
    public static class VersusImage implements Serializable {

        private String title;
        private String image_a_url;
        private String image_b_url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage_a_url() {
            return image_a_url;
        }

        public void setImage_a_url(String image_a_url) {
            this.image_a_url = image_a_url;
        }

        public String getImage_b_url() {
            return image_b_url;
        }

        public void setImage_b_url(String image_b_url) {
            this.image_b_url = image_b_url;
        }
    }
}
