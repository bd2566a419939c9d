/*
 * Collection summary: an item count and a link to the collection page.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;

public class CollectionInfo implements Serializable {
    private int amount_collection;
    private String url;

    public int getAmount_collection() {
        return amount_collection;
    }

    public String getUrl() {
        return url;
    }
}
