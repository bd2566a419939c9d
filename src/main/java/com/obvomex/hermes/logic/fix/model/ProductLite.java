/*
 * Serializable product model holding an id, a service title and an int service type, with plain
 * accessors and no logic.
 */
package com.obvomex.hermes.logic.fix.model;

import java.io.Serializable;

public class ProductLite implements Serializable {
    /**
     * Read-only here: there is no setter, so it stays 0 unless deserialization fills it.
     */
    private int product_id;
    private String serviceTitle;
    private int serviceType;

    public int getProduct_id() {
        return product_id;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
}
