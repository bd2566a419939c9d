/*
 * Read-only holder of a push's id and landing url; nothing in the class assigns either field, so
 * both stay null unless set from outside it.
 */
package com.obvomex.hermes.logic.push.model;

import java.io.Serializable;

public class CustomContent implements Serializable {
    private String push_id;
    private String landing_url;

    public String getPush_id() {
        return push_id;
    }

    public String getLanding_url() {
        return landing_url;
    }
}
