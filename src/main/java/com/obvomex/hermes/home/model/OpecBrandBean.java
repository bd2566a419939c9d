/*
 * Brand option with a numeric id and a display name.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;

public class OpecBrandBean implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
