/*
 * Footprint summary: the total count and a link to the full list.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;

public class FootMarkInfoBean implements Serializable {
    private int total_count;
    private String url;

    public int getTotal_count() {
        return total_count;
    }

    public String getUrl() {
        return url;
    }
}
