/*
 * Audience scope option with an id and a name.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;

public class ScopePeopleBean implements Serializable {
    private int scope_id;
    private String scope_name;

    public int getScope_id() {
        return scope_id;
    }

    public String getScope_name() {
        return scope_name;
    }
}
