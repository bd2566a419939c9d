/*
 * Sell type option with an id and a name.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;

public class SellTypesBean implements Serializable {
    private int sell_id;
    private String sell_name;

    public int getSell_id() {
        return sell_id;
    }

    public String getSell_name() {
        return sell_name;
    }
}
