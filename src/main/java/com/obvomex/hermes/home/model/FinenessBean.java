/*
 * Serializable pair of an integer fineness id and its name, read and written through plain
 * accessors; the id is 0 and the name null until set.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;

public class FinenessBean implements Serializable {

    private int fineness_id;
    private String fineness_name;

    public int getFineness_id() {
        return fineness_id;
    }

    public void setFineness_id(int fineness_id) {
        this.fineness_id = fineness_id;
    }

    public String getFineness_name() {
        return fineness_name;
    }

    public void setFineness_name(String fineness_name) {
        this.fineness_name = fineness_name;
    }

}
