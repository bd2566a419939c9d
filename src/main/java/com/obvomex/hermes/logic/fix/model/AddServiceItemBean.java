/*
 * Serializable, write-only record of one added service: service id, workshop id, count and a
 * countable flag; it has setters but no getters, so the shown code never reads them back.
 */
package com.obvomex.hermes.logic.fix.model;

import java.io.Serializable;

public class AddServiceItemBean implements Serializable {
    private int service_id;
    private int service_workshop_id;
    private int count;
    private boolean countable;

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public void setService_workshop_id(int service_workshop_id) {
        this.service_workshop_id = service_workshop_id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCountable(boolean countable) {
        this.countable = countable;
    }
}
