/*
 * Holds only the link to the shopping bag page.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;

public class ShoppingBagInfo implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
