/*
 * Serializable record of one service: id, texts, an int type, several int prices and counts,
 * workshop choices, tags, products and two state flags. Only price, origin_price, count,
 * has_discount, default_service_workshop_id, checked and selected have setters; the other fields
 * are read-only.
 */
package com.obvomex.hermes.logic.fix.model;

import com.obvomex.hermes.logic.wash.model.ServiceWorkshop;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CuringServicesBean implements Serializable {
    private int service_id;
    private String title;
    private String summary;
    private String tip;
    private int service_type;
    /**
     * price, origin_price and start_price are three separate ints; the class derives none from
     * another, so a change to price does not move origin_price or has_discount.
     */
    private int price;
    private int origin_price;
    private int start_price;
    private int sold_count;
    /**
     * count is writable whether or not countable is true; the class does not tie the two together.
     */
    private int count;
    private boolean countable;
    private boolean has_discount;
    /**
     * Stored as an int id with a setter; nothing here checks that it matches an entry in
     * service_workshops.
     */
    private int default_service_workshop_id;
    private ArrayList<ServiceWorkshop> service_workshops;
    private List<String> service_tags;
    private List<ProductLite> products;
    /**
     * checked and selected are independent flags, both false by default.
     */
    private boolean checked;
    private boolean selected;

    public int getService_id() {
        return service_id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getTip() {
        return tip;
    }

    public int getService_type() {
        return service_type;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(int origin_price) {
        this.origin_price = origin_price;
    }

    public int getStart_price() {
        return start_price;
    }

    public int getSold_count() {
        return sold_count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isCountable() {
        return countable;
    }

    public boolean isHas_discount() {
        return has_discount;
    }

    public void setHas_discount(boolean has_discount) {
        this.has_discount = has_discount;
    }

    public int getDefault_service_workshop_id() {
        return default_service_workshop_id;
    }

    public void setDefault_service_workshop_id(int default_service_workshop_id) {
        this.default_service_workshop_id = default_service_workshop_id;
    }

    public ArrayList<ServiceWorkshop> getService_workshops() {
        return service_workshops;
    }

    public List<String> getService_tags() {
        return service_tags;
    }

    public List<ProductLite> getProducts() {
        return products;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
