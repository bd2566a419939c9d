/*
 * Serializable, fully mutable record of one order item: order id and type, brand and category
 * data, a square image, a total price, two state flags, and two lists, the CuringServicesBean
 * services and the UpLoadOrderImageBean photo parts. Every field has a plain getter and setter
 * with no checks, and the lists are stored and returned as the same objects, so edits through one
 * holder show in every other.
 */
package com.obvomex.hermes.logic.fix.model;

import com.obvomex.hermes.logic.evaluate.model.UpLoadOrderImageBean;
import java.io.Serializable;
import java.util.ArrayList;

public class CuringOrderBean implements Serializable {
    /**
     * A String, while brand_id and category_id are ints; compare it with equals.
     */
    private String orderId;
    private int orderType;
    private int brand_id;
    private String brand_name;
    private int category_id;
    private String category_name;
    /**
     * primary_category_id and is_watch_category are stored separately and never derived from each
     * other, so a caller that changes one must keep the other in step.
     */
    private int primary_category_id;
    private boolean is_watch_category;
    private String square_image;
    /**
     * Stored as given and never summed from servicesBeans here, so changing a service's price or
     * count leaves this value unchanged until setTotalPrice is called.
     */
    private int totalPrice;
    /**
     * open and selected default to false and change only through their setters.
     */
    private boolean open;
    private boolean selected;
    /**
     * Both lists start null, unlike the empty list inside UpLoadOrderImageBean, so readers must
     * handle null until the setters run.
     */
    private ArrayList<CuringServicesBean> servicesBeans;
    private ArrayList<UpLoadOrderImageBean> upload_order_images;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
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

    public int getPrimary_category_id() {
        return primary_category_id;
    }

    public void setPrimary_category_id(int primary_category_id) {
        this.primary_category_id = primary_category_id;
    }

    public boolean isIs_watch_category() {
        return is_watch_category;
    }

    public void setIs_watch_category(boolean is_watch_category) {
        this.is_watch_category = is_watch_category;
    }

    public String getSquare_image() {
        return square_image;
    }

    public void setSquare_image(String square_image) {
        this.square_image = square_image;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ArrayList<CuringServicesBean> getServicesBeans() {
        return servicesBeans;
    }

    public void setServicesBeans(ArrayList<CuringServicesBean> servicesBeans) {
        this.servicesBeans = servicesBeans;
    }

    public ArrayList<UpLoadOrderImageBean> getUpload_order_images() {
        return upload_order_images;
    }

    public void setUpload_order_images(ArrayList<UpLoadOrderImageBean> upload_order_images) {
        this.upload_order_images = upload_order_images;
    }
}
