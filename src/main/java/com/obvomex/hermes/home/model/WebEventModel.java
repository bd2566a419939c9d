/*
 * Event reported by a web page: an action, an event id, a string attribute map, a duration and the
 * page name.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;
import java.util.Map;

public class WebEventModel implements Serializable {
    private String action;
    private String event_id;
    private Map<String, String> attributes;
    /**
     * A long count whose unit is not set by this class.
     */
    private long duration;
    private String page;

    public String getAction() {
        return action;
    }

    public String getEvent_id() {
        return event_id;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public long getDuration() {
        return duration;
    }

    public String getPage() {
        return page;
    }
}
