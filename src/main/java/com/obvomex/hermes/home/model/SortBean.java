/*
 * Sort option with an id and a display name.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;

public class SortBean implements Serializable {
    private int id;
    private String sort_name;

    public int getId() {
        return id;
    }

    public String getSort_name() {
        return sort_name;
    }
}
