/*
 * Read-only service line of an order: title, workshop name, int price, count and fee, and a
 * countable flag.
 */
package com.obvomex.hermes.logic.order.model;

import java.io.Serializable;

public class OrderDetailServicesBean implements Serializable {
    private String title;
    private String workshop_name;
    private int price;
    private int count;
    /**
     * Fee is stored as filled, not computed here from price and count.
     */
    private int fee;
    private boolean countable;

    public String getTitle() {
        return title;
    }

    public String getWorkshop_name() {
        return workshop_name;
    }

    public int getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public int getFee() {
        return fee;
    }

    public boolean isCountable() {
        return countable;
    }
}
