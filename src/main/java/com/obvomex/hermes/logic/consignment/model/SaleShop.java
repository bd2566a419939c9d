/*
 * Serializable shop record: id, name, address, opening time text and phone are read-only, while
 * selected is a writable flag that defaults to false.
 */
package com.obvomex.hermes.logic.consignment.model;

import java.io.Serializable;
import java.util.List;

public class SaleShop implements Serializable {
    private String shop_id;
    private String name;
    private String address;
    private String opening_time;
    private String phone;
    /**
     * A list of Integer day values with no range check here; null until filled and returned as
     * held.
     */
    private List<Integer> send_days;
    private boolean selected;

    public String getShop_id() {
        return shop_id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getOpening_time() {
        return opening_time;
    }

    public String getPhone() {
        return phone;
    }

    public List<Integer> getSend_days() {
        return send_days;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
