/*
 * Collects inputs for one order: order_id, an int expected_price, measurements (bag_base_len,
 * scarf_size as text, dial_diameter, purchase_year), a list of ValuationOrderImage entries, a
 * remark and a qr_channel String. Values are stored as given. Unset ints read as 0, so a 0
 * expected_price cannot be told apart from one never set. Serialization succeeds only if the
 * images list is null or holds serializable elements.
 */
package com.obvomex.hermes.logic.evaluate.model;

import java.io.Serializable;
import java.util.List;

public class ValutionSaleRequestBean implements Serializable {


    public int getExpected_price() {
        return expected_price;
    }

    public void setExpected_price(int expected_price) {
        this.expected_price = expected_price;
    }

    private int   expected_price;
    public String getScarf_size() {
        return scarf_size;
    }

    public void setScarf_size(String scarf_size) {
        this.scarf_size = scarf_size;
    }

    public int getBag_base_len() {
        return bag_base_len;
    }

    public void setBag_base_len(int bag_base_len) {
        this.bag_base_len = bag_base_len;
    }

    private int bag_base_len;
    private String scarf_size;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    private  String order_id;
    public List<ValuationOrderImage> getImages() {
        return images;
    }

    public void setImages(List<ValuationOrderImage> images) {
        this.images = images;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Stored by reference, so a caller that adds images after setImages changes this bean's list.
     */
    private List<ValuationOrderImage> images;

    private String remark;

    public int getDial_diameter() {
        return dial_diameter;
    }

    public void setDial_diameter(int dial_diameter) {
        this.dial_diameter = dial_diameter;
    }

    public int getPurchase_year() {
        return purchase_year;
    }

    public void setPurchase_year(int purchase_year) {
        this.purchase_year = purchase_year;
    }

    private int dial_diameter;
    private int purchase_year;
    /**
     * SubmitEvaluateRequestInfoBean has no matching field. It stays null until set.
     */
    private String qr_channel;

    public String getQr_channel() {
        return qr_channel;
    }

    public void setQr_channel(String qr_channel) {
        this.qr_channel = qr_channel;
    }
}
