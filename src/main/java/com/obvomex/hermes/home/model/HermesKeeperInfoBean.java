/*
 * Serializable holder of a total price and an object count, both ints that default to 0, plus a
 * URL, each with a plain getter and setter.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;

public class HermesKeeperInfoBean implements Serializable {

    private int total_price;
    private int object_count;
    private String url;

    public int getTotal_price() {
        return total_price;
    }

    public void setTotal_price(int total_price) {
        this.total_price = total_price;
    }

    public int getObject_count() {
        return object_count;
    }

    public void setObject_count(int object_count) {
        this.object_count = object_count;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
