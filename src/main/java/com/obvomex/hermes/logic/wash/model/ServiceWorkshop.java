/*
 * Describes one workshop offering a service: its id and name, display texts, price, original price
 * and discount flag, sales count, score and tags. ServiceDetail keeps a list of these, and each
 * workshop carries its own prices, independent of the service's. No value is computed, and
 * everything is stored as set.
 */
package com.obvomex.hermes.logic.wash.model;

import java.io.Serializable;
import java.util.List;

public class ServiceWorkshop implements Serializable {
    private String workshop_name;
    private String summary;
    private String tip;
    private int price;
    private int sold_count;
    /**
     * A boxed Double, so an unset score is null rather than 0; unboxing it into a double without a
     * null check would throw.
     */
    private Double score;
    private boolean has_discount;
    private int origin_price;
    private List<ServiceWorkshopTag> tags;

    public boolean isHas_discount() {
        return has_discount;
    }

    public void setHas_discount(boolean has_discount) {
        this.has_discount = has_discount;
    }

    public String getWorkshop_name() {
        return workshop_name;
    }

    public void setWorkshop_name(String workshop_name) {
        this.workshop_name = workshop_name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public List<ServiceWorkshopTag> getTags() {
        return tags;
    }

    public void setTags(List<ServiceWorkshopTag> tags) {
        this.tags = tags;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getSold_count() {
        return sold_count;
    }

    public void setSold_count(int sold_count) {
        this.sold_count = sold_count;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public int getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(int origination_price) {
        this.origin_price = origination_price;
    }

    /**
     * Declared after the accessors above but behaves like any other field, reading 0 until set.
     */
    private int workshop_id;

    public int getWorkshop_id() {
        return workshop_id;
    }

    public void setWorkshop_id(int workshop_id) {
        this.workshop_id = workshop_id;
    }

    /**
     * As a non-static inner class, each tag holds a reference to an enclosing ServiceWorkshop, so
     * creating one needs an outer instance (workshop.new ServiceWorkshopTag()), and serializing a
     * tag also writes that workshop.
     */
    public class ServiceWorkshopTag implements Serializable {
        int tag_id;
        String name;

        public int getTag_id() {
            return tag_id;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
